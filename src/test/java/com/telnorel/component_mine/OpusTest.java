/*
 * Works through a user's own works and a work's detail screen. The detail screen supports a flower
 * once, comments, publishing, deleting, the catalogue, playback, sharing without WeChat, and
 * reporting someone else's work. Works are seeded on the stub server, opened through MineApp's
 * mineModule actions or ComponentCaller, and checked through the stored work's counters, comments
 * and reports. readAloud runs the evaluation engine on a generated tone and stores its recording
 * and text on the work. It must run before the detail screen opens so there is audio to play.
 */
package com.telnorel.component_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.chivox.aiengine.AudioSrc;
import com.chivox.aiengine.Engine;
import com.chivox.aiengine.EvalResult;
import com.chivox.aiengine.EvalResultListener;
import com.chivox.aiengine.RetValue;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.component_home.HomeStart;
import com.telnorel.component_mine.ui.MyOpusActivity;
import com.telnorel.component_mine.ui.OpusDetailActivity;
import com.telnorel.component_mine.ui.ReportActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * My works and a work's detail: flower (once), comments, publish, delete, play, share;
 * someone else's work is reported, and a report needs a reason.
 */
@RunWith(AppTestRunner.class)
public class OpusTest {
    private final StubServer server = StubServer.shared();
    private final MineApp mine = new MineApp(server);
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
        app = mine.loggedIn("小明");
    }

    @After
    public void tearDown() {
        mine.close();
    }

    /** The work's text as the detail screen shows it, without its line breaks. */
    private String shownText() {
        // The regex \s removes every whitespace character, so line breaks from layout do not
        // affect comparisons with the seeded text.
        return ((TextView) app.view("tvContent")).getText().toString().replaceAll("\\s", "");
    }

    private static int count(Map<String, Object> opus, String key) {
        // A counter missing from the stored work counts as 0.
        return opus.get(key) == null ? 0 : ((Number) opus.get(key)).intValue();
    }

    @Test
    public void ownWorkFlowerCommentPublishDelete() {
        int spring = server.state().addOpus(MineApp.PHONE, "语文一年级上", "第一课 春天", "春天来了，小草绿了。", 0);
        server.state().addOpus(MineApp.PHONE, "语文一年级上", "第二课 夏天", "夏天到了，荷花开了。", 1);
        mine.open("mine_opus_activity");
        assertTrue(app.current() instanceof MyOpusActivity);
        String shown = app.texts();
        assertTrue(shown, shown.contains("第一课 春天") && shown.contains("第二课 夏天"));

        app.tap("第一课 春天");
        assertTrue(app.current() instanceof OpusDetailActivity);
        assertEquals("春天来了，小草绿了。", shownText());
        // The work was not scored, so the score row stays hidden.
        assertEquals("an unscored work has no score", View.GONE, app.view("rlReport").getVisibility());

        app.press(app.view("ivGift"));
        assertEquals(1, count(server.state().opus(spring), "likedCnt"));
        app.press(app.view("ivGift"));
        assertEquals("您已经送过花了", app.toast());
        assertEquals(1, count(server.state().opus(spring), "likedCnt"));

        // ivComment shows the comment area, llComment opens input, and tvFinish sends the typed
        // text.
        app.press(app.view("ivComment"));
        app.click("llComment");
        app.type("etContent", "读得真好").click("tvFinish");
        assertEquals("操作成功", app.toast());
        assertEquals(Collections.singletonList("读得真好"), server.state().opusComments(spring));

        app.press(app.view("ivMore"));
        app.tap("公开作品");
        assertEquals("操作成功", app.toast());
        assertEquals(1, count(server.state().opus(spring), "publishFlag"));

        app.press(app.view("ivMore"));
        app.tap("删除作品");
        // tvConfirm confirms the deletion. The app then returns to the list, which no longer shows
        // the deleted work.
        app.click("tvConfirm");
        assertNull(server.state().opus(spring));
        assertTrue(app.describe(), app.current() instanceof MyOpusActivity);
        shown = app.texts();
        assertTrue(shown, !shown.contains("第一课 春天") && shown.contains("第二课 夏天"));
    }

    @Test
    public void theCatalogueSwitchesToAnotherOwnWork() {
        server.state().addOpus(MineApp.PHONE, "语文一年级上", "第一课 春天", "春天来了，小草绿了。", 0);
        server.state().addOpus(MineApp.PHONE, "语文一年级上", "第二课 夏天", "夏天到了，荷花开了。", 1);
        mine.open("mine_opus_activity");
        // the work, then its catalogue, load (a tap on the list before that only loads it)
        HomeStart.settled(app.tap("第一课 春天"));
        app.press(app.view("ivList"));
        app.tap("第二课 夏天");
        assertEquals("夏天到了，荷花开了。", shownText());
    }

    @Test
    public void aSingleWorkHasNoNextWork() {
        server.state().addOpus(MineApp.PHONE, "语文一年级上", "第一课 春天", "春天来了，小草绿了。", 0);
        mine.open("mine_opus_activity");
        HomeStart.settled(app.tap("第一课 春天"));
        // With one work only, the next button is disabled.
        assertFalse("the only work has no next one", app.view("ivNext").isEnabled());
        assertEquals("春天来了，小草绿了。", shownText());
    }

    @Test
    public void someoneElsesWorkIsReportedWithAReason() {
        server.state().addUser("13800000002", "123456", "小红");
        int work = server.state().addOpus("13800000002", "语文一年级上", "第三课 秋天", "秋天到了，树叶黄了。", 1);
        Map<String, Object> from = new HashMap<>();
        from.put("from", "home");
        // Opens the detail of the other user's work, passing home as the origin, as a screen
        // outside the mine tab would.
        ComponentCaller.Companion.skipMineOpusDetailActivity(work, from);
        app.settle();
        assertTrue(app.describe(), app.current() instanceof OpusDetailActivity);
        assertEquals("秋天到了，树叶黄了。", shownText());

        app.press(app.view("ivMore"));
        app.tap("举报作品");
        assertTrue(app.current() instanceof ReportActivity);
        assertFalse("a report needs its reason first", app.view("tvFinish").isEnabled());
        // Nothing is reported before a reason is chosen.
        assertTrue(server.state().opusReports(work).isEmpty());

        app.click("rb1");
        app.type("etFeedback", "内容不合适").click("tvFinish");
        assertEquals("举报成功，感谢您的监督", app.toast());
        // The chosen reason rb1 is recorded as "1".
        assertEquals(Arrays.asList("1"), server.state().opusReports(work));
    }

    /**
     * The work read aloud as the reading screens do it: the evaluation engine scores a recording of
     * its text (a steady tone as long as the text needs), and the recording and result go with it.
     */
    private void readAloud(int opusId, String text) throws Exception {
        // 16000 samples per second at 2 bytes each for 3 seconds gives 96000 bytes, or 48000
        // samples.
        byte[] pcm = new byte[16000 * 2 * 3];
        for (int i = 0; i < pcm.length / 2; i++) {
            // A 220 Hz sine at amplitude 8000, stored as 16-bit samples with the low byte first.
            short v = (short) (8000 * Math.sin(2 * Math.PI * 220 * i / 16000.0));
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        // A one-slot array lets the listener's callback hand the result out of the anonymous
        // class.
        EvalResult[] out = new EvalResult[1];
        EvalResultListener listener = new EvalResultListener() {
            public void onError(String tokenId, EvalResult result) { }
            public void onEvalResult(String tokenId, EvalResult result) { out[0] = result; }
            public void onBinResult(String tokenId, EvalResult result) { }
            public void onVad(String tokenId, EvalResult result) { }
            public void onSoundIntensity(String tokenId, EvalResult result) { }
            public void onOther(String tokenId, EvalResult result) { }
        };
        Engine.create(app.app, new JSONObject(), new Engine.CreateCallback() {
            public void onSuccess(Engine engine) {
                try {
                    JSONObject request = new JSONObject().put("coreType", "cn.pred.raw").put("refText", text);
                    // OuterFeed means the test supplies the audio itself through feed, not a
                    // microphone.
                    engine.start(app.app, new AudioSrc.OuterFeed(), new StringBuilder(), new JSONObject().put("request", request), listener);
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                // The whole buffer is fed at once, and stop ends the input so the engine produces
                // its result.
                engine.feed(pcm, pcm.length);
                engine.stop();
            }

            public void onFail(RetValue retValue) { }
        });
        // Settling lets the engine's result arrive through onEvalResult before out[0] is read.
        app.settle();
        server.state().setOpusRecording(opusId, Files.readAllBytes(new File(out[0].recFilePath()).toPath()), out[0].text());
    }

    /** Taps the view that carries that description (an icon without text). */
    private void tapDescribed(String description) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the screen's view tree by content description, because the share icon has no
        // text to search by.
        app.current().getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        app.press(found.get(0));
    }

    @Test
    public void ownWorkPlaysAndIsShared() throws Exception {
        // Every clip reports 3000 ms, which the detail screen shows as 00:03.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        int spring = server.state().addOpus(MineApp.PHONE, "语文一年级上", "第一课 春天", "春天来了，小草绿了。", 1);
        readAloud(spring, "春天来了，小草绿了。");
        mine.open("mine_opus_activity");
        app.tap("第一课 春天");
        assertTrue(app.current() instanceof OpusDetailActivity);

        // the recording plays on opening; a play counts once its track is ready
        assertEquals("00:03", ((TextView) app.view("tvEnd")).getText().toString());
        // Opening the screen already played the recording once. The two presses pause and resume
        // it without another count.
        assertEquals(1, count(server.state().opus(spring), "listenCnt"));
        app.press(app.view("ivPlay"));
        app.press(app.view("ivPlay"));
        assertEquals(1, count(server.state().opus(spring), "listenCnt"));

        // sharing needs WeChat on the phone, which this one lacks: nothing is shared
        tapDescribed("分享");
        assertEquals("未安装微信!", app.toast());
        assertEquals(0, count(server.state().opus(spring), "shareCnt"));
    }

    @Test
    public void aLongCommentKeepsTheBarragesFifteenCharacters() {
        // addDM shortens a comment to formatMaxLengthText's limit of 15
        String comment = "读得真好，声音响亮，停顿也很准确呢";
        // The shortened text keeps the comment's first 15 characters.
        assertTrue(StringUtil.formatMaxLengthText(comment, 15).startsWith(comment.substring(0, 15)));
    }

    @Test
    public void theFooterRestsOnceMoreWorksAreLoaded() {
        server.state().addOpus(MineApp.PHONE, "语文一年级上", "第一课 春天", "春天来了，小草绿了。", 0);
        mine.open("mine_opus_activity");
        SmartRefreshLayout list = (SmartRefreshLayout) app.waitFor(1000).view("refreshLayout");
        // autoLoadMore triggers loading more works on the list.
        assertTrue(list.autoLoadMore());
        app.waitFor(3000);
        // After the load finishes, the layout's state is back to None.
        assertEquals(RefreshState.None, list.getState());
        assertEquals("the idle footer shows no spinner", View.GONE, app.view("rf_pb").getVisibility());
    }
}
