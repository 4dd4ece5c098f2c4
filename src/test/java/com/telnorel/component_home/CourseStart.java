package com.telnorel.component_home;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnorel.component_home.data.ItemCourseBean;

import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.langlangreading.AppDriver;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import stubserver.StubServer;

/**
 * The start of the course jobs: a user (a member or not, as the stand-in says) logged in through
 * the login screen, who lets the app record; the host plays each clip in the time it lasts.
 */
public final class CourseStart {
    static final String PHONE = "13800000002";

    private CourseStart() {
    }

    static AppDriver loggedIn(StubServer server, boolean member) {
        server.state().addUser(PHONE, "abc123", "小红");
        if (member) server.state().setMember(PHONE, 1);
        // the host's media decoder: each clip lasts 12 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
        AppDriver.allowRecording();
        return HomeStart.loggedInAs(server, PHONE, "abc123");
    }

    /** From the home tab: the book, then the course in its catalogue. */
    static AppDriver openCourse(AppDriver app, String book, String course) {
        app.tap(book);
        return tapCourse(app, course);
    }

    /** Scrolls the shown catalogue to the course and taps it. */
    public static AppDriver tapCourse(AppDriver app, String course) {
        RecyclerView rv = (RecyclerView) app.view("rv");
        List<?> items = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (course.equals(((ItemCourseBean) items.get(i)).courseName)) rv.scrollToPosition(i);
        }
        app.settle();
        app.tap(course).waitFor(1000);
        assertTrue(app.describe(), app.current() instanceof TSXLDCActivity);
        return app;
    }

    /** Taps the microphone, lets the countdown and then the seconds pass, and pauses. */
    static AppDriver record(AppDriver app, int seconds) {
        AppDriver.onScreen(app.view("ivPlay"));
        app.click("ivPlay").waitFor(4000);
        app.waitFor(seconds * 1000L);
        return app.click("ivPlay");
    }
}
