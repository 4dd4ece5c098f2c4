/*
 * Tests of playing one challenge level, driven through ChallengeSession and AppDriver: each test
 * builds a fresh session, opens the challenge home, taps a level and then works the record
 * controls while both real and driven time pass. Results are checked on screen texts and on the
 * "opus" rows the server state holds, which passes reduces to star and score. setUp makes the
 * microphone hear a voice, and tearDown clears that source before closing, so no source carries
 * over into the next test even when a test clears it earlier itself.
 */
package com.telnorel.component_home.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.component_home.R;
import com.telnorel.component_home.ui.TSXLDCActivity;

import com.telnorel.component_home.ui.challenge.ReciteChallengeStartActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Playing a level: the countdown, the recording, its evaluation, upload and pass, the result
 * with its stars, the honour card; practice opens the course.
 */
@RunWith(AppTestRunner.class)
public class ChallengePlayTest {
    /**
     * Rebuilt for each test; the session's constructor resets the shared server, so no rows or
     * users carry over between tests.
     */
    private ChallengeSession s;

    @Before
    public void setUp() {
        s = new ChallengeSession();
        // the child recites: the microphone hears a voice (a 220 Hz tone)
        AppDriver.voice();
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        s.close();
    }

    /** Records for that many seconds (the screen counts real seconds). */
    private void record(int seconds) throws InterruptedException {
        // Each second both sleeps and lets the driver run for a second: the sleep lets wall-clock
        // time pass for the screen's timer, and waitFor lets the app's queued work advance. For
        // example, record(11) spends about 11 real seconds, past the 10-second minimum that
        // aRecordingUnderTenSecondsIsRefused checks with record(3).
        for (int i = 0; i < seconds; i++) {
            Thread.sleep(1000);
            s.app.waitFor(1000);
        }
    }

    /** The level's passes that the stand-in holds: star and score of each. */
    private List<String> passes(int hurdleId) {
        List<String> found = new ArrayList<>();
        // Only rows of the given hurdle that carry a "star" key count as passes. Each becomes star
        // then "星" then totalScore: star 1 with totalScore 75 gives "1星75". An empty list means no
        // pass was stored.
        for (Map<String, Object> o : s.server.state().rows("opus")) {
            if (((Number) o.get("hurdleId")).intValue() == hurdleId && o.containsKey("star")) {
                found.add(((Number) o.get("star")).intValue() + "星" + ((Number) o.get("totalScore")).intValue());
            }
        }
        return found;
    }

    /** The level's text as the screen shows it, line by line; each character has a place of its size. */
    private List<String> lines() {
        RecyclerView rows = (RecyclerView) s.app.view("rcvLrc");
        List<String> lines = new ArrayList<>();
        // Reads only the children the two nested lists have laid out, so rows or characters
        // scrolled out of sight are not in the result.
        for (int r = 0; r < rows.getChildCount(); r++) {
            RecyclerView words = rows.getChildAt(r).findViewById(R.id.rcv);
            StringBuilder line = new StringBuilder();
            for (int w = 0; w < words.getChildCount(); w++) {
                TextView text = words.getChildAt(w).findViewById(R.id.tvText);
                // Fails when a character's cell is narrower than its text size, naming the
                // character and its width in pixels.
                assertTrue(text.getText() + " in " + words.getChildAt(w).getWidth() + "px", words.getChildAt(w).getWidth() >= text.getTextSize());
                line.append(text.getText());
            }
            lines.add(line.toString());
        }
        return lines;
    }

    @Test
    public void passesTheLastLevelAndShowsTheHonourCard() throws Exception {
        // 小明 has passed the nine levels before the last
        for (int hurdleId = 11; hurdleId <= 19; hurdleId++) s.server.state().passHurdle(ChallengeSession.PARENT, hurdleId, 88);
        s.openChallenge();
        s.tapLevel(10);
        assertTrue(s.app.describe(), s.app.current() instanceof ReciteChallengeStartActivity);
        String start = s.app.texts();
        assertTrue(start, start.contains("#tv_title 花的学校") && start.contains("#tvPassScore 60"));
        assertEquals(Arrays.asList("当雷云在天上轰响，", "六月的阵雨落下的时候，", "润湿的东风走过荒野，", "在竹林中吹着口笛。"), lines());
        // the countdown, then the recording
        s.app.click("rlRecordStart");
        // The countdown shows "3" right after the tap; the five seconds that follow let it run out
        // before the recording starts.
        assertEquals("3", ((TextView) s.app.view("tvRecordStart")).getText().toString());
        s.app.waitFor(5000);
        record(11);
        // The three seconds give the evaluation and the upload time to finish before the result
        // screen is read.
        s.app.click("llRecordFinish").waitFor(3000);

        String result = s.app.texts();
        assertTrue(result, result.contains("#tvMainTitle 恭喜少侠") && result.contains("#tvSubTitle 完成本关1星难度任务"));
        String score = ((TextView) s.app.view("tvScore")).getText().toString();
        assertTrue(score, Integer.parseInt(score) >= 60);
        // Exactly one pass was stored for hurdle 20, with one star and the same score the screen
        // shows.
        assertEquals(Arrays.asList("1星" + score), passes(20));
        assertTrue(result, result.contains("#tvNextTask 下个难度"));

        // 炫耀一下: the honour card of the level
        s.app.click("cslAction");
        String card = s.app.texts();
        assertTrue(card, card.contains("#tvCourseTitle 寒假诵读闯关") && card.contains("《花的学校》"));
        assertTrue(card, card.contains("#tvNickName 小明") && card.contains("#tvScore " + score));
        s.app.click("ivClose");
        // Closing the card leaves the result screen under it, still offering the next difficulty.
        assertFalse(s.app.texts(), s.app.texts().contains("#tvCourseTitle"));
        assertTrue(s.app.texts(), s.app.texts().contains("#tvNextTask 下个难度"));
    }

    @Test
    public void practiceOpensTheCourse() {
        s.openChallenge();
        s.tapLevel(1);
        s.app.click("ivPractice");
        assertTrue(s.app.describe(), s.app.current() instanceof TSXLDCActivity);
    }

    @Test
    public void aRecordingUnderTenSecondsIsRefused() throws Exception {
        s.openChallenge();
        s.tapLevel(1);
        // The five seconds cover the countdown; three seconds of recording then stay under the
        // 10-second minimum.
        s.app.click("rlRecordStart").waitFor(5000);
        record(3);
        s.app.click("llRecordFinish");
        assertEquals("录音时长多于10秒才可以提交", s.app.toast());
        assertTrue(s.app.describe(), s.app.current() instanceof ReciteChallengeStartActivity);
        // The refused recording stored no pass for level 1, which is hurdle 11.
        assertTrue(passes(11).isEmpty());
    }

    @Test
    public void theScreenRebuiltUnderTheReRecordPromptGoesOn() throws Exception {
        s.openChallenge();
        s.tapLevel(1);
        s.app.click("rlRecordStart").waitFor(5000);
        record(1);
        // Opens the re-record prompt; recreating the activity then must keep the start screen
        // without bringing the prompt back.
        s.app.click("llReRecordAgain");
        assertTrue(s.app.texts(), s.app.texts().contains("确定重新录制吗"));
        s.app.recreate();
        assertTrue(s.app.describe(), s.app.current() instanceof ReciteChallengeStartActivity);
        assertFalse(s.app.texts(), s.app.texts().contains("确定重新录制吗"));
    }

    @Test
    public void aSilentRecitationFailsAndIsNotUploaded() throws Exception {
        // Clearing the source before recording leaves the microphone silent, overriding the voice
        // that setUp gave it.
        ShadowAudioRecord.clearSource();
        s.openChallenge();
        s.tapLevel(1);
        s.app.click("rlRecordStart").waitFor(5000);
        record(11);
        s.app.click("llRecordFinish").waitFor(3000);
        String result = s.app.texts();
        assertTrue(result, result.contains("#tvMainTitle 很遗憾") && result.contains("#tvSubTitle 未完成本关1星难度任务"));
        // No "opus" row at all is stored, not even one without a star.
        assertTrue(s.server.state().rows("opus").isEmpty());
    }
}
