/*
 * Walks a teacher through assigning homework from 布置作业 against the shared server. setUp adds one
 * teacher and one class, logs in and opens TaskActivity. The tests pick material through
 * SelectHomeworkResActivity (the default book or the recent books) or MaterialActivity (a text of
 * the teacher's own), return to TaskActivity and publish with tvFinish. Each publishing test then
 * reads the stored homework row and checks that the class home lists it. The refused case compares
 * row counts before and after.
 */
package com.telnorel.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.MaterialActivity;
import com.telnorel.teacher.ui.SelectHomeworkResActivity;
import com.telnorel.teacher.ui.TaskActivity;
import com.telnorel.teacher.ui.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

/**
 * Assigning homework from the class home's 布置作业, with a course of the class's default book
 * or a text of the teacher's own as material; without material it is refused.
 */
@RunWith(AppTestRunner.class)
public class AssignHomeworkTest {
    private TeacherSession s;
    /**
     * The code addClass returns, later turned into the class's numeric id to match homework rows.
     */
    private String code;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        code = s.server.state().addClass("13800000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        // loginAs and classTab each return the session, so the chain ends on its app driver.
        s.loginAs("13800000001").classTab().app.tap("布置作业");
        assertTrue(s.app.describe(), s.app.current() instanceof TaskActivity);
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void assignsACourseOfTheDefaultBook() {
        s.app.click("tvMaterialSel");
        assertTrue(s.app.describe(), s.app.current() instanceof SelectHomeworkResActivity);
        // the third-grade book: its first unit and courses
        assertTrue(s.app.texts(), s.app.texts().contains("大青树下的小学"));
        s.app.tap("大青树下的小学");
        assertTrue(s.app.describe(), s.app.current() instanceof TaskActivity);
        assertTrue(s.app.texts(), s.app.texts().contains("大青树下的小学"));

        // tvFinish on TaskActivity publishes; the tapped course is stored under courseId 101.
        s.app.click("tvFinish");
        assertEquals("发布成功", s.app.toast());
        Map<String, Object> hw = s.row("homework", "courseId", 101);
        assertEquals("语文三年级上册", hw.get("bookName"));
        // Numbers in a stored row come back as Double, so the int id is widened to compare equal.
        assertEquals((double) s.classId(code), hw.get("classesId"));
        assertTrue(s.app.describe(), s.app.current() instanceof TeacherMainActivity);
        // The class home shows the unit title and the course title joined, 第一单元 followed by
        // 大青树下的小学.
        assertTrue(s.app.texts(), s.app.texts().contains("第一单元大青树下的小学"));
    }

    @Test
    public void assignsATextOfTheTeachersOwn() {
        // click returns the driver, so the tap lands on the picker it opened.
        s.app.click("tvMaterialSel").tap("自定义素材");
        assertTrue(s.app.describe(), s.app.current() instanceof MaterialActivity);
        s.app.type("etName", "春天的歌");
        s.app.type("etJob", "春天来了，小草绿了。");
        // Here tvFinish saves the typed text as material; the second tvFinish below, on
        // TaskActivity, publishes it.
        s.app.click("tvFinish");
        // the material goes back to the screen that asked for it
        assertTrue(s.app.describe(), s.app.current() instanceof TaskActivity);
        assertTrue(s.app.texts(), s.app.texts().contains("春天的歌"));
        s.app.click("tvFinish");
        assertEquals("发布成功", s.app.toast());
        Map<String, Object> hw = s.row("homework", "title", "春天的歌");
        // The typed body is kept as the row's readContents.
        assertEquals("春天来了，小草绿了。", hw.get("readContents"));
        assertEquals((double) s.classId(code), hw.get("classesId"));
        assertTrue(s.app.describe(), s.app.current() instanceof TeacherMainActivity);
        assertTrue(s.app.texts(), s.app.texts().contains("春天的歌"));
    }

    @Test
    public void offersTheBooksOfEarlierHomework() {
        // An earlier homework on course 201 is what places its book, 唐诗精选, under the recent tab.
        s.server.state().assignHomework("13800000001", code, 201, "静夜思", 2, "");
        s.app.click("tvMaterialSel").click("llTabRecent");
        assertTrue(s.app.texts(), s.app.texts().contains("唐诗精选"));
    }

    @Test
    public void aUnitTitleInTheCatalogueIsNoMaterial() {
        s.server.state().assignHomework("13800000001", code, 201, "静夜思", 2, "");
        s.app.click("tvMaterialSel").click("llTabRecent").tap("唐诗精选");
        assertTrue(s.app.describe(), s.app.current() instanceof CourseCatalogueActivity);
        // the unit's title row picks nothing; a course below it is picked
        s.app.tap("五言绝句");
        assertTrue(s.app.describe(), s.app.current() instanceof CourseCatalogueActivity);
        s.app.tap("春晓");
        assertTrue(s.app.describe(), s.app.current() instanceof TaskActivity);
        assertTrue(s.app.texts(), s.app.texts().contains("春晓"));
    }

    @Test
    public void homeworkWithoutMaterialIsRefused() {
        // Counted first, so the check below shows that no row was added.
        int homework = s.server.state().rows("homework").size();
        s.app.click("tvFinish");
        assertEquals("请选择素材", s.app.toast());
        assertEquals(homework, s.server.state().rows("homework").size());
    }
}
