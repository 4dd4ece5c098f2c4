/*
 * Sets up a class of two students and one homework that only 小明 has handed in, with a score of 88.
 * The teacher then logs in and opens the homework's TaskDetailActivity from its row in the class
 * home. Each test works that screen: the finished and unfinished tabs, the comment dialog, the
 * row's ivRight menu and the ivOpera menu. It then checks the opus, homework and reminders rows
 * those actions change on the server. Numbers read from those rows come back as Double, as the
 * redo check shows.
 */
package com.telnorel.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.HomeStart;
import com.telnorel.component_mine.ui.OpusDetailActivity;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.TaskDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A homework's detail, from its row in the class home: who handed it in and who did not, a
 * comment and its recall, a redo, a reminder and deleting it.
 */
@RunWith(AppTestRunner.class)
public class HomeworkDetailTest {
    private TeacherSession s;
    /**
     * Ids the server returns when the rows are created, used to look the same rows up again.
     */
    private int homeworkId, opusId;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        s.server.state().addUser("13800000003", "123456", "小明");
        s.server.state().addUser("13800000004", "123456", "小红");
        String code = s.server.state().addClass("13800000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        s.server.state().addStudent(code, "13800000003", "小明");
        s.server.state().addStudent(code, "13800000004", "小红");
        homeworkId = s.server.state().assignHomework("13800000001", code, 201, "静夜思", 1, "");
        opusId = s.server.state().submitHomework("13800000003", homeworkId, 88);
        // Tapping the homework's title in the class home opens its detail.
        s.loginAs("13800000001").classTab().app.tap("静夜思");
        assertTrue(s.app.describe(), s.app.current() instanceof TaskDetailActivity);
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void commentsRemindsAndAsksForARedo() {
        // The detail opens on the finished list, where 小明 shows with his 88.
        String done = s.app.texts();
        assertTrue(done, done.contains("小明") && done.contains("88"));
        // 小明's work, not made public, opens for the teacher of its class
        s.app.tap("小明").waitFor(1000);
        assertTrue(s.app.describe(), s.app.current() instanceof OpusDetailActivity);
        // toasts() holds every toast shown so far, so the refusal must appear nowhere in it.
        assertFalse(s.app.toasts().toString(), s.app.toasts().contains("作品未公开"));
        // texts() prefixes each text with its view id, so this checks the name field itself.
        assertTrue(s.app.texts(), s.app.texts().contains("#tvName 小明"));
        s.app.back();

        // 点评 opens the comment dialog; tvCustom switches it to a free text, which tvConfirm stores
        // as the opus's evaluate.
        s.app.tap("点评");
        s.app.click("tvCustom");
        s.app.type("etJob", "读得很有感情");
        s.app.click("tvConfirm");
        assertEquals("读得很有感情", s.row("opus", "id", opusId).get("evaluate"));
        assertTrue(s.app.texts(), s.app.texts().contains("已点评"));

        // The unfinished tab lists 小红, and its remind button adds one reminders row.
        s.app.click("tvUnFinished");
        assertTrue(s.app.texts(), s.app.texts().contains("小红"));
        s.app.click("tvRemind");
        assertEquals(1, s.server.state().rows("reminders").size());

        s.app.click("tvFinished");
        // Opens the menu behind the ivRight view of the first finished row, 小明's.
        HomeStart.tapRow(s.app, "recyclerView", 0, "ivRight");
        s.app.tap("要求重做");
        s.app.click("tvConfirm");
        // The redo request is kept on the opus row as 1.0.
        assertEquals(1.0, s.row("opus", "id", opusId).get("redo"));
        // 小明 has to hand it in again: both students are now counted as not done
        assertEquals("(2)", ((android.widget.TextView) s.app.view("tvUnFinishedNum")).getText().toString());
    }

    @Test
    public void aRecalledCommentLeavesTheWorkUncommented() {
        s.app.tap("点评").tap("优秀");
        // Picks the first preset of the rv list under the 优秀 tab.
        HomeStart.tapRow(s.app, "rv", 0, null);
        s.app.click("tvConfirm");
        assertTrue(s.app.texts(), s.app.texts().contains("已点评"));

        HomeStart.tapRow(s.app, "recyclerView", 0, "ivRight");
        s.app.tap("撤回点评");
        assertTrue(s.app.texts(), s.app.texts().contains("确认撤回点评？"));
        s.app.click("tvConfirm");
        assertEquals("撤回点评成功", s.app.toast());
        assertNull(s.row("opus", "id", opusId).get("evaluate"));
        // Once the comment is recalled, the row's button reads 点评 again.
        assertTrue(s.app.texts(), s.app.texts().contains("#tvComment 点评"));
        // only the uncommented works: the work is one of them again
        s.app.tap("只看未点评");
        assertTrue(s.app.texts(), s.app.texts().contains("小明"));
    }

    @Test
    public void deletesTheHomework() {
        // The ivOpera menu holds the delete and edit entries for the whole homework.
        s.app.click("ivOpera").tap("删除任务");
        assertTrue(s.app.texts(), s.app.texts().contains("确认删除本次作业任务？"));
        s.app.click("tvConfirm");
        assertNull(s.row("homework", "homeworkId", homeworkId));
        // Deleting closes the detail screen.
        assertFalse(s.app.current() instanceof TaskDetailActivity);
    }

    @Test
    public void editsTheHomeworksExplanation() {
        // Counted so the check below shows that editing changes the existing row instead of adding
        // one.
        int homework = s.server.state().rows("homework").size();
        s.app.click("ivOpera").tap("修改任务");
        assertTrue(s.app.describe(), s.app.current() instanceof com.telnorel.teacher.ui.TaskActivity);
        // The edit screen opens filled with the homework's book and course.
        assertTrue(s.app.texts(), s.app.texts().contains("唐诗精选 静夜思"));
        s.app.click("tvExplainSel");
        s.app.type("etJob", "读三遍再录音");
        s.app.click("tvFinish");
        assertTrue(s.app.texts(), s.app.texts().contains("读三遍再录音"));
        s.app.click("tvFinish");
        assertEquals("发布成功", s.app.toast());
        // The new explanation is stored as the homework's remarks.
        assertEquals("读三遍再录音", s.row("homework", "homeworkId", homeworkId).get("remarks"));
        assertEquals(homework, s.server.state().rows("homework").size());
    }

    @Test
    public void noReminderOnceEveryoneHandedIn() {
        // With 小红's work in, no student is left unfinished.
        s.server.state().submitHomework("13800000004", homeworkId, 75);
        s.app.click("tvUnFinished");
        // The remind bar is hidden, and no reminder row exists.
        assertFalse(s.app.view("rlRemind").isShown());
        assertTrue(s.server.state().rows("reminders").isEmpty());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        // Confirming with no preset chosen and nothing typed.
        s.app.tap("点评").click("tvCustom").click("tvConfirm");
        assertEquals("请选择评语或者输入评语吧。", s.app.toast());
        // Nothing is stored on the opus.
        assertNull(s.row("opus", "id", opusId).get("evaluate"));
    }
}
