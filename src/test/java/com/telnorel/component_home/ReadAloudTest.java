/*
 * readAloud resets the server, logs in as a member or not, opens 小小的船, switches to the read-aloud
 * tab, records for 12 seconds through CourseStart.record and taps done. The two tests then check
 * which screen the app opened and what the server stored for the work: a score for the member,
 * none for the non-member.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privifen.component_student.ui.EvalResultActivity;
import com.telnorel.component_mine.ui.OpusDetailActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Map;

import stubserver.StubServer;

/**
 * Read aloud: a member on an assessed course records, the evaluation scores the recording and
 * the result opens; a non-member's recording is uploaded without a score and the work opens.
 */
@RunWith(AppTestRunner.class)
public class ReadAloudTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        app.close();
    }

    private void readAloud(boolean member) {
        server.reset();
        app = CourseStart.loggedIn(server, member);
        CourseStart.openCourse(app, "部编版语文一年级上册", "小小的船");
        app.click("rlDu");
        assertTrue(app.texts(), app.texts().contains("#tv_title 我来朗读"));
        AppDriver.voice();
        CourseStart.record(app, 12);
        // After a 12-second recording the start time reads 00:1 followed by its last digit.
        assertTrue(app.texts(), app.texts().contains("#tvStartTime 00:1"));
        app.click("tvDone").waitFor(2000);
    }

    @Test
    public void aMemberIsScored() {
        readAloud(true);
        assertTrue(app.describe(), app.current() instanceof EvalResultActivity);
        Map<String, Object> work = server.state().rows("opus").get(0);
        // The stored row holds the course id as a double, 1002.0.
        assertEquals(1002.0, work.get("courseId"));
        int total = ((Number) work.get("totalScore")).intValue();
        assertTrue(work.toString(), total > 0);
        // The total score the server stored must also appear on a line of its own among the result
        // screen's texts.
        assertTrue(app.texts(), app.texts().contains("#tv_register 评测结果") && app.texts().contains("\n" + total + "\n"));
        String voice = (String) work.get("voiceUrl");
        // The stored file is found by stripping fileUrl("") from the voice address, and it must be
        // longer than 44 bytes.
        assertTrue(voice, server.state().file(voice.substring(server.fileUrl("").length())).length > 44);
    }

    @Test
    public void aNonMembersReadingIsUploadedWithoutAScore() {
        readAloud(false);
        assertEquals("提交成功", app.toast());
        assertTrue(app.describe(), app.current() instanceof OpusDetailActivity);
        Map<String, Object> work = server.state().rows("opus").get(0);
        assertEquals("第一单元小小的船", work.get("title"));
        // Without membership no evaluation runs: the work has no score and no word analysis, yet
        // the detail screen still shows the text.
        assertNull(work.get("totalScore"));
        assertNull(work.get("analyseWords"));
        assertTrue(app.texts(), app.texts().contains("弯"));
    }
}
