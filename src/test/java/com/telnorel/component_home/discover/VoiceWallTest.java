package com.telnorel.component_home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
 * J20 voice wall: the cards the stand-in holds, playing one (counted), the card pages, and a flower
 * for the card's work from its detail, counted once per user.
 */
@RunWith(AppTestRunner.class)
public class VoiceWallTest {
    static final String RED = "13800000002";
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
        server.state().addUser(RED, "abc123", "小红");
        // the host's media decoder: every clip plays for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        app = HomeStart.loggedIn(server);
    }

    @After
    public void tearDown() {
        app.close();
    }

    static int count(StubServer server, int opusId, String key) {
        return ((Number) server.state().opus(opusId).get(key)).intValue();
    }

    /** Taps a view of the n-th row of a list. */
    static void tapInRow(AppDriver app, String listId, int n, String viewId) {
        RecyclerView rv = (RecyclerView) app.view(listId);
        View row = rv.getLayoutManager().findViewByPosition(n);
        if (row == null) throw new AssertionError("no row " + n + " in #" + listId + ": " + app.texts());
        row.findViewById(app.app.getResources().getIdentifier(viewId, "id", app.app.getPackageName())).performClick();
        HomeStart.settled(app);
    }

    /** Taps the n-th row of a list. */
    static void clickRow(AppDriver app, String listId, int n) {
        RecyclerView rv = (RecyclerView) app.view(listId);
        View row = rv.getLayoutManager().findViewByPosition(n);
        if (row == null) throw new AssertionError("no row " + n + " in #" + listId + ": " + app.texts());
        row.performClick();
        HomeStart.settled(app);
    }

    /** Taps a shown view, or the clickable view around it, as a finger on it would. */
    static void tap(AppDriver app, String idName) {
        View target = app.view(idName);
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        HomeStart.settled(app);
    }

    @Test
    public void cardsPlayAndAFlowerOnce() {
        int moon = server.state().addVoiceCard(RED, "静夜思", server.fileUrl("drawing1.png"));
        app.click("voiceWallClick");
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof VoiceWallActivity);
        assertTrue(app.texts(), app.texts().contains("播放量:0"));

        tapInRow(app, "recyclerView", 1, "ivPlay");
        assertEquals(1, count(server, moon, "listenCnt"));

        tapInRow(app, "recyclerView", 1, "rl");
        assertTrue(app.describe(), app.current() instanceof VoiceCardActivity);
        // the card page plays its voice at once
        assertEquals(2, count(server, moon, "listenCnt"));

        app.click("clickDetail");
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof OpusDetailActivity);
        tap(app, "ivGift");
        assertEquals(1, count(server, moon, "likedCnt"));
        tap(app, "ivGift");
        assertEquals("您已经送过花了", app.toast());
        assertEquals(1, count(server, moon, "likedCnt"));
    }
}
