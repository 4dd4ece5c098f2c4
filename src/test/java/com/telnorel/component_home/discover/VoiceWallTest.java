/*
 * Drives the voice wall end to end against the shared stub server, with one card seeded for a
 * logged-in user. The test goes from the wall list to the card page and then to the work's detail
 * screen, checking the server's counters after each step. The shadow media player is given a
 * one-second clip before the app starts, so the playback that each listen counts against has a
 * length. The helper count reads any numeric field of a stored work, and it is package-visible.
 */
package com.telnorel.component_home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.HomeStart;
import com.telnorel.component_home.ui.VoiceCardActivity;
import com.telnorel.component_home.ui.VoiceWallActivity;
import com.telnorel.component_mine.ui.OpusDetailActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/**
 * Voice wall: the cards the stand-in holds, playing one (counted), the card pages, and a flower
 * for the card's work from its detail, counted once per user.
 */
@RunWith(AppTestRunner.class)
public class VoiceWallTest {
    /**
     * Phone of the user who owns the seeded voice card. It also lets other tests in the package
     * reuse the same account.
     */
    static final String RED = "13800000002";
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        // Clears the shared server's state so each test starts from the seed alone, before the
        // user is added.
        server.reset();
        server.state().addUser(RED, "abc123", "小红");
        // the host's media decoder: every clip plays for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Starts the app with a user already logged in, so the test begins on the home screen.
        app = HomeStart.loggedIn(server);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Reads a counter of a stored work as an int. The server keeps JSON numbers, so the value is
     * cast through Number rather than Integer.
     */
    static int count(StubServer server, int opusId, String key) {
        return ((Number) server.state().opus(opusId).get(key)).intValue();
    }

    @Test
    public void cardsPlayAndAFlowerOnce() {
        // The returned id is the card's work id, which the listen and flower counters are read
        // from.
        int moon = server.state().addVoiceCard(RED, "静夜思", server.fileUrl("drawing1.png"));
        app.click("voiceWallClick");
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof VoiceWallActivity);
        // No listen has been counted yet, so the list shows a play count of zero.
        assertTrue(app.texts(), app.texts().contains("播放量:0"));

        HomeStart.settled(HomeStart.tapRow(app, "recyclerView", 1, "ivPlay"));
        assertEquals(1, count(server, moon, "listenCnt"));

        // Tapping the row body (rl) instead of its play icon opens the card page.
        HomeStart.settled(HomeStart.tapRow(app, "recyclerView", 1, "rl"));
        assertTrue(app.describe(), app.current() instanceof VoiceCardActivity);
        // the card page plays its voice at once
        assertEquals(2, count(server, moon, "listenCnt"));

        app.click("clickDetail");
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof OpusDetailActivity);
        HomeStart.settled(app.press(app.view("ivGift")));
        assertEquals(1, count(server, moon, "likedCnt"));
        // A second flower from the same user is refused with a toast and leaves the count at one.
        HomeStart.settled(app.press(app.view("ivGift")));
        assertEquals("您已经送过花了", app.toast());
        assertEquals(1, count(server, moon, "likedCnt"));
    }
}
