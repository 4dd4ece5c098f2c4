package com.telnorel.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.HomeStart;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.EditClassActivity;
import com.telnorel.teacher.ui.EditTextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

/**
 * The class tab of the teacher home: members, removing a student or a teacher, handing the
 * class over, editing the class and leaving it.
 */
@RunWith(AppTestRunner.class)
public class ManageClassTest {
    private TeacherSession s;
    private String code;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        s.server.state().addUser("13800000002", "123456", "李老师");
        s.server.state().addUser("13800000003", "123456", "小明");
        s.server.state().addUser("13800000004", "123456", "小红");
        code = s.server.state().addClass("13800000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        s.server.state().addClass("13800000002", "李老师", "1班", "北京市朝阳区实验小学", 0);
        s.server.state().addStudent(code, "13800000003", "小明");
        s.server.state().addStudent(code, "13800000004", "小红");
    }

    @After
    public void tearDown() {
        s.close();
    }

    /** The teacher's class home from the class tab, then its class page; another class of the teacher's is picked there. */
    private void openClassTab(String mobile, int classRow) {
        s.loginAs(mobile).classTab().app.click("tvGrade");
        if (classRow > 0) {
            HomeStart.tapRow(s.app.click("tvGcClassName"), "rv", classRow, null);
        }
    }

    @Test
    public void removesAStudent() {
        openClassTab("13800000001", 0);
        assertTrue(s.app.texts(), s.app.texts().contains("小明") && s.app.texts().contains("小红"));

        // rows: 老师 header, 王老师, line, 学生 header, 小明, 小红
        HomeStart.tapRow(s.app, "rv", 4, "tvRmStudent");
        assertTrue(s.app.texts(), s.app.texts().contains("确定将 小明 从北京市海淀区实验小学 年级（2）班 中移出？"));
        s.app.click("tvConfirm");
        assertEquals("移除成功", s.app.toast());
        assertEquals(Arrays.asList("王老师", "小红"), s.server.state().classMembers(code));
        assertTrue(s.app.texts(), !s.app.texts().contains("小明"));
    }

    @Test
    public void handsTheClassOverToAnotherTeacher() {
        joinAsTeacher();
        openClassTab("13800000001", 0);
        // rows: 老师 header, 王老师, 李老师, ...
        HomeStart.tapRow(s.app, "rv", 2, "ivOpera").tap("转让管理权");
        assertTrue(s.app.texts(), s.app.texts().contains("确定将班级管理权转让给 李老师 吗？"));
        s.app.click("tvConfirm");
        assertEquals("转让成功", s.app.toast());
        assertEquals(1.0, member("李老师").get("isManager"));
        assertEquals(0.0, member("王老师").get("isManager"));
    }

    @Test
    public void removesATeacherWhoseHomeworkKeepsTheName() {
        joinAsTeacher();
        s.server.state().assignHomework("13800000002", code, 101, "大青树下的小学", 1, "");
        openClassTab("13800000001", 0);
        // rows: 老师 header, 王老师, 李老师, ...
        HomeStart.tapRow(s.app, "rv", 2, "ivOpera").tap("移除成员");
        s.app.click("tvConfirm");
        assertEquals("移除成功", s.app.toast());
        assertEquals(Arrays.asList("王老师", "小明", "小红"), s.server.state().classMembers(code));

        // the class news still names who set the homework
        s.app.click("tvDynamic");
        assertTrue(s.app.texts(), s.app.texts().contains("布置了朗读作业") && s.app.texts().contains("李老师"));
    }

    @Test
    public void editsTheTeachersNameAndLeavesTheClass() {
        joinAsTeacher();
        // 李老师 teaches his own class too; row 1 of his list is the joined class
        openClassTab("13800000002", 1);
        s.app.click("tvEditClass");
        assertTrue(s.app.describe(), s.app.current() instanceof EditClassActivity);
        assertTrue(s.app.texts(), s.app.texts().contains(code));
        assertTrue(s.app.texts(), s.app.texts().contains("退出班级"));

        s.app.click("etName");
        assertTrue(s.app.describe(), s.app.current() instanceof EditTextActivity);
        s.app.type("etInput", "李明老师");
        s.app.click("tvConfirm");
        assertTrue(s.app.describe(), s.app.current() instanceof EditClassActivity);
        assertEquals("修改成功", s.app.toast());
        assertEquals("李明老师", member("李明老师").get("name"));

        s.app.click("tvFinish").click("tvConfirm");
        assertEquals("退出成功", s.app.toast());
        assertEquals(Arrays.asList("王老师", "小明", "小红"), s.server.state().classMembers(code));
    }

    /** 李老师 joins the class with its code, as the teacher's join screen does. */
    private void joinAsTeacher() {
        s.server.state().joinAsTeacher(code, "13800000002", "李老师");
    }

    /** The member of this class with that name. */
    private java.util.Map<String, Object> member(String name) {
        for (java.util.Map<String, Object> m : s.server.state().rows("members")) {
            if (name.equals(m.get("name")) && ((Number) m.get("classesId")).intValue() == s.classId(code)) return m;
        }
        return null;
    }
}
