/*
 * Exercises the student's homework flow in the app, driven through AppDriver against the shared
 * StubServer that StudentFixture prepares and logs the parent into. setUp adds the child 小明 to the
 * fixture's class and then adds two homeworks, so the class home lists the later one, 静夜思, as row
 * 0 and 春晓 as row 1. Each test opens a row, records through record(), which shares the countdown
 * and pause steps, and then checks the screen, the toast and what the server stored. tearDown
 * clears the recorder source and closes the app so that the next test starts fresh.
 */
package com.privifen.component_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privifen.component_student.ui.EvalResultActivity;
import com.privifen.component_student.ui.MyClassActivity;
import com.privifen.component_student.ui.ReadingActivity;
import com.privifen.component_student.ui.ReciteActivity;
import com.telnorel.component_home.HomeStart;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.component_mine.ui.OpusDetailActivity;
import com.telnorel.teacher.ui.TaskDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Reading and recite homework: countdown, recording, then uploaded, or scored through the
 * evaluation when the class and the course allow it; the list then shows it done; record again.
 */
@RunWith(AppTestRunner.class)
public class HomeworkTest {
    private StudentFixture f;
    /**
     * Ids returned by addHomework, used afterwards to ask the server who finished each homework
     * and what work was stored.
     */
    private int reading;
    private int recite;

    @Before
    public void setUp() {
        f = new StudentFixture();
        // The child must be a member of the class before its homework rows appear on the parent's
        // class home.
        f.server.state().addStudent(f.code, StudentFixture.PARENT, "小明");
        reading = f.server.state().addHomework(f.code, "春晓", 1, "春眠不觉晓，处处闻啼鸟。", 0, 0);
        // a course text whose course is scored
        recite = f.server.state().addHomework(f.code, "静夜思", 2, "床前明月光，疑是地上霜。", 7, 1);
    }

    @After
    public void tearDown() {
        // ShadowAudioRecord's source is static, so a voice set by AppDriver.voice() would
        // otherwise carry into the next test.
        ShadowAudioRecord.clearSource();
        f.close();
    }

    /** Opens the class tab and taps 去完成 on the homework of that row. */
    private void openHomework(int row) {
        f.openClassHome();
        // Rows count from 0 in list order: 0 opens 静夜思 and 1 opens 春晓.
        HomeStart.tapRow(f.app, "rv", row, "tvOpera");
    }

    /** Taps record, lets the countdown and then the seconds pass, and pauses. */
    private void record(int seconds) {
        f.app.click("tvOperation");
        // the countdown over the screen, then the recording
        PopupWindow countdown = shadowOf(f.app.app).getLatestPopupWindow();
        // The first tap on the record button must put the countdown popup on screen before any
        // recording starts.
        assertTrue(countdown.isShowing());
        String tick = ((TextView) countdown.getContentView().findViewById(R.id.tvNum)).getText().toString();
        // The digit shown right after the tap must be 1 to 4, because the countdown has only just
        // begun.
        assertTrue(tick, tick.matches("[1-4]"));
        // Four seconds covers the whole countdown, and the popup must be gone before the recorded
        // seconds are counted.
        f.app.waitFor(4000);
        assertFalse(countdown.isShowing());
        // The long literal makes the multiplication long, so the millisecond count is computed
        // without int overflow.
        f.app.waitFor(seconds * 1000L);
        // A second tap on the same view pauses the recording, which is what enables finishing it.
        f.app.click("tvOperation");
    }

    @Test
    public void readingHomeworkIsRecordedAndUploaded() {
        // rows are newest first: 静夜思, 春晓
        openHomework(1);
        assertTrue(f.app.describe(), f.app.current() instanceof ReadingActivity);
        assertTrue(f.app.texts(), f.app.texts().contains("春"));
        // Thirteen seconds is above the 12-second minimum that the last test shows being refused.
        record(13);
        String elapsed = ((TextView) f.app.view("tvStartTime")).getText().toString();
        // Thirteen recorded seconds plus any timing slack must still show as 00:1x.
        assertTrue(elapsed, elapsed.matches("00:1\\d"));
        // The one-second wait lets the upload and the return to the class home complete before the
        // toast is read.
        f.app.click("tvFinish").waitFor(1000);
        assertEquals("提交成功", f.app.toast());
        assertTrue(f.app.describe(), f.app.current() instanceof MyClassActivity);
        assertTrue(f.app.texts(), f.app.texts().contains("已完成"));
        // The server lists the child by name as having finished this homework, and only that
        // child.
        assertEquals(Arrays.asList("小明"), f.server.state().homeworkDoneNames(reading));
        // a done homework opens the work
        HomeStart.tapRow(f.app, "rv", 1, "tvOpera");
        assertTrue(f.app.describe(), f.app.current() instanceof OpusDetailActivity);
        assertTrue(f.app.texts(), f.app.texts().contains("#tvName 小明") && f.app.texts().contains("啼"));
        List<Map<String, Object>> works = f.server.state().homeworkWorks(reading);
        String voiceUrl = (String) works.get(0).get("voiceUrl");
        assertTrue(voiceUrl, voiceUrl.startsWith(f.server.fileUrl("upload/")));
        // The stored upload is found by removing the file base URL from voiceUrl, and it must hold
        // more than 44 bytes of audio.
        assertTrue(f.server.state().file(voiceUrl.substring(f.server.fileUrl("").length())).length > 44);

        // on the teacher's phone: the homework's detail, from its row in the class home, lists the child
        f.loginAs(StudentFixture.TEACHER);
        // After loginAs the app holds only the teacher's login, so this class home is the
        // teacher's view of the same class.
        f.openClassHome();
        f.app.tap("春晓");
        assertTrue(f.app.describe(), f.app.current() instanceof TaskDetailActivity);
        String detail = f.app.texts();
        // The class's only student has finished, so the counts are one finished and none
        // unfinished, and the row names the child.
        assertTrue(detail, detail.contains("#tvFinishedNum (1)") && detail.contains("#tvUnFinishedNum (0)") && detail.contains("#tvName 小明"));
        AppDriver.onScreen(((RecyclerView) f.app.view("recyclerView")).getLayoutManager().findViewByPosition(0));
    }

    @Test
    public void reciteHomeworkIsScoredThenSubmitted() {
        // Turns on the class side of the permission, which together with the scored course of 静夜思
        // sends a finished recitation to evaluation.
        f.server.state().setClassFlags(f.code, true, 0);
        // the child recites: the microphone hears a voice (a 220 Hz tone)
        AppDriver.voice();
        // Row 0 is 静夜思, the homework added last.
        openHomework(0);
        assertTrue(f.app.describe(), f.app.current() instanceof ReciteActivity);
        record(13);
        // Unlike the reading homework, finishing here opens the evaluation result instead of
        // uploading.
        f.app.click("tvFinish").waitFor(1000);
        assertTrue(f.app.describe(), f.app.current() instanceof EvalResultActivity);
        assertTrue(f.app.texts(), f.app.texts().contains("评测结果"));
        // the six scores of the evaluation
        for (String score : new String[]{"tv1", "tv2", "tv3", "tv4", "tv5", "tv6"}) {
            String shown = ((TextView) f.app.view(score)).getText().toString();
            // Each of the six score views must hold only digits.
            assertTrue(score + ": " + shown, shown.matches("\\d+"));
        }

        // record again returns to the recording, reset
        f.app.click("tvAgain");
        assertTrue(f.app.describe(), f.app.current() instanceof ReciteActivity);
        // Recording again starts from a reset timer.
        assertTrue(f.app.texts(), f.app.texts().contains("00:00"));
        // Twelve seconds exactly meets the minimum, so this recording is accepted for evaluation
        // as well.
        record(12);
        f.app.click("tvFinish").waitFor(1000);
        assertTrue(f.app.describe(), f.app.current() instanceof EvalResultActivity);

        // Finish on the result screen submits the evaluated recording.
        f.app.click("tvFinish").waitFor(1000);
        assertEquals("提交成功", f.app.toast());
        assertEquals(Arrays.asList("小明"), f.server.state().homeworkDoneNames(recite));
        Map<String, Object> work = f.server.state().homeworkWorks(recite).get(0);
        // The server state holds numbers as Double, so the kind is compared as 1.0.
        assertEquals(1.0, work.get("kind"));
        assertTrue(work.toString(), ((Number) work.get("totalScore")).intValue() > 0);
        // The analysed words come from the recited text, whose first character is 床.
        assertTrue(work.toString(), work.get("analyseWords").toString().contains("床"));
        assertTrue(f.app.describe(), f.app.current() instanceof MyClassActivity);
        assertTrue(f.app.texts(), f.app.texts().contains("已完成"));
    }

    @Test
    public void aRecordingUnderTwelveSecondsIsNotSubmitted() {
        // Row 1 opens the reading homework 春晓.
        openHomework(1);
        record(5);
        f.app.click("tvFinish");
        // Five seconds is under the 12-second minimum, so finishing is refused with this toast.
        assertEquals("录制时间不足12秒，不可以提交哦~", f.app.toast());
        assertTrue(f.app.describe(), f.app.current() instanceof ReadingActivity);
        // Nothing reached the server, so no one is listed as done.
        assertTrue(f.server.state().homeworkDoneNames(reading).isEmpty());
    }
}
