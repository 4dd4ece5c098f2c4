/*
 * Checks the mine tab for a user logged in through HomeStart and given one message and one work on
 * the server before the tab first opens. opens() taps a row, checks the class of the activity it
 * opened, presses back and waits for loading to settle, so every row is tried from the same tab
 * state. The second test holds the server state's lock so the rewards request cannot be answered
 * while back is pressed.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.baselibrary.widget.LoadUtil;
import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.component_mine.ui.CDKEYActivity;
import com.telnorel.component_mine.ui.LearningRecordActivity;
import com.telnorel.component_mine.ui.MineInfoActivity;
import com.telnorel.component_mine.ui.MsgActivity;
import com.telnorel.component_mine.ui.MyOpusActivity;
import com.telnorel.component_mine.ui.MyOrderActivity;
import com.telnorel.component_mine.ui.MyRewardActivity;
import com.telnorel.component_mine.ui.SettingActivity;
import com.telnorel.component_mine.ui.VipInfoActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import stubserver.StubServer;

/**
 * The mine tab: the user's name, level and counts, the unread dot, and where each row and
 * command leads.
 */
@RunWith(AppTestRunner.class)
public class MineTabTest {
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

    private String text(String idName) {
        return ((TextView) app.view(idName)).getText().toString();
    }

    /** Taps the view as a person would: it has to be on the screen. */
    private void tapOnScreen(String idName) {
        AppDriver.onScreen(app.view(idName));
        app.click(idName);
    }

    /** Opens a row or command, checks the screen it leads to, and comes back to the tab. */
    private void opens(Runnable tap, Class<? extends Activity> target) {
        tap.run();
        app.settle();
        assertTrue(app.describe(), target.isInstance(app.current()));
        app.back();
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof HomeActivity);
    }

    @Test
    public void showsTheUserAndLeadsToEachScreen() {
        // The message and the work are added before the tab is first opened, so its first load
        // finds one unread message and one work.
        server.state().addMessage(HomeStart.PHONE, "作业提醒", "王老师布置了新的朗读作业");
        server.state().addOpus(HomeStart.PHONE, "语文一年级上", "第一课 春天", "春天来了，小草绿了。", 1);
        HomeStart.settled(app.click("llMine"));

        assertEquals("小明", text("tvName"));
        // Level and counts follow the data seeded above: one work, no flowers.
        assertEquals("1", text("tvLv"));
        assertEquals("立即开通", text("tvVipState"));
        assertEquals("1", text("tvWorksNum"));
        assertEquals("0", text("tvFlowerNum"));
        // The dot shows while the seeded message is unread.
        assertEquals(View.VISIBLE, app.view("viewMsg").getVisibility());

        opens(() -> tapOnScreen("ivMsg"), MsgActivity.class);
        assertEquals(View.GONE, app.view("viewMsg").getVisibility());
        // Opening the messages marks them read on the server: its single message now has flag 1,
        // and the dot is gone once the tab is shown again.
        assertEquals(Arrays.asList(1), server.state().messageReadFlags(HomeStart.PHONE));

        opens(() -> app.tap("我的作品"), MyOpusActivity.class);
        opens(() -> app.tap("我的奖励"), MyRewardActivity.class);
        opens(() -> app.tap("我的订单"), MyOrderActivity.class);
        opens(() -> app.tap("激活码"), CDKEYActivity.class);
        opens(() -> tapOnScreen("ivSetting"), SettingActivity.class);
        opens(() -> tapOnScreen("clInfo"), MineInfoActivity.class);
        opens(() -> tapOnScreen("ivMember"), VipInfoActivity.class);
        opens(() -> app.click("tvLearnRecords"), LearningRecordActivity.class);
    }

    @Test
    public void backClosesTheLoadingDialogAndStaysOnTheScreen() {
        HomeStart.settled(app.click("llMine"));
        // the backend answers late (its handlers wait for the state's lock): the rewards load while back is pressed
        synchronized (server.state()) {
            app.tap("我的奖励");
            assertTrue(app.describe(), app.dialog() instanceof LoadUtil);
            app.back();
            assertNull(app.dialog());
            assertTrue(app.describe(), app.current() instanceof MyRewardActivity);
        }
        // Once the lock is released the request completes, and its late answer must leave
        // MyRewardActivity open.
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof MyRewardActivity);
    }
}
