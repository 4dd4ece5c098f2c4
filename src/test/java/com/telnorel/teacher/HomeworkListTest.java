/*
 * Checks that the teacher's class home lists all of a class's homework, and that the today-or-all
 * switch narrows the list to today's homework and then widens it again. Setup seeds a teacher, a
 * class and two homework items in the stub server. It moves the first item back to an earlier day
 * by editing its stored row, then logs in and opens the class tab. The test compares the screen
 * texts before and after each click.
 */
package com.telnorel.teacher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The class's homework list, all of it or only today's.
 */
@RunWith(AppTestRunner.class)
public class HomeworkListTest {
    private TeacherSession s;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        String code = s.server.state().addClass("13800000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        int old = s.server.state().assignHomework("13800000001", code, 201, "静夜思", 2, "");
        s.server.state().assignHomework("13800000001", code, 202, "春晓", 1, "");
        // the first was set on New Year's Day
        for (JsonElement h : s.server.state().table("homework")) {
            // Only the row whose id matches the first assignment is changed. The second item stays
            // today's, so the switch has exactly one item to hide.
            if (h.getAsJsonObject().get("homeworkId").getAsInt() == old) h.getAsJsonObject().addProperty("createTime", "20260101");
        }
        s.loginAs("13800000001").classTab();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void listsAllHomeworkOrTodays() {
        String all = s.app.texts();
        assertTrue(all, all.contains("静夜思") && all.contains("春晓") && all.contains("背诵"));
        // the page scrolls down to the older row
        AppDriver.onScreen(((RecyclerView) s.app.view("rv")).getLayoutManager().findViewByPosition(1));
        s.app.click("llTodayOrAll");
        String today = s.app.texts();
        assertTrue(today, today.contains("春晓"));
        assertFalse(today, today.contains("静夜思"));
        s.app.click("llTodayOrAll");
        assertTrue(s.app.texts(), s.app.texts().contains("静夜思"));
    }
}
