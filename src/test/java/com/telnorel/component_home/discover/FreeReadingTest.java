/*
 * Tests free reading with a user's own text: setUp resets the shared server, makes every media
 * clip report 1000 ms, logs in, allows recording and opens the custom text entry from the voice
 * wall's floating button. The first test types a material, sees it refused for a word, types
 * another, records and submits it, then checks the work and the own-material rows on the server.
 * The second opens InputMaterialActivity through its companion launch and checks that the typed
 * title arrives back on the free reading screen.
 */
package com.telnorel.component_home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.HomeStart;
import com.telnorel.component_home.ui.FreeReadingActivity;
import com.telnorel.component_home.ui.InputMaterialActivity;
import com.telnorel.component_mine.ui.OpusDetailActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Free reading with own text, from the voice wall's "make card" sheet: a text with a sensitive
 * word is refused; a clean text is read aloud, uploaded, kept as an own material and becomes a
 * work.
 */
@RunWith(AppTestRunner.class)
public class FreeReadingTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
        // A 1000 ms duration for every clip keeps any playback the screens start short.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        app = HomeStart.loggedIn(server);
        // the user lets the app record
        AppDriver.allowRecording();
        app.click("voiceWallClick");
        // Each screen loads from the server, so the test settles after each step before the next
        // click.
        HomeStart.settled(app).click("ivSuspension").click("custom");
        HomeStart.settled(app);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void ownTextIsReadUploadedAndBecomesAWork() {
        assertTrue(app.describe(), app.current() instanceof FreeReadingActivity);
        app.click("uploadMaterialClick");
        assertTrue(app.describe(), app.current() instanceof InputMaterialActivity);
        app.type("edtTitle", "我的小猫").type("edtContent", "小猫不喜欢暴力").click("tvFinish");
        // The refused text keeps the user on the input screen, with nothing sent on to free
        // reading.
        assertEquals("内容含有敏感词“暴力”，请修改后再提交", app.toast());
        assertTrue(app.current() instanceof InputMaterialActivity);

        // Only the content is retyped; the title typed before is kept and shows later as 《我的小猫》.
        app.type("edtContent", "我家的小猫爱睡觉，白天睡，晚上也睡。").click("tvFinish");
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof FreeReadingActivity);
        assertTrue(app.texts(), app.texts().contains("《我的小猫》") && app.texts().contains("小猫爱睡觉"));

        // the countdown, then twelve seconds of reading
        app.click("onRecordClick").waitFor(4800).waitFor(12000);
        app.click("onRecordClick");
        app.click("onFinishClick").waitFor(1000);
        HomeStart.settled(app);
        assertEquals("提交成功", app.toast());
        assertTrue(app.describe(), app.current() instanceof OpusDetailActivity);
        assertTrue(app.texts(), app.texts().replaceAll("\\s", "").contains("《我的小猫》我家的小猫爱睡觉"));

        // The server was reset in setUp, so the submitted work is the one with id 1.
        Map<String, Object> work = server.state().opus(1);
        assertEquals("我的小猫", work.get("courseTitle"));
        // The voice must have been uploaded first: its URL lies under the server's upload
        // directory.
        assertTrue(String.valueOf(work.get("voiceUrl")), String.valueOf(work.get("voiceUrl")).startsWith(server.fileUrl("upload/")));
        List<Map<String, Object>> materials = server.state().rows("myResources");
        assertEquals(1, materials.size());
        assertEquals("我的小猫", materials.get(0).get("resName"));
    }

    @Test
    public void theTextTypedOnThePageThatLaunchOpensReachesTheCaller() {
        // Launched straight from the current screen with null arguments, not through the material
        // button.
        InputMaterialActivity.Companion.launch(app.current(), null, null);
        HomeStart.settled(app);
        app.type("edtTitle", "我的小猫").type("edtContent", "我家的小猫爱睡觉。").click("tvFinish");
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof FreeReadingActivity);
        assertTrue(app.texts(), app.texts().contains("《我的小猫》"));
    }
}
