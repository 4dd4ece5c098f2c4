package com.privifen.component_student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privifen.component_student.ui.JoinClassActivity;
import com.privifen.component_student.ui.MyClassActivity;
import com.telnorel.component_home.HomeStart;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;

import java.util.Arrays;
import java.util.List;

/**
 * A student joins a class, from the class tab, with the child's name and the invitation
 * code; a wrong code is refused.
 */
@RunWith(AppTestRunner.class)
public class JoinClassTest {
    private StudentFixture f;

    @Before
    public void setUp() {
        f = new StudentFixture();
    }

    @After
    public void tearDown() {
        f.close();
    }

    /** The class tab of a parent whose child is in no class yet: 我是学生 opens the join screen. */
    private void openJoin() {
        f.openClassHome();
        HomeStart.settled(f.app.click("onStudentClick"));
        assertTrue(f.app.describe(), f.app.current() instanceof JoinClassActivity);
    }

    @Test
    public void joinsWithTheChildsNameAndTheCode() {
        openJoin();
        f.app.type("etName", "小明").type("etCode", f.code).click("tvFinish");
        assertEquals("加入成功", f.app.toast());
        assertEquals(Arrays.asList("王老师", "小明"), f.server.state().classMembers(f.code));
        // the joined class is the current one, cached with the student's membership
        List<MyClassListBean> cached = LitePal.findAll(MyClassListBean.class);
        assertEquals(1, cached.size());
        assertTrue(cached.get(0).isStudent);
        assertEquals("小明", cached.get(0).userName);
        assertEquals(cached.get(0).classId, LitePal.findLast(UserLoginInfoBean.class).currentClassId);
        // every screen but the home screen closes; the app then opens the class home from there
        assertTrue(f.app.describe(), f.app.current() instanceof MyClassActivity);
    }

    @Test
    public void aWrongCodeIsRefused() {
        openJoin();
        f.app.type("etName", "小明").type("etCode", "ZZZZZZ").click("tvFinish");
        assertEquals("邀请码不存在", f.app.toast());
        assertEquals(Arrays.asList("王老师"), f.server.state().classMembers(f.code));
        assertTrue(f.app.current() instanceof JoinClassActivity);
    }
}
