package com.telnorel.langlangreading;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Plays the host's part for the app under Robolectric: starts the launcher activity, builds every
 * activity the app starts, finishes those the app closes, and lets a person or a test act on the
 * current screen (click, type, follow a link, go back) and read what it shows.
 */
public class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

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
            Activity top = current();
            if (top != null) top(false).pause();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            if (top != null) top(false).stop();
            stack.add(c);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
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

    /** Taps the shown text (in the shown dialog first), or the clickable view around it, as a finger on it would. */
    public AppDriver tap(String text) {
        View found = null;
        for (Dialog d : dialogs()) {
            if (found == null) found = findText(d.getWindow().getDecorView(), text);
        }
        if (found == null) found = findText(current().getWindow().getDecorView(), text);
        if (found == null) throw new IllegalArgumentException("no text \"" + text + "\" on " + describe() + "\n" + texts());
        View target = found;
        while (!(target.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        return settle();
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

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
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
            try {
                Thread.sleep(round < 40 ? 15 : 2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return this;
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) open(next);
        }
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            done.pause().stop().destroy();
            if (!stack.isEmpty() && !current().isFinishing()) {
                deliverResult(done.get(), current());
                top(false).restart().start().resume();
            }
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
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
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

    public AppDriver click(String idName) {
        view(idName).performClick();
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

    /** The view as a person sees it: shown, at least 8dp each way (a finger can hit it), and wholly inside the window. */
    public static View onScreen(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        int least = Math.round(8 * v.getResources().getDisplayMetrics().density);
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

    public AppDriver back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else current().onBackPressed();
        return settle();
    }

    /** Every visible text of the current screen and its dialog, one per line. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        if (current() != null) collect(current().getWindow().getDecorView(), sb);
        for (Dialog d : dialogs()) {
            sb.append("[dialog]\n");
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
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
            canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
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
