package com.telnorel.teacher;

import static org.junit.Assert.assertTrue;

import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.TeacherOpusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The teachers' works on one course, best first, when the CC action is called.
 */
@RunWith(AppTestRunner.class)
public class TeacherOpusTest {
    private TeacherSession s;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        s.server.state().addUser("13800000002", "123456", "李老师");
        s.server.state().addUser("13800000003", "123456", "小明");
        String code = s.server.state().addClass("13800000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        s.server.state().addClass("13800000002", "李老师", "1班", "北京市朝阳区实验小学", 0);
        s.server.state().addStudent(code, "13800000003", "小明");
        s.server.state().addOpus("13800000001", 201, 82);
        s.server.state().addOpus("13800000002", 201, 95);
        s.server.state().addOpus("13800000003", 201, 99);
        s.server.state().addOpus("13800000002", 202, 70);
        s.loginAs("13800000001");
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void ranksTheTeachersWorksOnTheCourse() {
        // nothing in the app makes this call yet: the test makes the component's call (ComponentCaller) as its caller would
        ComponentCaller.Companion.skipTecherOpusActivity(201);
        s.app.settle();
        assertTrue(s.app.describe(), s.app.current() instanceof TeacherOpusActivity);
        String texts = s.app.texts();
        assertTrue(texts, texts.contains("李老师") && texts.contains("王老师"));
        assertTrue(texts, texts.indexOf("李老师") < texts.indexOf("王老师"));
        assertTrue(texts, texts.contains("北京市朝阳区实验小学"));
        // a student's work is not a teacher's
        assertTrue(texts, !texts.contains("小明"));
    }
}
