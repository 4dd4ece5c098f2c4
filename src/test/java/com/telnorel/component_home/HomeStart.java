package com.telnorel.component_home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
        return loggedInAs(server, PHONE, "abc123");
    }

    /** The same start on a phone where the app has not run yet, logging in a user that the backend holds. */
    public static AppDriver loggedInAs(StubServer server, String phone, String pwd) {
        // the server offers the version the app already is, so no upgrade dialog comes up
        server.state().setVersion(1, "1.0", 1, "朗朗阅读 1.0");
        AppDriver app = toLogin();
        app.type("etPhone", phone).type("etPwd", pwd).click("tvLogin").waitFor(1000);
        assertTrue("after login the home screen opens", app.current() instanceof HomeActivity);
        return settled(app);
    }

    /** The app started on a phone where it has not run yet: consent given, the guide pages passed and skipped, the login screen. */
    public static AppDriver toLogin() {
        AppDriver app = new AppDriver().start().click("tv_confirm").waitFor(3100).waitFor(3100).click("tvTime");
        assertTrue(app.describe(), app.current() instanceof LoginActivity);
        return app;
    }

    /** Lets the app's requests answer until no loading dialog is left (at most 5 s of app time). */
    public static AppDriver settled(AppDriver app) {
        for (int i = 0; i < 10 && !app.dialogs().isEmpty(); i++) {
            app.waitFor(200);
        }
        return app.settle();
    }

    /** Taps the n-th row of the shown list with that id (or the view with childId in it), as a finger would. */
    public static AppDriver tapRow(AppDriver app, String listId, int n, String childId) {
        RecyclerView rv = (RecyclerView) app.view(listId);
        View row = rv.getLayoutManager().findViewByPosition(n);
        assertTrue("no row " + n + " in #" + listId + ": " + app.texts(), row != null);
        View target = childId == null ? row : row.findViewById(app.app.getResources().getIdentifier(childId, "id", app.app.getPackageName()));
        return app.press(target);
    }
}
