/*
 * Tests deep links opened while the app is running for a user logged in through HomeStart, with a
 * second user, a teacher, added to the reset StubServer. follow() opens a route under the app's
 * scheme, in which the first path segment picks the page and the query carries its parameters, and
 * then waits. Each test checks the screen that opens and, where there is one, the id it received.
 * The last test deletes the stored login first, so the link has to pass through the login screen.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.component_home.ui.VoiceCardInfoActivity;
import com.telnorel.component_login.ui.Login2Activity;
import com.telnorel.component_mine.ui.InviteBindActivity;
import com.telnorel.component_mine.ui.OpusDetailActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;

import stubserver.StubServer;

/**
 * Deep links and share links: each page type opened as a link from outside the app, after the
 * app's start and login, and a link opened while logged out.
 */
@RunWith(AppTestRunner.class)
public class DeepLinkTest {
    private final StubServer server = StubServer.shared();
    /**
     * A user other than the one logged in, who owns the works and classes that the links point to.
     */
    private static final String TEACHER = "13900000009";
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
        server.state().addUser(TEACHER, "abc123", "王老师");
        app = HomeStart.loggedIn(server);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private AppDriver follow(String route) {
        app.openLink("langlangreading://com.telnorel.langlangreading:200/" + route);
        // The 1100 ms wait lets the link be handled and the target screen open before the test
        // checks it.
        return app.waitFor(1100);
    }

    @Test
    public void workLinkOpensTheWorksDetail() {
        // The work belongs to the other user, so the link opens someone else's work.
        int opusId = server.state().addOpus(TEACHER, "语文一年级上册", "秋天", "天气凉了", 1);
        follow("1?opusId=" + opusId);
        assertTrue(app.describe(), app.current() instanceof OpusDetailActivity);
        assertEquals(opusId, app.current().getIntent().getExtras().getInt("opusId"));
    }

    @Test
    public void invitationLinksOpenTheJoinScreenWithTheCode() {
        String code = server.state().addClass(TEACHER, "王老师", "一班", "实验小学", 0);
        follow("2?code=" + code);
        // Route 2 opens the teacher's join screen with the code filled in.
        assertTrue(app.describe(), app.current() instanceof com.telnorel.teacher.ui.JoinClassActivity);
        assertTrue(app.texts().contains(code));

        follow("3?code=" + code);
        // Route 3 opens the student's join screen for the same code.
        assertTrue(app.describe(), app.current() instanceof com.privifen.component_student.ui.JoinClassActivity);
        assertTrue(app.texts().contains(code));
    }

    @Test
    public void invitationToAClassAlreadyJoinedOpensThatClass() {
        // Here the logged-in user created the class and is therefore already in it.
        String code = server.state().addClass(HomeStart.PHONE, "王老师", "一班", "实验小学", 0);
        follow("3?code=" + code);
        assertEquals("您已加入本班级", app.toast());
        // The already-joined case skips the join screen and opens the teacher's class home.
        assertTrue(app.describe(), app.current() instanceof com.telnorel.teacher.ui.TeacherMainActivity);
    }

    @Test
    public void taskListLinkOpensTheClassWithThatId() {
        String code = server.state().addClass(TEACHER, "王老师", "一班", "实验小学", 0);
        // The logged-in user's child is added to the other teacher's class so that the user can
        // open it.
        server.state().addStudent(code, HomeStart.PHONE, "小明");
        // The class id is looked up from the server's classes rows by matching the invitation
        // code.
        int classesId = ((Number) server.state().rows("classes").stream()
                .filter(c -> code.equals(c.get("invitationCode"))).findFirst().get().get("id")).intValue();
        follow("4?classesId=" + classesId);
        assertTrue(app.describe(), app.current() instanceof com.privifen.component_student.ui.MyClassActivity);
        // Following the link also makes that class the current class in the stored login.
        assertEquals(Integer.valueOf(classesId), LitePal.findLast(UserLoginInfoBean.class).getCurrentClassId());
    }

    @Test
    public void bindChildLinkOpensTheInviteScreen() {
        // Route 5 takes its data from the query parameters, and the teacher's name from them
        // appears on screen.
        follow("5?studentId=7&teacher=王老师&studentName=小红&photo=p.png");
        assertTrue(app.describe(), app.current() instanceof InviteBindActivity);
        assertTrue(app.texts().contains("王老师"));
    }

    @Test
    public void voiceCardLinkOpensTheCard() {
        int opusId = server.state().addOpus(TEACHER, "语文一年级上册", "秋天", "天气凉了", 1);
        follow("7?opusId=" + opusId);
        assertTrue(app.describe(), app.current() instanceof VoiceCardInfoActivity);
        assertEquals(opusId, app.current().getIntent().getExtras().getInt("opusId"));
    }

    @Test
    public void homeLinkWithoutParametersOpensHome() {
        // Route 6 needs no parameters.
        follow("6");
        assertTrue(app.describe(), app.current() instanceof HomeActivity);
    }

    @Test
    public void linkWhileLoggedOutAsksForLoginFirst() {
        // Deleting the stored login means the app is treated as logged out when the link arrives.
        LitePal.deleteAll(UserLoginInfoBean.class);
        int opusId = server.state().addOpus(TEACHER, "语文一年级上册", "秋天", "天气凉了", 1);
        follow("1?opusId=" + opusId);
        assertTrue(app.describe(), app.current() instanceof Login2Activity);
        app.type("etPhone", HomeStart.PHONE).type("etPwd", "abc123").click("tvLogin").waitFor(1500);
        // After logging in, the app continues to the linked work.
        assertTrue(app.describe(), app.current() instanceof OpusDetailActivity);
    }
}
