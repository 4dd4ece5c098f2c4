/*
 * Tests daily tasks for a user logged in through HomeStart against a StubServer that is reset
 * before each test. The first test opens the tasks screen twice and counts the sign-ins the server
 * stored. The second creates a work, shares it through WeChat and reads the task counts. The third
 * checks how the rows of the task list are spaced.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.component_home.ui.DailyTasksActivity;
import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/**
 * Daily tasks: opening them signs the user in for today, once; the week record and the tasks
 * show, with the user's works and today's shares counted.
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
        // Opening the screen stores exactly one sign-in, dated today in ISO form.
        assertEquals(Collections.singletonList(LocalDate.now().toString()), server.state().signInDays(HomeStart.PHONE));
        String texts = app.texts();
        assertTrue(texts, texts.contains("今天"));
        assertTrue(texts, texts.contains("分享作品"));

        app.back();
        while (app.dialog() != null || app.current() instanceof DailyTasksActivity) app.back();
        app.click("taskClick").waitFor(1000);
        assertTrue(app.current() instanceof DailyTasksActivity);
        // The second opening on the same day adds no second sign-in.
        assertEquals("signed in once today", 1, server.state().signInDays(HomeStart.PHONE).size());
    }

    @Test
    public void aWorkAndItsShareCount() throws Exception {
        // Giving the user a work completes the upload-a-work task.
        server.state().addOpus(HomeStart.PHONE, "语文一年级上", "第一课 春天", "春天来了，小草绿了。", 1);
        // with WeChat on the phone the work's share goes out, and the app reports it
        AppDriver.installWeChat();
        app.click("llMine").tap("我的作品").tap("第一课 春天");
        ArrayList<View> share = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION also matches views whose content description
        // contains 分享, so the share control is found even if it shows no text.
        app.current().getWindow().getDecorView().findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        app.press(share.get(0));
        while (app.dialog() != null || !(app.current() instanceof HomeActivity)) app.back();

        app.click("llHome").click("taskClick").waitFor(1000);
        // 上传第一个作品 done: the newbie card, which lists only open tasks, is gone
        assertEquals(app.texts(), View.GONE, app.view("cvNovice").getVisibility());
        // The single share made today shows as 1/1 on the share task.
        assertTrue(app.texts(), app.texts().contains("#tvTitle 分享作品\n#tvTip 完成奖励经验 +20，1/1"));
    }

    @Test
    public void theTaskDividersHaveTheirOwnSpaceBelowEachRow() {
        app.click("taskClick").waitFor(1000);
        RecyclerView tasks = (RecyclerView) app.view("rvTask");
        View row = tasks.getChildAt(0);
        // Each task row gets spacing from the item decoration below it but none on its right side.
        assertTrue(tasks.getLayoutManager().getBottomDecorationHeight(row) > 0);
        assertEquals(0, tasks.getLayoutManager().getRightDecorationWidth(row));
    }
}
