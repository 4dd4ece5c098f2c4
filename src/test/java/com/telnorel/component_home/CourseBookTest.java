package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import stubserver.StubServer;

/**
 * Open a book from the home tab: its catalogue (kinds, courses, the members' label), no VIP
 * badge on a free book; a course opens the study screen and counts as learned.
 */
@RunWith(AppTestRunner.class)
public class CourseBookTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void aBookShowsItsCatalogueAndACourseOpens() {
        server.reset();
        app = CourseStart.loggedIn(server, false);
        // the home tab counts the book's courses
        assertTrue(app.texts(), app.texts().contains("#tvCourseNum1 4篇"));
        app.tap("部编版语文一年级上册");
        assertTrue(app.describe(), app.current() instanceof CourseCatalogueActivity);
        String texts = app.texts();
        assertTrue(texts, texts.contains("#tvName 第一单元") && texts.contains("#tvTitle 秋天") && texts.contains("#tvTitle 小小的船"));
        assertTrue(texts, texts.contains("目录") && texts.contains("简介"));
        assertEquals(View.GONE, app.view("ivVip").getVisibility());

        CourseStart.tapCourse(app, "江南");
        // a members' course: its label shows in the catalogue; the study screen opens all the same
        assertTrue(app.describe(), app.current() instanceof TSXLDCActivity);
        assertEquals(1004, app.current().getIntent().getExtras().getInt("courseId"));
        app.back();
        assertTrue(app.texts(), app.texts().contains("#tvFreeFlag 会员"));

        CourseStart.tapCourse(app, "秋天");
        assertTrue(app.describe(), app.current() instanceof TSXLDCActivity);
        assertEquals(1001, app.current().getIntent().getExtras().getInt("courseId"));
        assertTrue(app.texts(), app.texts().contains("#tv_title 示范朗读"));
        Map<String, Object> learned = server.state().rows("learned").get(1);
        assertEquals("秋天", learned.get("courseName"));
        assertEquals("部编版语文一年级上册", learned.get("bookName"));
    }
}
