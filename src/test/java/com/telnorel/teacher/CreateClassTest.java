package com.telnorel.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.CreateClassActivity;
import com.telnorel.teacher.ui.SearchSchoolActivity;
import com.telnorel.teacher.ui.SelectGradeActivity;
import com.telnorel.teacher.ui.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * J33: creating a class: region, a school of that region, grade and class, the teacher's name;
 * then the teacher home. An incomplete form is refused.
 */
@RunWith(AppTestRunner.class)
// a tall screen, so that the lists below the calendar and headers get room to show their rows
@Config(qualifiers = "w360dp-h2400dp")
public class CreateClassTest {
    private TeacherSession s;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        s.loginAs("13800000001").teacherAction("create_classroom", null);
        assertTrue(s.app.describe(), s.app.current() instanceof CreateClassActivity);
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void anIncompleteFormIsRefused() {
        int classes = s.server.state().rows("classes").size();
        s.click("tvAreaSel").clickText("确定");
        s.click("tvFinish");
        assertEquals("请输入完整数据", s.app.toast());
        assertEquals(classes, s.server.state().rows("classes").size());
    }
}
