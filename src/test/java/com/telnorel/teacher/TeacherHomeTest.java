/*
 * Checks the teacher's class home when one teacher has two classes and only the first has
 * homework. Opening the class tab makes the first class current, shows its homework and stores its
 * id as the current class in the local login record. The test then visits the class and news tabs,
 * opens the class switcher from the header and picks the second class. After that, the header, the
 * stored id and the empty-homework message all follow the new class.
 */
package com.telnorel.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.HomeStart;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.telnorel.teacher.ui.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;

/**
 * The teacher's class home from the class tab: the first class is current, its homework
 * shows, the three tabs switch, and another class can be chosen.
 */
@RunWith(AppTestRunner.class)
public class TeacherHomeTest {
    private TeacherSession s;
    private String code2, code3;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        code2 = s.server.state().addClass("13800000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        code3 = s.server.state().addClass("13800000001", "王老师", "5班", "北京市海淀区实验小学", 0);
        s.server.state().assignHomework("13800000001", code2, 101, "大青树下的小学", 1, "");
        s.loginAs("13800000001");
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void opensTheClassHomeAndSwitchesTabsAndClasses() {
        s.classTab();
        assertTrue(s.app.describe(), s.app.current() instanceof TeacherMainActivity);
        assertEquals("年级（2）班", ((android.widget.TextView) s.app.view("tvHwClassName")).getText().toString());
        assertTrue(s.app.texts(), s.app.texts().contains("大青树下的小学"));
        // The current class is read back from the last login record in the local LitePal database,
        // so the check covers the stored choice and not only the screen.
        assertEquals(Integer.valueOf(s.classId(code2)), LitePal.findLast(UserLoginInfoBean.class).currentClassId);

        s.app.click("tvGrade");
        assertTrue(s.app.texts(), s.app.texts().contains("邀请学生"));
        s.app.click("tvDynamic");
        assertTrue(s.app.texts(), s.app.texts().contains("布置了朗读作业"));

        s.app.click("tvHomework").click("tvHwClassName");
        assertTrue(s.app.texts(), s.app.texts().contains("切换班级"));
        // Row 1 of the switcher is the second class seeded, 5班, which has no homework.
        HomeStart.tapRow(s.app, "rv", 1, null);
        assertEquals("年级（5）班", ((android.widget.TextView) s.app.view("tvHwClassName")).getText().toString());
        assertEquals(Integer.valueOf(s.classId(code3)), LitePal.findLast(UserLoginInfoBean.class).currentClassId);
        assertTrue(s.app.texts(), s.app.texts().contains("您还没有布置过作业哦~"));
    }
}
