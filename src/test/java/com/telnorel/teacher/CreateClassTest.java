/*
 * Opens class creation as a teacher who has no class yet, and checks that submitting with only the
 * area chosen is refused with a toast and stores no class.
 */
package com.telnorel.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.HomeStart;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.CreateClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Creating a class, from the class tab's 我是老师: an incomplete form is refused.
 */
@RunWith(AppTestRunner.class)
public class CreateClassTest {
    private TeacherSession s;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        // a teacher without a class: the class tab offers the roles
        s.loginAs("13800000001").classTab().app.click("onTeacherClick");
        HomeStart.settled(s.app);
        assertTrue(s.app.describe(), s.app.current() instanceof CreateClassActivity);
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void anIncompleteFormIsRefused() {
        // Counted before the submit, so an inserted class would show as a changed size.
        int classes = s.server.state().rows("classes").size();
        // Only the area picker is confirmed; name and school stay empty.
        s.app.click("tvAreaSel").tap("确定");
        s.app.click("tvFinish");
        assertEquals("请输入完整数据", s.app.toast());
        assertEquals(classes, s.server.state().rows("classes").size());
    }
}
