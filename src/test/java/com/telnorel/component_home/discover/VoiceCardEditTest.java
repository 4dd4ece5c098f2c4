package com.telnorel.component_home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.component_home.HomeStart;
import com.telnorel.component_home.ui.EditVoicCardActivity;
import com.telnorel.component_home.ui.VoiceCardInfoActivity;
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
 * A voice card made from an own work: cover drawing, BGM (a VIP one stops a non-member), the
 * message, the QR code; the rendered card is uploaded and saved, then shown on its own screen.
 */
@RunWith(AppTestRunner.class)
public class VoiceCardEditTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;
    private int spring;

    @Before
    public void setUp() {
        server.reset();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        app = HomeStart.loggedIn(server);
        spring = server.state().addVoiceCard(HomeStart.PHONE, "春晓", null);
        // what the work's detail does on "make card" (and the evaluation result, and the test tab)
        ComponentCaller.Companion.skipEditVoiceCardActivity("opusType", spring);
        HomeStart.settled(app);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void aCardIsRenderedUploadedSavedAndShown() {
        assertTrue(app.describe(), app.current() instanceof EditVoicCardActivity);
        String shown = app.texts();
        assertTrue(shown, shown.contains("春晓") && shown.contains("山水") && shown.contains("童趣") && shown.contains("月光"));
        assertEquals("我在【朗朗书声】留声墙朗读了《春晓》，快来收听我吧~", ((EditText) app.view("tv")).getText().toString());
        assertNotNull("the QR code of the work's page", server.state().file("qrcode/opus" + spring + ".png"));

        // another kind of drawings, and its drawing as the cover
        app.tap("童趣");
        HomeStart.settled(HomeStart.tapRow(app, "rvCover", 1, null));
        app.tap("月光");
        app.click("clickSave");
        assertTrue(app.texts(), app.texts().contains("购买畅读会员，解锁全部课程"));
        assertTrue(server.state().rows("cards").isEmpty());
        app.back();

        app.tap("春日");
        app.type("tv", "送给妈妈的诗");
        app.click("clickSave");
        HomeStart.settled(app);
        assertEquals("上传成功", app.toast());
        List<Map<String, Object>> cards = server.state().rows("cards");
        assertEquals(1, cards.size());
        assertEquals("送给妈妈的诗", cards.get(0).get("leavingMessage"));
        assertEquals(1, ((Number) cards.get(0).get("musicId")).intValue());
        String image = (String) cards.get(0).get("cardImgUrl");
        assertTrue(image, image.contains("/files/upload/"));
        assertNotNull(server.state().file(image.substring(image.indexOf("upload/"))));

        assertTrue(app.describe(), app.current() instanceof VoiceCardInfoActivity);
    }
}
