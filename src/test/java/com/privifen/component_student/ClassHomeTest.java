/*
 * Exercises the student class home end to end through StudentFixture. Each test seeds classes,
 * students and homework through the fixture's server state, then drives screens with taps, clicks,
 * back and restart on its app handle. setUp puts the child and two homework items into the
 * fixture's class. Each test then checks screen text, the current activity, a view's visibility or
 * the server's member list. Assertion messages carry the whole screen text or the app description,
 * so a failing check shows what was actually on screen.
 */
package com.privifen.component_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.privifen.component_student.ui.JoinClassActivity;
import com.privifen.component_student.ui.MyClassActivity;
import com.telnorel.commonlibrary.widget.calendaview.CalendarView;
import com.telnorel.component_home.HomeStart;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.CreateClassActivity;
import com.telnorel.teacher.ui.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

/**
 * The student class home from the class tab: its homework list, the calendar filter,
 * switching classes, the menu (create, join, leave) and the challenge icon.
 */
@RunWith(AppTestRunner.class)
public class ClassHomeTest {
    /**
     * A new fixture is made for each test and closed in tearDown, so no state carries from one
     * test to the next.
     */
    private StudentFixture f;

    @Before
    public void setUp() {
        f = new StudentFixture();
        // The child is added before any screen opens, so the home has a class to show.
        f.server.state().addStudent(f.code, StudentFixture.PARENT, "小明");
        // Two homework items in the same class: one test expects both titles, and the calendar
        // test expects one of them to disappear on another day.
        f.server.state().addHomework(f.code, "春晓", 1, "春眠不觉晓，处处闻啼鸟。", 0, 0);
        f.server.state().addHomework(f.code, "静夜思", 2, "床前明月光，疑是地上霜。", 0, 0);
    }

    @After
    public void tearDown() {
        f.close();
    }

    /** Opens the class tab: the class home of the class the child is in. */
    private void openAndPickFirstClass() {
        f.openClassHome();
        // The message is the app description, so a failure names the screen that opened instead.
        assertTrue(f.app.describe(), f.app.current() instanceof MyClassActivity);
    }

    @Test
    public void showsTheHomeworkOfTheChosenClass() {
        openAndPickFirstClass();
        String texts = f.app.texts();
        assertTrue(texts, texts.contains("小明"));
        assertTrue(texts, texts.contains("年级（2）班"));
        assertTrue(texts, texts.contains("(2)"));
        assertTrue(texts, texts.contains("春晓"));
        assertTrue(texts, texts.contains("静夜思"));
        assertTrue(texts, texts.contains("朗读"));
        assertTrue(texts, texts.contains("背诵"));
        assertTrue(texts, texts.contains("去完成"));
    }

    @Test
    public void theCalendarShowsOneDaysHomework() {
        openAndPickFirstClass();
        // Read from the live calendar, so the test does not depend on the date it runs.
        int today = ((CalendarView) f.app.view("calendarView")).getCurDay();
        // Picks the previous day, or day 2 when today is the 1st, so the tapped day is never
        // today. The test expects the seeded homework to be listed under today only.
        f.app.tap(String.valueOf(today == 1 ? 2 : today - 1));
        String texts = f.app.texts();
        assertFalse(texts, texts.contains("春晓"));
        assertTrue(texts, texts.contains("老师还没有布置作业哦～"));
        // Tapping today again must bring the homework back, which shows the filter follows the
        // chosen day.
        f.app.tap(String.valueOf(today));
        assertTrue(f.app.texts(), f.app.texts().contains("春晓"));
    }

    @Test
    public void switchesToAnotherClass() {
        // A second class for the same child with its own homework, so after switching, the
        // homework titles show which class is on screen.
        String other = f.server.state().addClass(StudentFixture.TEACHER, "王老师", "5班", "北京市海淀区实验小学", 0);
        f.server.state().addStudent(other, StudentFixture.PARENT, "小明");
        f.server.state().addHomework(other, "咏鹅", 1, "鹅鹅鹅，曲项向天歌。", 0, 0);
        openAndPickFirstClass();
        assertTrue(f.app.texts(), f.app.texts().contains("春晓"));
        f.app.click("tvClass");
        assertTrue(f.app.texts(), f.app.texts().contains("切换班级"));
        // Row 1 is the second entry in the switcher, expected here to be the newly added class.
        HomeStart.tapRow(f.app, "rv", 1, null);
        String texts = f.app.texts();
        assertTrue(texts, texts.contains("年级（5）班"));
        assertTrue(texts, texts.contains("咏鹅"));
        assertFalse(texts, texts.contains("春晓"));
    }

    @Test
    public void aClassTaughtOpensTheTeacherScreen() {
        // the parent also teaches a class of their own
        f.server.state().addClass(StudentFixture.PARENT, "李老师", "6班", "北京市海淀区实验小学", 0);
        // The parent's own class exists before the home opens, so the switcher lists it among the
        // classes.
        openAndPickFirstClass();
        f.app.click("tvClass");
        String switcher = f.app.texts();
        assertTrue(switcher, switcher.contains("我创建的") && switcher.contains("老师") && switcher.contains("学生"));
        // Row 1 is expected to be the class the parent teaches, which opens the teacher screen
        // instead of another class home.
        HomeStart.tapRow(f.app, "rv", 1, null);
        assertTrue(f.app.describe(), f.app.current() instanceof TeacherMainActivity);
    }

    @Test
    public void theMenuCreatesOrJoinsAClass() {
        openAndPickFirstClass();
        f.app.click("ivAdd");
        String menu = f.app.texts();
        assertTrue(menu, menu.contains("创建班级") && menu.contains("加入班级") && menu.contains("退出当前班级"));
        f.app.tap("加入班级");
        assertTrue(f.app.describe(), f.app.current() instanceof JoinClassActivity);
        // Back returns to the class home, so the menu is opened again before the next entry is
        // picked.
        f.app.back();
        assertTrue(f.app.describe(), f.app.current() instanceof MyClassActivity);
        f.app.click("ivAdd");
        f.app.tap("创建班级");
        assertTrue(f.app.describe(), f.app.current() instanceof CreateClassActivity);
    }

    @Test
    public void theChallengeIconShowsWhenTheClassShowsIt() {
        openAndPickFirstClass();
        // With the class flags as seeded, the icon starts hidden.
        assertEquals(View.GONE, f.app.view("ivWinterHoliday").getVisibility());
        // The flags change after the home has loaded, so the icon only appears once the app
        // restarts and reloads the class.
        f.server.state().setClassFlags(f.code, false, 1);
        // the next start: the class picked last time is the current one, the home opens on it
        f.restart();
        f.openClassHome();
        assertTrue(f.app.texts(), f.app.texts().contains("春晓"));
        assertEquals(View.VISIBLE, f.app.view("ivWinterHoliday").getVisibility());
    }

    @Test
    public void leavesTheClass() {
        openAndPickFirstClass();
        f.app.click("ivAdd");
        f.app.tap("退出当前班级");
        assertTrue(f.app.texts(), f.app.texts().contains("退出班级"));
        f.app.click("tvConfirm");
        // The toast is read right after confirming, so the server call must finish before this
        // check.
        assertEquals("退出成功", f.app.toast());
        // After the child leaves, the class's member list holds only the single teacher entry on
        // the server.
        assertEquals(Arrays.asList("王老师"), f.server.state().classMembers(f.code));
    }
}
