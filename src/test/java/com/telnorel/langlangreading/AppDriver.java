package com.telnorel.langlangreading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plays the host's part for the app under Robolectric: starts the launcher activity, builds every
 * activity the app starts, finishes those the app closes, and lets a person or a test act on the
 * current screen as a person would (click or tap where a finger can, touch a point, type, follow a
 * link, press the back key) and read what it shows; intents reach open screens as the manifest's
 * launch modes and the intent's flags say.
 */
public class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Bitmap frame;

    /** Starts the activity the manifest names as LAUNCHER and follows the app until it settles. */
    public AppDriver start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        return settle();
    }

    /** Opens an activity as the app would, e.g. a deep link. */
    public AppDriver open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (route(cls, intent)) return this;
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : top(false);
            boolean shown = below != null && resumed(below.get());
            if (shown) below.pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            if (shown) below.stop();
            stack.add(c);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /**
     * Routes an intent as Android's task does: NEW_TASK with CLEAR_TASK finishes every screen first; an
     * intent for a screen already open reaches that screen's onNewIntent when the manifest's launchMode
     * (singleTop, singleTask) or the flags (SINGLE_TOP, CLEAR_TOP) say so, singleTask and CLEAR_TOP
     * finishing the screens above it; CLEAR_TOP on a standard screen finishes it too and a new one is built.
     *
     * @return whether an open screen took the intent
     */
    private boolean route(Class<? extends Activity> cls, Intent intent) {
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            finishAbove(-1);
            return false;
        }
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, cls), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            mode = ActivityInfo.LAUNCH_MULTIPLE;
        }
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        int at = stack.size() - 1;
        while (at >= 0 && (stack.get(at).get().getClass() != cls || stack.get(at).get().isFinishing())) at--;
        if (at < 0 || !(clearTop || singleTop && at == stack.size() - 1)) return false;
        boolean wasTop = at == stack.size() - 1;
        finishAbove(at);
        ActivityController<? extends Activity> c = stack.get(at);
        if (!singleTop) {
            finishAbove(at - 1);
            return false;
        }
        if (wasTop) c.pause();
        else c.restart().start();
        c.newIntent(intent).resume();
        return true;
    }

    /** Finishes and destroys the screens above position at, as a cleared task does (no results are handed on). */
    private void finishAbove(int at) {
        while (stack.size() > at + 1) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            c.get().finish();
            end(c);
        }
    }

    /** Takes a screen through the rest of its life: paused if shown, stopped if started, destroyed. */
    private static void end(ActivityController<? extends Activity> c) {
        if (resumed(c.get())) c.pause();
        if (started(c.get())) c.stop();
        c.destroy();
    }

    private static boolean resumed(Activity a) {
        return !(a instanceof LifecycleOwner) || ((LifecycleOwner) a).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    private static boolean started(Activity a) {
        return !(a instanceof LifecycleOwner) || ((LifecycleOwner) a).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** The person allows what the app asks for to record: the microphone and the storage. */
    public static void allowRecording() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** WeChat present on the phone: its package, signed as the WeChat SDK checks it. */
    public static void installWeChat() throws ReflectiveOperationException {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The microphone hears a voice: a 220 Hz tone. */
    public static void voice() {
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    short v = (short) (8000 * Math.sin(2 * Math.PI * 220 * sample / 16000.0));
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
    }

    /** The microphone hears silence again. */
    public static void silence() {
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                java.util.Arrays.fill(data, offset, offset + size, (byte) 0);
                return size;
            }
        });
    }

    /** Taps the shown text (in the shown dialog first), or the clickable view around it, as a finger on it would. */
    public AppDriver tap(String text) {
        List<View> targets = new ArrayList<>();
        for (View root : roots()) {
            for (View found : findAll(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()))) targets.add(touched(found));
        }
        if (targets.isEmpty()) throw new IllegalArgumentException("no text \"" + text + "\" on " + describe() + "\n" + texts());
        press(targets, "text \"" + text + "\"");
        return settle();
    }

    /** Presses the view as a finger on it would (the touch goes to it or to the clickable view around it); fails where a finger can't reach it. */
    public AppDriver press(View v) {
        press(java.util.Collections.singletonList(touched(v)), "the view");
        return settle();
    }

    /** The view that takes a finger's touch on v: v, or the clickable view around it (a list's row at most). */
    private static View touched(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The windows a finger may touch: the shown dialogs, newest first, then the screen. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The shown views under v that match, in drawing order. */
    private static List<View> findAll(View v, java.util.function.Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return found;
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(findAll(((ViewGroup) v).getChildAt(i), match));
        }
        return found;
    }

    /** Presses the first of the views that a finger can reach, as a person would; none reachable fails the step, saying why. */
    private void press(List<View> candidates, String what) {
        String why = null;
        for (View v : candidates) {
            String reason = unreachable(v);
            if (reason == null) {
                v.performClick();
                return;
            }
            if (why == null) why = (v.getId() == View.NO_ID ? "" : idName(v)) + v.getClass().getSimpleName() + " " + reason;
        }
        throw new IllegalStateException("a finger can't press " + what + " on " + describe() + ": " + why);
    }

    /**
     * Why a finger can't press the view, or null if it can: it must be shown, enabled and have a size on
     * the screen (a view scrolled out of sight is first scrolled into it, as a person would).
     */
    private static String unreachable(View v) {
        if (!v.isShown()) return "is not shown";
        if (!v.isEnabled()) return "is disabled";
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return "has no size (" + v.getWidth() + "x" + v.getHeight() + " px)";
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!v.getGlobalVisibleRect(seen)) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            if (!v.getGlobalVisibleRect(seen)) return "is outside the screen";
        }
        return null;
    }

    /**
     * Touches the screen at (x, y), in dp from its top left as the screenshot shows it: a finger down and
     * up there, taken by the shown dialog (a touch outside it may cancel it), else by the screen.
     */
    public AppDriver touch(float xDp, float yDp) {
        float density = app.getResources().getDisplayMetrics().density;
        Dialog d = dialog();
        android.graphics.PointF at = d == null ? new android.graphics.PointF() : dialogOrigin(d);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, xDp * density - at.x, yDp * density - at.y, 0);
            e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            if (d != null) d.dispatchTouchEvent(e);
            else current().dispatchTouchEvent(e);
            e.recycle();
        }
        return settle();
    }

    /** Where a dialog's window stands on the screen: at its gravity's edge, else centred. */
    private android.graphics.PointF dialogOrigin(Dialog d) {
        View screen = current().getWindow().getDecorView();
        View dv = d.getWindow().getDecorView();
        int gravity = d.getWindow().getAttributes().gravity;
        float x = (screen.getWidth() - dv.getWidth()) / 2f;
        float y = (screen.getHeight() - dv.getHeight()) / 2f;
        if ((gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.BOTTOM) y = screen.getHeight() - dv.getHeight();
        if ((gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.TOP) y = 0;
        return new android.graphics.PointF(x, y);
    }

    private static View findShown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findShown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Opens a link from outside the app, as a browser hands it over: resolved through the manifest's filters. */
    public AppDriver openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) throw new IllegalArgumentException("no activity takes " + url);
        intent.setClassName(app, info.activityInfo.name);
        return open(intent).settle();
    }

    /** Lets the app answer a step: its background work, the main looper and a moment of app time pass. */
    public AppDriver settle() {
        return waitFor(400);
    }

    /** Lets ms of app time pass (timers, delayed posts), following the app meanwhile. */
    public AppDriver waitFor(long ms) {
        long passed = 0;
        for (int round = 0; round < 40 || passed < ms; round++) {
            long step = Math.min(round < 40 ? 10 : 100, Math.max(0, ms - passed));
            if (step > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS);
                passed += step;
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            follow();
            drawFrame();
            try {
                Thread.sleep(round < 40 ? 15 : 2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    /** A frame: the shown windows draw what changed, as a phone's screen does, so that scrolls moved by drawing (a ViewPager's) go on. */
    private void drawFrame() {
        for (View root : roots()) {
            if (root.getWidth() <= 0 || root.getHeight() <= 0 || !root.isDirty()) continue;
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) open(next);
            else handedOut.add(next);
        }
        runServices();
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            end(done);
            if (!stack.isEmpty() && !current().isFinishing()) {
                deliverResult(done.get(), current());
                top(false).restart().start().resume();
            }
        }
    }

    /** The system rebuilds the current screen from its saved state, as on a turn of the phone or a restored process. */
    public AppDriver recreate() {
        top(false).recreate();
        return settle();
    }

    /** Intents the app handed to other apps (installer, browser, WeChat), oldest first: the host opens none of them. */
    public final List<Intent> handedOut = new ArrayList<>();
    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    private int serviceStarts;

    /** Creates each service the app starts (once while it runs) and hands it the start, as the host does; one that stopped itself is destroyed. */
    private void runServices() {
        services.values().removeIf(s -> {
            if (!shadowOf(s.get()).isStoppedBySelf()) return false;
            s.destroy();
            return true;
        });
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            String name = next.getComponent().getClassName();
            try {
                if (!services.containsKey(name)) services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), next).create());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.get(name).withIntent(next).startCommand(0, ++serviceStarts);
        }
    }

    /** Hands a closed screen's result to the screen that started it for one, as the system does. */
    private static void deliverResult(Activity done, Activity caller) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // the caller did not start it for a result: nothing to deliver
        }
    }

    private ActivityController<? extends Activity> top(boolean unused) {
        return stack.get(stack.size() - 1);
    }

    /** Closes every screen still open, as the system does when the app's task ends. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            if (!c.get().isDestroyed()) end(c);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity on top, or null once the app has closed them all. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog shown over the current screen, if any. */
    public Dialog dialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** The dialogs shown over the current screen, newest first. */
    public List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && owner(d.getContext()) == current()) shown.add(0, d);
        }
        return shown;
    }

    private static Activity owner(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private View root() {
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    /** Finds a shown view by its id name, in the dialog first, then on the screen. */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = null;
        for (Dialog d : dialogs()) {
            if (v == null) v = d.getWindow().getDecorView().findViewById(id);
        }
        // a shown view first: hidden tabs and pages may hold views of the same id
        if (v == null && current() != null) v = findShown(current().getWindow().getDecorView(), id);
        if (v == null && current() != null) v = current().getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view #" + idName + " on " + describe());
        return v;
    }

    /** Clicks the view with that id name where a finger can (in the shown dialog first): it, or the clickable view around it. */
    public AppDriver click(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) found.addAll(findAll(root, v -> v.getId() == id));
        if (found.isEmpty()) found.add(view(idName));
        found.replaceAll(AppDriver::touched);
        press(found, "#" + idName);
        return settle();
    }

    public AppDriver type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return settle();
    }

    /** Follows the n-th link inside a text view (a clickable span). */
    public AppDriver link(String idName, int n) {
        TextView tv = (TextView) view(idName);
        ClickableSpan[] spans = ((Spanned) tv.getText()).getSpans(0, tv.getText().length(), ClickableSpan.class);
        spans[n].onClick(tv);
        return settle();
    }

    /**
     * The view as a person sees it: shown, at least 8dp each way (a finger can hit it), and wholly inside
     * the window (a view scrolled out of sight is first scrolled into it, as a person would).
     */
    public static View onScreen(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        int least = Math.round(8 * v.getResources().getDisplayMetrics().density);
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        if (!v.isShown() || v.getWidth() < least || v.getHeight() < least || !v.getGlobalVisibleRect(r)
                || r.width() != v.getWidth() || r.height() != v.getHeight()) {
            throw new AssertionError(v + " is not wholly on the screen: " + v.getWidth() + "x" + v.getHeight() + ", seen " + r);
        }
        return v;
    }

    /** The text of the last toast the app showed. */
    public String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The texts of every toast the app showed, oldest first. */
    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (android.widget.Toast t : shadowOf(app).getShownToasts()) {
            texts.add(org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(t), "text"));
        }
        return texts;
    }

    /** Presses the back key: key down and up go to the shown dialog, else to the current screen. */
    public AppDriver back() {
        Dialog d = dialog();
        Activity a = current();
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0);
            if (d != null) d.dispatchKeyEvent(key);
            else a.dispatchKeyEvent(key);
        }
        return settle();
    }

    /** Every visible text of the current screen and its dialog, one per line. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        if (current() != null) collect(current().getWindow().getDecorView(), sb);
        for (Dialog d : dialogs()) {
            sb.append("[dialog ").append(d.getClass().getSimpleName()).append("]\n");
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.webkit.WebView) sb.append(idName(v)).append("[web] ").append(webText((android.webkit.WebView) v)).append('\n');
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            String hint = v instanceof EditText && ((EditText) v).getHint() != null ? " (hint: " + ((EditText) v).getHint() + ")" : "";
            if (t.length() > 0 || !hint.isEmpty()) sb.append(idName(v)).append(t).append(hint).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** What a WebView was given, since this host draws no page: the text of the HTML it loaded, else its address. */
    private static String webText(android.webkit.WebView w) {
        org.robolectric.shadows.ShadowWebView web = shadowOf(w);
        String html = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data
                : web.getLastLoadData() != null ? web.getLastLoadData().data : null;
        if (html == null) return String.valueOf(web.getLastLoadedUrl());
        html = html.replaceAll("(?is)<(style|script)[^>]*>.*?</\\1>", "").replaceAll("(?i)<img[^>]*?src=[\"']([^\"']*)[^>]*>", " [image $1] ");
        return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_COMPACT).toString().replaceAll("\\s+", " ").trim();
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return "#" + app.getResources().getResourceEntryName(v.getId()) + " ";
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String describe() {
        return current() == null ? "(no screen: the app has closed)" : current().getClass().getName();
    }

    /** Draws the current screen, and the dialog over it, into a PNG. */
    public File screenshot(String name) throws Exception {
        if (current() == null) return null;
        View decor = current().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawARGB(100, 0, 0, 0);
            canvas.save();
            android.graphics.PointF at = dialogOrigin(d);
            canvas.translate(at.x, at.y);
            dv.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
