package com.telnorel.component_home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnorel.component_home.data.ItemCourseBean;

import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_login.ui.LoginActivity;
import com.telnorel.langlangreading.AppDriver;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import stubserver.StubServer;

/**
 * The start of the course jobs: a user (a member or not, as the stand-in says) logged in through
 * the login screen, who lets the app record; the host plays each clip in the time it lasts.
 */
final class CourseStart {
    static final String PHONE = "13800000002";

    private CourseStart() {
    }

    static AppDriver loggedIn(StubServer server, boolean member) {
        server.state().addUser(PHONE, "abc123", "小红");
        if (member) server.state().setMember(PHONE, 1);
        server.state().setVersion(1, "1.0", 1, "朗朗阅读 1.0");
        // the host's media decoder: each clip lasts 12 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
        AppDriver app = new AppDriver().start().click("tv_confirm").waitFor(3100).waitFor(3100).click("tvTime");
        assertTrue(app.current() instanceof LoginActivity);
        app.type("etPhone", PHONE).type("etPwd", "abc123").click("tvLogin").waitFor(1000);
        assertTrue("after login the home screen opens", app.current() instanceof HomeActivity);
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return HomeStart.settled(app);
    }

    /** From the home tab: the book, then the course in its catalogue. */
    static AppDriver openCourse(AppDriver app, String book, String course) {
        HomeStart.clickText(app, book);
        return tapCourse(app, course);
    }

    /** Scrolls the shown catalogue to the course and taps it. */
    static AppDriver tapCourse(AppDriver app, String course) {
        RecyclerView rv = (RecyclerView) shown(app, "rv");
        List<?> items = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (course.equals(((ItemCourseBean) items.get(i)).courseName)) rv.scrollToPosition(i);
        }
        app.settle();
        HomeStart.clickText(app, course).waitFor(1000);
        assertTrue(app.describe(), app.current() instanceof TSXLDCActivity);
        return app;
    }

    /** The microphone hears a voice: a 220 Hz tone. */
    static void voice() {
        AppDriver.voice();
    }

    /** Taps the microphone, lets the countdown and then the seconds pass, and pauses. */
    static AppDriver record(AppDriver app, int seconds) {
        AppDriver.onScreen(shown(app, "ivPlay"));
        click(app, "ivPlay").waitFor(4000);
        app.waitFor(seconds * 1000L);
        return click(app, "ivPlay");
    }

    /**
     * The view with that id name on the shown tab (the hidden tabs hold views of the same ids),
     * in a dialog first.
     */
    static View shown(AppDriver app, String idName) {
        int id = app.app.getResources().getIdentifier(idName, "id", app.app.getPackageName());
        for (android.app.Dialog d : app.dialogs()) {
            View v = find(d.getWindow().getDecorView(), id);
            if (v != null) return v;
        }
        View v = find(app.current().getWindow().getDecorView(), id);
        if (v == null) throw new AssertionError("no shown #" + idName + " in\n" + app.texts());
        return v;
    }

    static AppDriver click(AppDriver app, String idName) {
        shown(app, idName).performClick();
        return app.settle();
    }

    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
