/*
 * Tests Discover against the shared StubServer: setUp resets it, adds two users and logs in
 * through HomeStart, and the test adds works, flowers and experience values before switching the
 * Discover tabs. Each ranking is read as plain text from app.texts(), so which names and titles
 * appear is checked with contains and their order with indexOf. Tapping a ranked name leads to
 * that user's works screen, and coming back leads on to the newest works.
 */
package com.telnorel.component_home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.HomeStart;
import com.telnorel.component_home.ui.MyOpusActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * Discover: the four rankings and the newest works, computed from the works and flowers the
 * stand-in holds; a ranked user opens that user's works.
 */
@RunWith(AppTestRunner.class)
public class DiscoverTest {
    static final String RED = "13800000002";
    static final String GREEN = "13800000003";
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
        server.state().addUser(RED, "abc123", "小红");
        server.state().addUser(GREEN, "abc123", "小绿");
        app = HomeStart.loggedIn(server);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void rankingsNewestWorksAndAUsersWorks() {
        // The third work is added with 0 where the other two have 1, and it is the one the newest
        // list must not show.
        int moon = server.state().addOpus(RED, "唐诗三百首", "静夜思", "床前明月光", 1);
        int spring = server.state().addOpus(GREEN, "唐诗三百首", "春晓", "春眠不觉晓", 1);
        server.state().addOpus(GREEN, null, "我的日记", "今天天气很好", 0);
        server.state().addFlower(HomeStart.PHONE, moon, 1);
        server.state().addFlower(GREEN, moon, 1);
        // Flower counts on the second work total 3 + 5 + 0 = 8 against 1 + 1 = 2 on the first, so
        // the all-time ranking puts 小绿 before 小红.
        server.state().addFlower(HomeStart.PHONE, spring, 3);
        server.state().addFlower(RED, spring, 5);
        server.state().addUser("13800000004", "abc123", "小蓝");
        server.state().addFlower("13800000004", spring, 0);
        // Experience 250 against 120 puts 小绿 ahead in the level ranking.
        server.state().setEmpiricValue(GREEN, 250);
        server.state().setEmpiricValue(RED, 120);

        app.click("llDiscover").settle();
        // yesterday's flowers: only 小红's work got some
        String daily = app.texts();
        assertTrue(daily, daily.contains("小红") && !daily.contains("小绿"));
        app.click("onSelectYesterday");
        String works = app.texts();
        assertTrue(works, works.contains("静夜思") && !works.contains("春晓"));
        app.click("onSelectTopLike");
        String all = app.texts();
        assertTrue(all, all.indexOf("小绿") >= 0 && all.indexOf("小绿") < all.indexOf("小红"));
        app.click("onSelectEmp");
        String levels = app.texts();
        assertTrue(levels, levels.contains("3 LV3读者") && levels.indexOf("小绿") < levels.indexOf("小红"));

        // A ranked name opens MyOpusActivity for that user, listing her work and not the other
        // user's.
        app.tap("小红");
        assertTrue(app.describe(), app.current() instanceof MyOpusActivity);
        String hers = app.texts();
        assertTrue(hers, hers.contains("t\u0101的作品") && hers.contains("静夜思") && !hers.contains("春晓"));
        // Waits for the works screen to finish loading before going back, so the return lands on a
        // settled Discover.
        HomeStart.settled(app).back();

        app.click("onSelectNew");
        String newest = app.texts();
        // The work added later comes first in the newest list.
        assertTrue(newest, newest.contains("春晓") && newest.contains("静夜思") && newest.indexOf("春晓") < newest.indexOf("静夜思"));
        assertFalse("private works are not shown", newest.contains("我的日记"));
    }
}
