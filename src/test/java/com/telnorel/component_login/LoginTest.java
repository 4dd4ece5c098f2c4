/*
 * Drives login-related flows from a fresh app start, reaching the login screen through
 * HomeStart.toLogin. The flows are password login, input validation, WeChat login with WeChat's
 * side played by the test, phone binding, registration and password reset. Results are checked in
 * three places: toasts, the stub server's user table, and the LitePal table of stored logins with
 * the token kept in preferences. weChatLogin needs the login screen on top, and WeChat marked
 * installed first, because without it the app only shows a not-installed toast.
 */
package com.telnorel.component_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.baselibrary.data.prefs.PreferencesManager;
import com.telnorel.component_login.ui.BindPhoneActivity;
import com.telnorel.component_home.HomeStart;
import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.component_login.ui.ForgetPwdActivity;
import com.telnorel.component_login.ui.LoginActivity;
import com.telnorel.component_login.ui.RegisterActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;

import stubserver.StubServer;

/**
 * Routing, log in, WeChat login (WeChat's part played by the test) and binding a phone,
 * register, forgotten password: from the app's start.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000001";
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
    }

    @After
    public void tearDown() {
        if (app != null) app.close();
    }

    /** Starts the app (closing the last run), consents, lets the guide pages pass and skips them: the login screen. */
    private AppDriver toLogin() {
        // Closes the driver a test already started, so a second call does not leave two apps
        // running.
        if (app != null) app.close();
        return app = HomeStart.toLogin();
    }

    private void login(String phone, String pwd) {
        app.type("etPhone", phone).type("etPwd", pwd).click("tvLogin");
    }

    @Test
    public void loginThenNextStartGoesStraightOn() {
        server.state().addUser(PHONE, "abc123", "小明");
        toLogin();
        login(PHONE, "abc123");
        assertEquals("登录成功!", app.toast());
        // A successful login writes a UserLoginInfoBean with a non-empty token and mirrors the
        // same token into preferences. The next start relies on that stored login.
        UserLoginInfoBean stored = LitePal.findLast(UserLoginInfoBean.class);
        assertNotNull(stored);
        assertFalse(stored.token.isEmpty());
        assertEquals(stored.token, PreferencesManager.getInstance().getString("token"));
        assertFalse(app.current() instanceof LoginActivity);
        // The home screen opens after a delay, so right after login the screen has only left
        // LoginActivity.
        app.waitFor(1000);
        assertTrue("after login the home screen opens", app.current() instanceof HomeActivity);

        app.close();
        // A fresh driver on the same stored data, given 3100 ms to get past the start screens
        // before the check.
        app = new AppDriver().start().waitFor(3100);
        assertFalse("a stored login skips the login screen", app.current() instanceof LoginActivity);
        assertTrue("a stored login goes straight to the home screen", app.current() instanceof HomeActivity);
    }

    @Test
    public void loginChecksInputThenPassword() {
        server.state().addUser(PHONE, "abc123", "小明");
        toLogin();
        // The seven-digit phone fails first. Then the three-character password fails the 6-20
        // length check. Only the third attempt reaches the server and gets its wrong-password
        // answer.
        login("1380000", "abc123");
        assertEquals("请输入11位手机号", app.toast());
        login(PHONE, "abc");
        assertEquals("请输入6-20位密码", app.toast());
        login(PHONE, "wrong123");
        assertEquals("密码错误", app.toast());
        assertTrue(app.current() instanceof LoginActivity);
        // None of the failed attempts stored a login.
        assertTrue(LitePal.findAll(UserLoginInfoBean.class).isEmpty());
    }

    @Test
    public void weChatLoginWithoutWeChatSaysSo() {
        toLogin().click("tvWx");
        assertEquals("未安装微信!", app.toast());
        assertTrue(app.current() instanceof LoginActivity);
    }

    /**
     * Taps 微信登录 and plays WeChat: its user with that nick name allows the sign-in, and WeChat
     * answers the app's auth request with a code into the app's WXEntryActivity, as its SDK sends it.
     */
    private void weChatLogin(String nickName) {
        app.click("tvWx");
        // The newest intent the app handed out is the auth request that the tvWx tap sent towards
        // WeChat's package.
        Intent request = app.handedOut.get(app.handedOut.size() - 1);
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // WeChat's screen comes up over the app's
        app.open(new Intent(app.app, Activity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        // The answer carries the same state the app put in its request, read back from the
        // request's extras.
        resp.state = new SendAuth.Req(request.getExtras()).state;
        resp.code = server.state().wechatCode(nickName);
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.app.getPackageName();
        args.bundle = answer;
        // The message must appear to come from WeChat's package, so the context reports WeChat's
        // package name instead of the app's.
        MMessageActV2.send(new ContextWrapper(app.app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // WXEntryActivity hands the code on and closes, then WeChat's screen closes
        app.settle().current().finish();
        // the app's three requests (WeChat's token and user info, then the login) take real time
        for (int i = 0; i < 20 && app.current() instanceof LoginActivity; i++) app.settle();
        app.waitFor(1000);
    }

    @Test
    public void weChatLoginOfANewUserBindsAPhoneThenGoesStraightHome() throws Exception {
        toLogin();
        // Marks WeChat as installed. Without this, tvWx only toasts, as
        // weChatLoginWithoutWeChatSaysSo shows.
        AppDriver.installWeChat();
        weChatLogin("微信小明");
        assertTrue(app.describe(), app.current() instanceof BindPhoneActivity);
        app.type("etPhone", PHONE).click("btnCode");
        // The code is read back from the server after btnCode asked it to send one. cbSel is
        // ticked before tvFinish.
        app.type("etCode", server.state().smsCode(PHONE)).type("etPwd", "abc123").click("cbSel").click("tvFinish");
        app.waitFor(1000);
        assertTrue(app.describe(), app.current() instanceof HomeActivity);
        DialogFragment vip = (DialogFragment) ((FragmentActivity) app.current()).getSupportFragmentManager().findFragmentByTag("getVipDialog");
        assertTrue("the new user's dialog", vip.getDialog().isShowing());
        // The bound account takes its nick name from the WeChat user.
        assertEquals("微信小明", server.state().user(PHONE).get("nickName"));

        app.click("llMine").click("ivSetting").tap("退出登录");
        assertTrue(app.describe(), app.current() instanceof LoginActivity);
        // The user count is taken after the first login. A second WeChat login by the same user
        // must find the bound account instead of creating a new one.
        int users = server.state().rows("users").size();
        weChatLogin("微信小明");
        assertTrue(app.describe(), app.current() instanceof HomeActivity);
        assertEquals(users, server.state().rows("users").size());
        // The stored login belongs to the account bound to PHONE.
        assertEquals(server.state().user(PHONE).get("userNo"), LitePal.findLast(UserLoginInfoBean.class).userNo);
    }

    @Test
    public void registerWithSmsCode() {
        toLogin().click("tvRegister");
        assertTrue(app.current() instanceof RegisterActivity);
        app.type("etPhone", PHONE).click("btnCode");
        String code = server.state().smsCode(PHONE);
        // The server issues six-character codes.
        assertEquals(6, code.length());
        app.type("etCode", code).type("etPwd", "abc123").click("tvFinish");
        // tvFinish is refused until the agreement box cbSel is ticked.
        assertEquals("请阅读并同意《用户协议》和《隐私协议》", app.toast());
        app.click("cbSel").click("tvFinish");
        assertEquals("注册成功", app.toast());
        assertNotNull(server.state().user(PHONE));
        assertNotNull(LitePal.findLast(UserLoginInfoBean.class));
        assertFalse(app.current() instanceof RegisterActivity);
        // A new user lands on the home screen, which offers membership
        app.waitFor(1000);
        assertTrue(app.describe(), app.current() instanceof HomeActivity);
        FragmentManager fm = ((FragmentActivity) app.current()).getSupportFragmentManager();
        DialogFragment vip = (DialogFragment) fm.findFragmentByTag("getVipDialog");
        assertTrue(vip.getDialog().isShowing());
        // Confirming the membership dialog removes its fragment, so the tag no longer finds it.
        app.press(AppDriver.onScreen(vip.requireView().findViewById(com.telnorel.component_home.R.id.tvConfirm)));
        assertNull(fm.findFragmentByTag("getVipDialog"));
    }

    @Test
    public void forgottenPasswordReplacesTheOldOne() {
        server.state().addUser(PHONE, "abc123", "小明");
        toLogin().click("tvForget");
        assertTrue(app.current() instanceof ForgetPwdActivity);
        app.type("etPhone", PHONE).click("btnCode");
        // A made-up code that is not the one the server sent is refused, and the reset screen
        // stays open.
        app.type("etCode", "000000").type("etPwd", "new456").click("tvFinish");
        assertTrue("a wrong code is refused", app.current() instanceof ForgetPwdActivity);
        app.type("etCode", server.state().smsCode(PHONE)).click("tvFinish");
        assertTrue(app.current() instanceof LoginActivity);

        // The old password no longer works after the reset, and the new one does.
        login(PHONE, "abc123");
        assertEquals("密码错误", app.toast());
        login(PHONE, "new456");
        assertEquals("登录成功!", app.toast());
    }
}
