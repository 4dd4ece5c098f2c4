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
        android.view.View v = find(app.current().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no shown text " + text + " in\n" + app.texts());
        while (!v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        return app.settle();
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()))) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
