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
    public void createsAClassAndOpensItsHome() {
        s.click("tvAreaSel").clickText("确定");
        // the first district of the region data: 北京市 北京市 东城区
        assertTrue(s.app.texts(), s.app.texts().contains("北京市-北京市-东城区"));

        s.click("tvSchoolSel");
        assertTrue(s.app.describe(), s.app.current() instanceof SearchSchoolActivity);
        String schools = s.app.texts();
        assertTrue(schools, schools.contains("北京市海淀区实验小学") && !schools.contains("广州市越秀区东风东路小学"));
        s.tapRow("recyclerView", 0, null);
        assertTrue(s.app.describe(), s.app.current() instanceof CreateClassActivity);

        s.click("tvClassSel");
        assertTrue(s.app.describe(), s.app.current() instanceof SelectGradeActivity);
        s.tapRow("rv_left", 2, null).tapRow("rv_right", 1, null).click("tvConfirm");
        assertTrue(s.app.texts(), s.app.texts().contains("三年级 2班"));

        s.click("etName");
        s.app.type("etInput", "王老师").click("tvConfirm");
        s.click("tvFinish");
        assertEquals("创建班级成功", s.app.toast());
        Map<String, Object> clazz = s.row("classes", "name", "2班");
        assertEquals("北京市海淀区实验小学", clazz.get("school"));
        assertEquals(3.0, clazz.get("grade"));
        assertEquals("110101", clazz.get("city"));
        assertEquals(6, clazz.get("invitationCode").toString().length());
        assertTrue(s.app.describe(), s.app.current() instanceof TeacherMainActivity);
    }

    @Test
    public void anIncompleteFormIsRefused() {
        s.click("tvAreaSel").clickText("确定");
        s.click("tvFinish");
        assertEquals("请输入完整数据", s.app.toast());
        assertTrue(s.server.state().rows("classes").isEmpty());
    }
}
