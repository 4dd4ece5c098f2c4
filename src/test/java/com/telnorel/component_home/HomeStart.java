package com.telnorel.component_home;

import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.component_login.ui.LoginActivity;
import com.telnorel.langlangreading.AppDriver;

import stubserver.StubServer;

/**
 * The start of every home job: the app started, consent given, guide skipped, a user logged in
 * through the login screen; the app then opens HomeActivity.
 */
public final class HomeStart {
    public static final String PHONE = "13800000001";

    private HomeStart() {
    }

    public static AppDriver loggedIn(StubServer server) {
        server.state().addUser(PHONE, "abc123", "小明");
        // the server offers the version the app already is, so no upgrade dialog comes up
        server.state().setVersion(1, "1.0", 1, "朗朗阅读 1.0");
        AppDriver app = new AppDriver().start().click("tv_confirm").waitFor(3100).waitFor(3100).click("tvTime");
        assertTrue(app.current() instanceof LoginActivity);
        app.type("etPhone", PHONE).type("etPwd", "abc123").click("tvLogin").waitFor(1000);
        assertTrue("after login the home screen opens", app.current() instanceof HomeActivity);
        return settled(app);
    }

    /** Lets the app's requests answer until no loading dialog is left (at most 5 s of app time). */
    public static AppDriver settled(AppDriver app) {
        for (int i = 0; i < 10 && !app.dialogs().isEmpty(); i++) {
            app.waitFor(200);
        }
        return app.settle();
    }

    /** Clicks the shown text (or the clickable view around it), as a finger on it would. */
    public static AppDriver clickText(AppDriver app, String text) {
        return app.tap(text);
    }
}
