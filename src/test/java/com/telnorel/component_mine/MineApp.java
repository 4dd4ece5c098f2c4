package com.telnorel.component_mine;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.billy.cc.core.component.CC;
import com.telnorel.component_login.ui.LoginActivity;
import com.telnorel.langlangreading.AppDriver;

import stubserver.StubServer;

/**
 * The mine screens as the app reaches them: the app started, the user logged in through the login
 * screen, then CC mineModule actions sent from the screen on top, as the mine tab sends them.
 */
class MineApp {
    static final String PHONE = "13800000001";
    static final String PWD = "abc123";
    final StubServer server;
    AppDriver app;

    MineApp(StubServer server) {
        this.server = server;
    }

    /** A user with that nick name, logged in through the login screen. */
    AppDriver loggedIn(String nickName) {
        server.state().addUser(PHONE, PWD, nickName);
        app = new AppDriver().start().click("tv_confirm").waitFor(3100).waitFor(3100).click("tvTime");
        assertTrue(app.current() instanceof LoginActivity);
        app.type("etPhone", PHONE).type("etPwd", PWD).click("tvLogin");
        assertTrue("登录成功!".equals(app.toast()));
        return app;
    }

    /** Sends a mineModule action from the screen on top, as the app does. */
    AppDriver open(String action) {
        CC.obtainBuilder("mineModule").setActionName(action).setContext(app.current()).build().callAsync();
        return app.settle();
    }

    /** Taps the view with that id name: the touch goes to it or to its first clickable parent. */
    AppDriver tap(String idName) {
        View target = app.view(idName);
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        return app.settle();
    }

    /** Clicks the shown view with exactly that text (a list row: the row), dialogs first. */
    AppDriver clickText(String text) {
        return app.tap(text);
    }

    void close() {
        if (app != null) app.close();
    }
}
