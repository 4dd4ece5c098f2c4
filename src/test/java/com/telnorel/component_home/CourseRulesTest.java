/*
 * Tests the course rules for a user logged in through CourseStart, who is either a member or not
 * and for whom every clip lasts 12 s. Each test resets the shared StubServer, opens a course from
 * its book's catalogue and then plays or records. The checks cover the prompt and timer on screen,
 * the screen that opens, and the server rows. tearDown clears the recorder source before closing
 * the app.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_mine.ui.VipInfoActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAudioRecord;

import stubserver.StubServer;

/**
 * The rules the course jobs rest on: a members' part stops a non-member (and lets a member
 * listen); a reading under 10 s is not submitted.
 */
@RunWith(AppTestRunner.class)
public class CourseRulesTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @After
    public void tearDown() {
        // Clears the voice set in the reading test so that it does not reach later tests.
        ShadowAudioRecord.clearSource();
        app.close();
    }

    @Test
    public void aMembersPartStopsANonMember() {
        server.reset();
        app = CourseStart.loggedIn(server, false);
        CourseStart.openCourse(app, "部编版语文一年级上册", "江南");
        app.click("ivPlay").waitFor(1000);
        // For a non-member the members' course shows the purchase prompt, and playback stays at
        // 00:00.
        assertTrue(app.texts(), app.texts().contains("购买畅读会员，解锁全部课程") && app.texts().contains("#tvStartTime 00:00"));
        app.click("tvConfirm").waitFor(500);
        assertTrue(app.describe(), app.current() instanceof VipInfoActivity);
        // Opening the membership screen from the prompt leaves the user's member flag at 0.
        assertEquals(0.0, server.state().user(CourseStart.PHONE).get("mobileMemberFlag"));
    }

    @Test
    public void aMemberListensToIt() {
        server.reset();
        app = CourseStart.loggedIn(server, true);
        CourseStart.openCourse(app, "部编版语文一年级上册", "江南");
        // A member hears the same course, so after two seconds the timer reads 00:02 and there is
        // no prompt.
        app.click("ivPlay").waitFor(2000);
        assertTrue(app.texts(), !app.texts().contains("购买畅读会员") && app.texts().contains("#tvStartTime 00:02"));
    }

    @Test
    public void aReadingUnderTenSecondsIsNotSubmitted() {
        server.reset();
        app = CourseStart.loggedIn(server, false);
        CourseStart.openCourse(app, "部编版语文一年级上册", "小小的船");
        // rlDu switches to the read-aloud tab, where the microphone is.
        app.click("rlDu");
        // The voice source must be set before recording starts.
        AppDriver.voice();
        CourseStart.record(app, 5);
        app.click("tvDone");
        // Five seconds is under the 10-second minimum for a course reading.
        assertEquals("录制时间不足10秒，不可以提交哦~", app.toast());
        assertTrue(app.describe(), app.current() instanceof TSXLDCActivity);
        // No work row was created on the server.
        assertTrue(server.state().rows("opus").isEmpty());
    }
}
