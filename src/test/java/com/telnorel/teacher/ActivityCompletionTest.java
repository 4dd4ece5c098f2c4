package com.telnorel.teacher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.ActivitiesDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The winter challenge's completion in the class, per level, from the homework tab's banner.
 */
@RunWith(AppTestRunner.class)
public class ActivityCompletionTest {
    private TeacherSession s;

    @Before
    public void setUp() {
        s = new TeacherSession();
        s.server.state().addUser("13800000001", "123456", "王老师");
        s.server.state().addUser("13800000003", "123456", "小明");
        s.server.state().addUser("13800000004", "123456", "小红");
        String code = s.server.state().addClass("13800000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        s.server.state().addStudent(code, "13800000003", "小明");
        s.server.state().addStudent(code, "13800000004", "小红");
        // the back office shows the winter challenge to this class
        s.server.state().setClassFlags(code, false, 1);
        s.server.state().passHurdle("13800000003", 11, 91);
        s.loginAs("13800000001").classTab();
    }

    @After
    public void tearDown() {
        s.close();
    }

    @Test
    public void showsWhoPassedTheFirstLevel() {
        s.app.click("ivWinterHoliday");
        assertTrue(s.app.describe(), s.app.current() instanceof ActivitiesDetailActivity);
        String texts = s.app.texts();
        assertTrue(texts, texts.contains("本班已有1人通过本关"));
        assertTrue(texts, texts.contains("通过率：50%"));
        // the 已完成 page lists 小明 with his score, the 未完成 page beside it 小红
        assertTrue(texts, texts.contains("小明") && texts.contains("91"));
        assertTrue(texts, texts.indexOf("小红") > texts.indexOf("91"));
        assertFalse(texts, texts.indexOf("小明") > texts.indexOf("小红"));
    }
}
