package com.telnorel.langlangreading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a person would, with the backend stand-in running: README, "Start the app".
 * Steps come from -Dsteps, comma-separated: wait:MS (app and wall-clock time), click:ID, tap:TEXT, touch:X,Y (dp), type:ID=TEXT,
 * sms:ID=PHONE, link:ID:N, open:URL, voice:on, voice:off, back, restart.
 * After the start and after each step it prints the toasts shown during it ([toast] text), the
 * screen's texts (a WebView's as what it was given) and saves target/screens/NN.png.
 * Its name keeps Surefire from running it with the tests.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void run() throws Exception {
        // the person allows each permission the app asks for
        AppDriver.allowRecording();
        // the host's media decoder: it plays no sound, and each clip lasts 12 seconds
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(12000, 0));
        // frames come as app time passes, as on a phone: a running animation (the album player's disk) does not move the clock on
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        AppDriver app = new AppDriver().start();
        show(app, 0, "start");
        String steps = System.getProperty("steps", "");
        int n = 0;
        // a step starts with its name: the comma of touch:X,Y stays inside its step
        for (String step : steps.split(",(?=(wait|click|tap|touch|type|sms|link|open|voice|back|restart)(:|,|$))")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String[] p = step.split(":", 2);
            switch (p[0]) {
                case "wait": {
                    // the time passes on the app's clock and, as on a phone, on the wall clock (the recording
                    // screens count real seconds; System.currentTimeMillis here reads the app's clock)
                    long ms = Long.parseLong(p[1]), start = java.time.Clock.systemUTC().millis();
                    for (long passed = 0; passed < ms; ) {
                        long slice = Math.min(1000, ms - passed);
                        passed += slice;
                        long ahead = start + passed - java.time.Clock.systemUTC().millis();
                        if (ahead > 0) Thread.sleep(ahead);
                        app.waitFor(slice);
                    }
                    break;
                }
                case "click": app.click(p[1]); break;
                case "tap": app.tap(p[1]); break;
                case "type": app.type(p[1].substring(0, p[1].indexOf('=')), p[1].substring(p[1].indexOf('=') + 1)); break;
                case "sms": {
                    // the phone's part: reads the code the backend stand-in texted to that number
                    String id = p[1].substring(0, p[1].indexOf('='));
                    app.type(id, stubserver.StubServer.shared().state().smsCode(p[1].substring(p[1].indexOf('=') + 1)));
                    break;
                }
                case "link": app.link(p[1].split(":")[0], Integer.parseInt(p[1].split(":")[1])); break;
                case "open": app.openLink(p[1]); break;
                case "touch": app.touch(Float.parseFloat(p[1].split(",")[0]), Float.parseFloat(p[1].split(",")[1])); break;
                case "voice": {
                    // the person reads aloud into the microphone until voice:off
                    if ("on".equals(p[1])) AppDriver.voice();
                    else AppDriver.silence();
                    break;
                }
                case "back": app.back(); break;
                case "restart": {
                    // the person leaves the app and taps its icon again: its screens close, what it stored stays
                    app.close();
                    app.start();
                    break;
                }
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            show(app, ++n, step);
        }
    }

    private static int toastsShown;

    private static void show(AppDriver app, int n, String step) throws Exception {
        System.out.println("=== [" + n + "] " + step + " -> " + app.describe());
        java.util.List<String> toasts = app.toasts();
        for (String toast : toasts.subList(Math.min(toastsShown, toasts.size()), toasts.size())) System.out.println("[toast] " + toast);
        toastsShown = toasts.size();
        System.out.print(app.texts());
        // what the app handed to another app (the installer, a browser): the host opens none
        for (android.content.Intent i : app.handedOut) System.out.println("[intent] " + i.getAction() + " " + i.getData() + " " + i.getType());
        app.handedOut.clear();
        java.io.File png = app.screenshot(String.format("%02d", n));
        if (png != null) System.out.println("=== screen saved to " + png.getPath());
    }
}
