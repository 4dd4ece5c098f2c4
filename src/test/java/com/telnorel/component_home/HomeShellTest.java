/*
 * Drives the logged-in home screen under the app test runner. Before each test the shared
 * StubServer is reset and a user logs in through HomeStart, and the driver is closed after each
 * one. One test taps the four bottom tabs in turn and, after each tap, checks which fragment in
 * the frame is the visible one. The other presses back twice: the first press should show the exit
 * toast, and after the second no activity is current.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.component_home.ui.fragment.DiscoverFragment;
import com.telnorel.component_home.ui.fragment.HomeFragment;
import com.telnorel.component_home.ui.fragment.LearnFragment;
import com.telnorel.component_home.ui.fragment.MineFragment;
import com.telnorel.langlangreading.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.telnorel.langlangreading.AppTestRunner;

import stubserver.StubServer;

/**
 * Home shell: the bottom tabs switch the page; back twice leaves the app.
 */
@RunWith(AppTestRunner.class)
public class HomeShellTest {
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

    /**
     * Fragments in the frame can be added yet hidden, so only one that is added and not hidden
     * counts as the shown page; returns null when none is.
     */
    private Fragment shown() {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.frameLayout && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void tabsSwitchThePage() {
        assertTrue(shown() instanceof HomeFragment);
        assertTrue("no loading dialog is left after the start", app.dialogs().isEmpty());
        app.click("llLearn").settle();
        // The message lists every fragment the manager holds, so a failure shows which pages were
        // present at that moment.
        assertTrue(String.valueOf(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()), shown() instanceof LearnFragment);
        app.click("llDiscover").settle();
        assertTrue(shown() instanceof DiscoverFragment);
        app.click("llMine").settle();
        assertTrue(shown() instanceof MineFragment);
        app.click("llHome").settle();
        assertTrue(shown() instanceof HomeFragment);
        // After a full round back to the home tab, ivY0 must be visible and ivY4 gone.
        assertEquals(View.VISIBLE, app.view("ivY0").getVisibility());
        assertEquals(View.GONE, app.view("ivY4").getVisibility());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        // The first back only shows the toast and leaves HomeActivity current; the second, pressed
        // right after, finishes it so no activity is current.
        app.back();
        assertEquals("再按一次退出程序", app.toast());
        assertTrue(app.current() instanceof HomeActivity);
        app.back();
        assertNull(app.current());
    }
}
