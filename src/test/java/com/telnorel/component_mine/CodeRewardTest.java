/*
 * Checks the reward list and the activation-code screen for a logged-in user, reached through
 * MineApp's mineModule actions. A prize seeded on the stub server is shown with its code, and 去使用
 * carries that code into the code screen. Both a carried code and a typed code get the
 * invalid-code toast. memberFlag reads the user's mobileMemberFlag from the server, and it stays
 * zero to show no membership was granted.
 */
package com.telnorel.component_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telnorel.component_mine.ui.CDKEYActivity;
import com.telnorel.component_mine.ui.MyRewardActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import stubserver.StubServer;

/**
 * Rewards list, and activation codes - typed or from a reward - are refused.
 */
@RunWith(AppTestRunner.class)
public class CodeRewardTest {
    private final StubServer server = StubServer.shared();
    private final MineApp mine = new MineApp(server);
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
        app = mine.loggedIn("小明");
    }

    @After
    public void tearDown() {
        mine.close();
    }

    /**
     * Reads the flag as a Number because the server stores JSON numbers.
     */
    private int memberFlag() {
        Map<String, Object> user = server.state().user(MineApp.PHONE);
        return ((Number) user.get("mobileMemberFlag")).intValue();
    }

    @Test
    public void aRewardsCodeGoesToTheCodeScreenAndIsRefused() {
        server.state().addPrize(MineApp.PHONE, "畅读会员7天", 2, "VIP7ABCD", "每日签到");
        mine.open("mine_reward_activity");
        assertTrue(app.current() instanceof MyRewardActivity);
        String shown = app.texts();
        assertTrue(shown, shown.contains("畅读会员7天") && shown.contains("VIP7ABCD"));

        // Using the reward opens the code screen with the prize's code already filled into etKey.
        app.tap("去使用");
        assertTrue(app.current() instanceof CDKEYActivity);
        assertEquals("VIP7ABCD", ((EditText) app.view("etKey")).getText().toString());
        app.click("tvConfirm");
        assertEquals("兑换码无效", app.toast());
        // The screen stays open after the refusal.
        assertTrue(app.current() instanceof CDKEYActivity);
        assertEquals(0, memberFlag());
    }

    @Test
    public void aTypedCodeIsRefused() {
        mine.open("mine_cdkey_activity");
        assertTrue(app.current() instanceof CDKEYActivity);
        // The typed code is not one the server accepts.
        app.type("etKey", "ABCD1234").click("tvConfirm");
        assertEquals("兑换码无效", app.toast());
        assertEquals(0, memberFlag());
    }
}
