package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.privifen.component_student.ui.EvalResultActivity;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.component_home.ui.TSXLDCActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAudioRecord;

import stubserver.StubServer;

/**
 * The evaluation result after reading: six scores, each character coloured by its score,
 * record again; a stored work's report opens the result to view only.
 */
@RunWith(AppTestRunner.class)
public class EvalResultTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        app.close();
    }

    @Test
    public void scoresColoursRecordAgainAndViewOnly() {
        server.reset();
        app = CourseStart.loggedIn(server, true);
        CourseStart.openCourse(app, "部编版语文一年级上册", "小小的船");
        app.click("rlDu");
        AppDriver.voice();
        CourseStart.record(app, 12);
        app.click("tvDone").waitFor(2000);
        assertTrue(app.describe(), app.current() instanceof EvalResultActivity);
        for (String score : new String[]{"tv1", "tv2", "tv3", "tv4", "tv5", "tv6"}) {
            String shown = ((TextView) app.view(score)).getText().toString();
            assertTrue(score + ": " + shown, shown.matches("\\d+"));
        }
        CharSequence content = ((TextView) app.view("tvContent")).getText();
        assertTrue(content.toString(), content.toString().contains("弯"));
        assertTrue(((Spanned) content).getSpans(0, content.length(), ForegroundColorSpan.class).length > 0);
        assertTrue(app.texts(), app.texts().contains("本篇课文共37个汉字"));

        // after reading: its own buttons only, not those of a homework's result
        assertTrue(!app.view("tvAgain").isShown() && !app.view("tvFinish").isShown());
        AppDriver.onScreen(app.view("tvVoiceCard"));
        // record again: back on the read-aloud tab, reset
        AppDriver.onScreen(app.view("tvAgain1"));
        app.click("tvAgain1");
        assertTrue(app.describe(), app.current() instanceof TSXLDCActivity);
        assertTrue(app.texts(), app.texts().contains("#tv_title 我来朗读") && app.texts().contains("#tvStartTime 00:00"));

        // the stored work, as its detail screen opens it: the report is for viewing only
        int opusId = ((Number) server.state().rows("opus").get(0).get("id")).intValue();
        // the membership has ended by then: a member's detail stops at StringUtil's hidden colours (README)
        server.state().setMember(CourseStart.PHONE, 0);
        ComponentCaller.Companion.skipMineOpusDetailActivity(opusId, java.util.Collections.singletonMap("from", "home"));
        app.settle().waitFor(500);
        app.click("rlReport").waitFor(500);
        assertTrue(app.describe(), app.current() instanceof EvalResultActivity);
        assertEquals(View.GONE, app.view("llBottom").getVisibility());
        assertTrue(app.texts(), app.texts().contains("本篇课文共37个汉字"));
    }
}
