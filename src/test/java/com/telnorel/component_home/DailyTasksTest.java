package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.ui.DailyTasksActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;
import java.util.Collections;

import stubserver.StubServer;

/**
 * J18 daily tasks: opening them signs the user in for today, once; the week record and the tasks
 * show.
 */
@RunWith(AppTestRunner.class)
public class DailyTasksTest {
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
    public void openingSignsInOncePerDay() {
        app.click("taskClick").waitFor(1000);
        assertTrue(app.current() instanceof DailyTasksActivity);
        assertEquals(Collections.singletonList(LocalDate.now().toString()), server.state().signInDays(HomeStart.PHONE));
        String texts = app.texts();
        assertTrue(texts, texts.contains("今天"));
        assertTrue(texts, texts.contains("分享作品"));

        app.back();
        while (app.dialog() != null || app.current() instanceof DailyTasksActivity) app.back();
        app.click("taskClick").waitFor(1000);
        assertTrue(app.current() instanceof DailyTasksActivity);
        assertEquals("signed in once today", 1, server.state().signInDays(HomeStart.PHONE).size());
    }
}
