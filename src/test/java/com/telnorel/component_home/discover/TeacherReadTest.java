/*
 * Tests the teacher-read activity by opening TeacherReadActivity with activityId 1 directly, then
 * walking sign-up, school search, source book and recording against the shared StubServer. Checks
 * use toasts, the current activity and rows of "teacherReadSignups" and "opus". The same
 * onSelectSignupOrRecord button leads to sign-up before a sign-up is stored and to the source
 * books after it, and outside the activity's dates it only shows a toast. tearDown clears the
 * audio record source that the first test sets through AppDriver.voice.
 */
package com.telnorel.component_home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnorel.component_home.HomeStart;
import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.component_home.ui.TeacherReadActivity;
import com.telnorel.component_home.ui.TeacherReadSignupActivity;
import com.telnorel.component_home.ui.TeacherReadSourceActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.SearchSchoolActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The teacher-read activity, opened as the home banner of its kind opens it: details, sign-up
 * with a school from the teacher module's school search, then a source book whose course is read
 * aloud as the activity's entry; outside its dates the middle button only says it has not started
 * or has ended.
 */
@RunWith(AppTestRunner.class)
public class TeacherReadTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
        app = HomeStart.loggedIn(server);
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        app.close();
    }

    /** What the home banner with hrefType 7 and href "1" does. */
    private void openActivity() {
        // The id goes as an int extra; the catalogue opened later carries the same int, checked
        // further down.
        app.open(new Intent(app.app, TeacherReadActivity.class).putExtra("activityId", 1));
        // Waits until the activity's details have loaded from the server before the texts are
        // read.
        HomeStart.settled(app);
    }

    @Test
    public void signUpWithASchoolThenChooseABook() {
        openActivity();
        assertTrue(app.texts(), app.texts().contains("教师领读活动") && app.texts().contains("我要报名"));
        app.click("onSelectSignupOrRecord");
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof TeacherReadSignupActivity);
        app.type("etName", "王老师").type("etCode", "T2024");
        app.click("clickGrade");
        // Confirms the grade picker as it opens; the stored row then holds grade 1 and the screen
        // shows 一年级.
        app.tap("确定");
        app.click("clickSchool");
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof SearchSchoolActivity);
        // Picking a school in the search screen brings the user back to the sign-up form with it
        // filled in.
        app.tap("北京市海淀区实验小学");
        assertTrue(app.texts(), app.texts().contains("北京市海淀区实验小学") && app.texts().contains("一年级"));
        app.click("tvFinish");
        HomeStart.settled(app);
        assertEquals("报名成功", app.toast());
        List<Map<String, Object>> signups = server.state().rows("teacherReadSignups");
        assertEquals(1, signups.size());
        assertEquals("北京市海淀区实验小学", signups.get(0).get("school"));
        // The grade is read through Number because the row's value is only known to be some number
        // type.
        assertEquals(1, ((Number) signups.get(0).get("grade")).intValue());

        // A successful sign-up returns to the activity, whose button now offers recording instead
        // of sign-up.
        assertTrue(app.describe(), app.current() instanceof TeacherReadActivity);
        assertTrue(app.texts(), app.texts().contains("录制作品"));
        app.click("onSelectSignupOrRecord");
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof TeacherReadSourceActivity);
        app.tap("教师领读·经典诵读");
        assertTrue(app.describe(), app.current() instanceof CourseCatalogueActivity);
        // The catalogue receives the type and the activity id as extras, which carry the activity
        // on to the work recorded from it.
        assertEquals("teacherReadActivity", app.current().getIntent().getStringExtra("type"));
        assertEquals(1, app.current().getIntent().getIntExtra("activityId", 0));

        // its course read aloud (the host plays each clip in 12 s): the work is the activity's entry
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
        AppDriver.allowRecording();
        AppDriver.voice();
        app.tap("春晓");
        assertTrue(app.describe(), app.current() instanceof TSXLDCActivity);
        app.click("rlDu").click("ivPlay").waitFor(16000).click("ivPlay").click("tvDone").waitFor(2000);
        List<Map<String, Object>> works = server.state().rows("opus");
        // Exactly one work is stored, and it carries activity id 1 from the intent.
        assertEquals(works.toString(), 1, works.size());
        assertEquals(1, ((Number) works.get(0).get("activityId")).intValue());
        assertEquals(1401, ((Number) works.get(0).get("courseId")).intValue());
    }

    @Test
    public void outsideItsDatesTheActivityOnlySaysSo() {
        // With both dates in the future the button only reports that the activity has not started,
        // and the screen stays.
        server.state().setTeacherReadDates(1, "2099-01-01 00:00:00", "2099-12-31 23:59:59");
        openActivity();
        app.click("onSelectSignupOrRecord");
        assertEquals("活动未开始~", app.toast());
        assertTrue(app.current() instanceof TeacherReadActivity);
        // Going back and reopening after changing the dates makes the screen load them afresh.
        app.back();

        // With both dates in the past the same button reports that the activity has ended.
        server.state().setTeacherReadDates(1, "2020-01-01 00:00:00", "2020-12-31 23:59:59");
        openActivity();
        app.click("onSelectSignupOrRecord");
        assertEquals("活动已结束~", app.toast());
        assertTrue(app.current() instanceof TeacherReadActivity);
    }

    @Test
    public void anIncompleteSignUpIsRefused() {
        openActivity();
        app.click("onSelectSignupOrRecord");
        HomeStart.settled(app);
        // Grade and school are left unset, so the form is refused and no sign-up row is stored.
        app.type("etName", "王老师").type("etCode", "T2024").click("tvFinish");
        assertEquals("报名信息未补充完整，请重新填写~", app.toast());
        assertTrue(server.state().rows("teacherReadSignups").isEmpty());
    }
}
