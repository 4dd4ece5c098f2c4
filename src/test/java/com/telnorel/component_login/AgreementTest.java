/*
 * Checks that the agreement and privacy links on the register and bind-phone screens open the web
 * screen with the text the stub server serves. The helper assertShows taps one link, compares the
 * data loaded into the WebView with the server's text for the given kind, and goes back. It then
 * checks that the back press returned to the screen the link was tapped on. Each test creates its
 * own driver, so teardown closes it only when it was set.
 */
package com.telnorel.component_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.example.baselibrary.data.prefs.PreferencesManager;
import com.telnorel.component_home.HomeStart;
import com.telnorel.component_login.ui.BindPhoneActivity;
import com.telnorel.component_login.ui.RegisterActivity;
import com.telnorel.component_mine.ui.WebActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * The user agreement and the privacy policy from the register and bind-phone screens show
 * the served texts.
 */
@RunWith(AppTestRunner.class)
public class AgreementTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
    }

    @After
    public void tearDown() {
        // No driver is made in setUp, so a test that fails before creating one leaves app null.
        if (app != null) app.close();
    }

    /**
     * Both tests call this with the pairs tvUa with kind 6 and tvPa with kind 7. The kind selects
     * which served text is expected.
     */
    private void assertShows(String link, int kind, Class<?> backTo) {
        app.click(link);
        assertTrue(app.describe(), app.current() instanceof WebActivity);
        WebView page = (WebView) app.view("webview");
        // The screen loads its HTML with loadDataWithBaseURL, so the shadow's last loaded data is
        // compared directly with the server's stored text.
        assertEquals(server.state().agreement(kind), shadowOf(page).getLastLoadDataWithBaseURL().data);
        app.back();
        assertTrue(backTo.isInstance(app.current()));
    }

    @Test
    public void fromTheRegisterScreen() {
        app = HomeStart.toLogin();
        app.click("tvRegister");
        assertTrue(app.current() instanceof RegisterActivity);
        assertShows("tvUa", 6, RegisterActivity.class);
        assertShows("tvPa", 7, RegisterActivity.class);
    }

    @Test
    public void fromTheBindPhoneScreen() {
        // WeChat login, which leads here, needs the WeChat app: the screen is opened the way the
        // login screen opens it for a WeChat user without a phone
        server.state().addUser("13800000001", "abc123", "微信用户");
        // A token issued by the server for that user, as a login would hand it out.
        String token = server.state().issueToken(server.state().userByMobile("13800000001"));
        // The app reads its token from preferences under "token", the same key LoginTest checks
        // after a real login, so requests from the bind screen authenticate.
        PreferencesManager.getInstance().put("token", token);
        app = new AppDriver();
        // The bind screen is opened with the token as an extra and settled before any link is
        // tapped.
        app.open(new Intent(app.app, BindPhoneActivity.class).putExtra("token", token)).settle();
        assertShows("tvUa", 6, BindPhoneActivity.class);
        assertShows("tvPa", 7, BindPhoneActivity.class);
    }
}
