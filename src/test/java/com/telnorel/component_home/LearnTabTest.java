/*
 * Opens a course from the home tab and backs out twice to home. It then checks that the learn tab
 * shows that course's book with the course marked as last studied, and that tapping another course
 * opens its read screen with that course's own id.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * The learn tab continues the book last studied, the last course marked; a course opens.
 */
@RunWith(AppTestRunner.class)
public class LearnTabTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void theLastBookIsContinued() {
        server.reset();
        app = CourseStart.loggedIn(server, false);
        CourseStart.openCourse(app, "部编版语文一年级上册", "小小的船");
        app.back();
        app.back();
        assertTrue(app.describe(), app.current() instanceof HomeActivity);
        app.click("llLearn").waitFor(500);
        String texts = app.texts();
        assertTrue(texts, texts.contains("#tv_title 部编版语文一年级上册"));
        // texts() gives one "#id text" line per view, so a tips line directly after 小小的船's title
        // marks it as last studied, while 秋天 must have no such line.
        assertTrue(texts, texts.contains("#tvTitle 小小的船\n#tvTips 上次学到"));
        assertTrue(texts, !texts.contains("#tvTitle 秋天\n#tvTips"));

        CourseStart.tapCourse(app, "秋天");
        assertTrue(app.describe(), app.current() instanceof TSXLDCActivity);
        assertEquals(1001, app.current().getIntent().getExtras().getInt("courseId"));
    }
}
