/*
 * Checks joining a colleague's class through an invitation link. Setup seeds two teachers and a
 * class owned by the first, then logs in as the second. It opens the link carrying the class code,
 * checks that it lands on the join screen and types a display name. Each test then submits and
 * reads the server's member list and the toast.
 */
package com.telnorel.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.JoinClassActivity;
import com.telnorel.teacher.ui.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

/**
 * A teacher opens a colleague's invitation link and joins the class with its code; a wrong
 * code is refused.
 */
@RunWith(AppTestRunner.class)
public class JoinClassTest {
    private TeacherSession s;
    private String code;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        s.server.state().addUser("13800000002", "123456", "李老师");
        code = s.server.state().addClass("13800000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        s.loginAs("13800000002");
        s.app.openLink("langlangreading://com.telnorel.langlangreading:200/2?code=" + code).waitFor(1100);
        assertTrue(s.app.describe(), s.app.current() instanceof JoinClassActivity);
        s.app.type("etName", "李老师");
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void joinsWithTheInvitationCode() {
        // The code field is never typed here, so the join can only succeed with the code the link
        // supplied; the new teacher is listed after the owner.
        s.app.click("tvFinish");
        assertEquals(Arrays.asList("王老师", "李老师"), s.server.state().classMembers(code));
        assertEquals("加入成功", s.app.toast());
        assertTrue(s.app.describe(), s.app.current() instanceof TeacherMainActivity);
    }

    @Test
    public void aWrongCodeIsRefused() {
        // Overwriting the code means the server finds no class, so the member list keeps only the
        // owner.
        s.app.type("etCode", "ZZZZZZ");
        s.app.click("tvFinish");
        assertEquals(Arrays.asList("王老师"), s.server.state().classMembers(code));
        assertEquals("邀请码不存在", s.app.toast());
    }
}
