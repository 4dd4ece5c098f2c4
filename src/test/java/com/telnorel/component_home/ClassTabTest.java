/*
 * Tests the class tab for a user who is logged in through HomeStart against the shared StubServer,
 * which is reset before each test. The first test chooses the teacher role, goes back, and then
 * chooses the student role, checking after each choice the screen that opens and the identity the
 * server stored. The second test gives the user a class first, so the tab goes directly to that
 * class's home.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.teacher.ui.CreateClassActivity;
import com.telnorel.teacher.ui.TeacherMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * The class tab: a user without classes chooses a role, which is kept and leads to creating a
 * class (teacher) or joining one (student); a teacher with a class lands on its home.
 */
@RunWith(AppTestRunner.class)
public class ClassTabTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
        app = HomeStart.loggedIn(server);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void theChosenRoleLeadsToItsClassScreen() {
        HomeStart.settled(app.click("llPublish"));
        assertTrue(app.texts(), app.texts().contains("我是老师"));

        HomeStart.settled(app.click("onTeacherClick"));
        assertTrue(app.describe(), app.current() instanceof CreateClassActivity);
        // Choosing teacher stores identity 2 on the server, read back as a Double.
        assertEquals(2.0, server.state().user(HomeStart.PHONE).get("identity"));

        app.back();
        // Going back must land on the home screen with the role choice still available.
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof HomeActivity);
        HomeStart.settled(app.click("onStudentClick"));
        assertTrue(app.describe(), app.current() instanceof com.privifen.component_student.ui.JoinClassActivity);
        // The later student choice overwrites the identity with 1.
        assertEquals(1.0, server.state().user(HomeStart.PHONE).get("identity"));
    }

    @Test
    public void aTeacherWithAClassLandsOnItsHome() {
        // The logged-in user is made the teacher of a class before the tab is opened.
        server.state().addClass(HomeStart.PHONE, "王老师", "2班", "北京市海淀区实验小学", 0);
        HomeStart.settled(app.click("llPublish"));
        assertTrue(app.describe(), app.current() instanceof TeacherMainActivity);
    }
}
