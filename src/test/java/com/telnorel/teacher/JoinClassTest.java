package com.telnorel.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.example.baselibrary.data.prefs.PreferencesManager;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.JoinClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * J34: a teacher joins a class with its invitation code; a wrong code is refused.
 */
@RunWith(AppTestRunner.class)
public class JoinClassTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;
    private String code;

    @Before
    public void setUp() {
        server.reset();
        server.state().addUser("13800000001", "123456", "王老师");
        server.state().addUser("13800000002", "123456", "李老师");
        code = server.state().addClass("13800000001", "王老师", "2班", "北京市海淀区实验小学", 0);
        String token = server.state().issueToken(server.state().userByMobile("13800000002"));
        // what login keeps: the token in the preferences and the user in the database
        PreferencesManager.getInstance().put("token", token);
        UserLoginInfoBean login = new UserLoginInfoBean();
        login.userId = server.state().userByMobile("13800000002").get("id").getAsInt();
        login.save();
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void openJoin() {
        // the home screen the class tab calls from; the teacher's class home opens from it after joining
        app.open(new Intent(app.app, HomeActivity.class));
        CC.obtainBuilder("teacherModule").setActionName("teacher_join_activity").setContext(app.app).build().callAsync();
        app.settle();
        assertTrue(app.current() instanceof JoinClassActivity);
    }

    @Test
    public void joinsWithTheInvitationCode() {
        openJoin();
        app.type("etName", "李老师").type("etCode", code).click("tvFinish").settle();
        assertEquals(Arrays.asList("王老师", "李老师"), server.state().classMembers(code));
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.describe(), app.current() instanceof com.telnorel.teacher.ui.TeacherMainActivity);
    }

    @Test
    public void aWrongCodeIsRefused() {
        openJoin();
        app.type("etName", "李老师").type("etCode", "ZZZZZZ").click("tvFinish").settle();
        assertEquals(Arrays.asList("王老师"), server.state().classMembers(code));
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
    }
}
