/*
 * Drives the app's cold start from the launcher activity against the one server that the runner
 * points the app's base URL at. Each test resets that server, starts a fresh app through start(),
 * and checks the privacy dialog, the agreement pages, and the guide pages with their skip
 * countdown. Preferences outlive a restart within a test, so a second start() shows what the app
 * remembered. tearDown closes whatever app is still open.
 */
package com.telnorel.langlangreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.example.baselibrary.data.prefs.PreferencesManager;
import com.telnorel.component_login.ui.LoginActivity;
import com.telnorel.component_mine.ui.WebActivity;
import com.telnorel.langlangreading.ui.LaunchActivity;
import com.telnorel.langlangreading.ui.WelcomeActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * Cold start and privacy consent, guide pages: from the launcher activity, as a person.
 */
@RunWith(AppTestRunner.class)
public class LaunchTest {
    /**
     * The same instance whose baseUrl the runner hands to the app, so rows and guides set here are
     * what the app's requests read.
     */
    private final StubServer server = StubServer.shared();
    /**
     * Null until the first start(); tearDown and start() close it through this field.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        // Runs before every test, so guides and agreements added by one test do not reach the
        // next.
        server.reset();
    }

    @After
    public void tearDown() {
        // Still null when a test fails before starting the app.
        if (app != null) app.close();
    }

    private AppDriver start() {
        // Closing first models leaving the app and tapping its icon again: screens go, stored
        // preferences stay.
        if (app != null) app.close();
        app = new AppDriver().start();
        return app;
    }

    @Test
    public void consentIsAskedOnceAndStored() {
        start();
        assertTrue(app.current() instanceof LaunchActivity);
        assertNotNull("the policy dialog shows", app.dialog());
        assertTrue(((TextView) app.view("tv_content")).getText().toString().contains("《用户协议》"));

        app.click("tv_confirm");
        assertNull(app.dialog());
        // The consent is kept under hasAgreePrivacyAgreement; the false default covers a key never
        // written.
        assertTrue(PreferencesManager.getInstance().getBoolean("hasAgreePrivacyAgreement", false));

        start();
        assertNull("a second start skips the dialog", app.dialog());
    }

    @Test
    public void agreementLinksOpenTheServedTexts() {
        // Link 0 of tv_content loads the server's agreement(6) text, link 1 below loads
        // agreement(7).
        start().link("tv_content", 0);
        assertTrue(app.current() instanceof WebActivity);
        WebView page = (WebView) app.view("webview");
        // The page is handed over as data, not loaded from a URL, so the last loadDataWithBaseURL
        // call holds its text.
        assertEquals(server.state().agreement(6), shadowOf(page).getLastLoadDataWithBaseURL().data);

        app.back();
        assertTrue(app.current() instanceof LaunchActivity);
        assertNotNull("the dialog stays open", app.dialog());
        app.link("tv_content", 1);
        page = (WebView) app.view("webview");
        assertEquals(server.state().agreement(7), shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void refusingConsentClosesTheApp() {
        start().click("tv_cancel");
        // No current activity left means the app closed itself.
        assertNull(app.current());
        assertFalse(PreferencesManager.getInstance().getBoolean("hasAgreePrivacyAgreement", false));
    }

    @Test
    public void newGuideSetShowsGuidePagesWithSkipCountdown() {
        // Waiting 3100 ms of app time carries the app past the launch screen onto the guides.
        start().click("tv_confirm").waitFor(3100);
        assertTrue(app.current() instanceof WelcomeActivity);
        Banner<?, ?> banner = (Banner<?, ?>) app.view("banner");
        // getRealCount counts the guides themselves; the reset server serves three.
        assertEquals(3, banner.getRealCount());
        TextView skip = (TextView) app.view("tvTime");
        // Any of 跳过0S to 跳过3S passes, since the tick reached depends on timing.
        assertTrue(skip.getText().toString().matches("跳过[0-3]S"));

        assertFalse("skipping is not enabled during the countdown", skip.isEnabled());
        assertTrue(app.current() instanceof WelcomeActivity);

        // Another 3100 ms ends the countdown: the label drops its seconds and the button can be
        // clicked.
        app.waitFor(3100);
        assertEquals("跳过", skip.getText().toString());
        app.click("tvTime");
        assertTrue("no login stored: the login screen opens", app.current() instanceof LoginActivity);
    }

    @Test
    public void backFromTheGuidePagesClosesTheApp() {
        start().click("tv_confirm").waitFor(3100);
        assertTrue(app.current() instanceof WelcomeActivity);
        // The wait lets any delayed step run, so the check proves nothing reopens after back.
        app.back().waitFor(3100);
        assertNull(app.describe(), app.current());
    }

    @Test
    public void unchangedGuideSetSkipsGuidePages() {
        start().click("tv_confirm").waitFor(3100);
        assertTrue(app.current() instanceof WelcomeActivity);

        // The guide set is unchanged since the last start, so the same wait lands on login.
        start().waitFor(3100);
        assertTrue(app.current() instanceof LoginActivity);

        // A fourth guide changes the served set, which brings the guides back.
        server.state().addGuide("新的引导", server.fileUrl("guide4.png"));
        start().waitFor(3100);
        assertTrue("a changed set shows the guides again", app.current() instanceof WelcomeActivity);
    }
}
