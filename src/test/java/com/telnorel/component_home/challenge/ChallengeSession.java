package com.telnorel.component_home.challenge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorel.component_home.HomeStart;
import com.telnorel.component_home.adapter.ChallengeItemView;
import com.telnorel.langlangreading.AppDriver;

import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/**
 * A class of 王老师 (grade 0: see the README's known limits) that shows the challenge, with the
 * child 小明 of a logged-in parent and the child 小红 of another parent in it.
 */
final class ChallengeSession {
    static final String TEACHER = "13800000001";
    static final String PARENT = "13900000001";
    static final String OTHER = "13900000002";

    final StubServer server = StubServer.shared();
    final String code;
    final AppDriver app;

    ChallengeSession() {
        server.reset();
        server.state().addUser(TEACHER, "123456", "王老师");
        server.state().addUser(PARENT, "123456", "小明妈妈");
        server.state().addUser(OTHER, "123456", "小红妈妈");
        code = server.state().addClass(TEACHER, "王老师", "2班", "北京市海淀区实验小学", 0);
        server.state().addStudent(code, PARENT, "小明");
        server.state().addStudent(code, OTHER, "小红");
        server.state().setClassFlags(code, true, 1);
        // the host's media decoder: each clip of the app plays at once (26 ms)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(26, 0));
        AppDriver.allowRecording();
        // 小明's parent starts the app and logs in
        app = HomeStart.loggedInAs(server, PARENT, "123456");
    }

    /** The class tab (the class home of 小明's class), then its challenge icon. */
    ChallengeSession openChallenge() {
        HomeStart.settled(app.click("llPublish"));
        app.click("ivWinterHoliday");
        return this;
    }

    /**
     * Taps the ball of level n (numbered from 1) with a finger where the challenge home shows it: the
     * list opens at the current level, with the levels around it in sight.
     */
    void tapLevel(int n) {
        View ball = AppDriver.onScreen(ball(n));
        int[] at = new int[2];
        ball.getLocationOnScreen(at);
        float density = ball.getResources().getDisplayMetrics().density;
        app.touch((at[0] + ball.getWidth() / 2f) / density, (at[1] + ball.getHeight() / 2f) / density);
    }

    /** Whether level n's ball is wholly in sight as the list stands, unscrolled by the test. */
    boolean inSight(int n) {
        View ball = ball(n);
        android.graphics.Rect seen = new android.graphics.Rect();
        return ball.getGlobalVisibleRect(seen) && seen.width() == ball.getWidth() && seen.height() == ball.getHeight();
    }

    /** The ball of level n in the challenge home's list. */
    private View ball(int n) {
        View level = find(app.view("rcvLevel"), String.valueOf(n));
        if (level == null) throw new AssertionError("no level " + n + ": " + app.texts());
        return level.findViewById(com.telnorel.component_home.R.id.ivBallShadow);
    }

    private static View find(View v, String index) {
        if (v instanceof ChallengeItemView && v.isShown()
                && index.equals(((TextView) v.findViewById(com.telnorel.component_home.R.id.tvIndex)).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), index);
                if (found != null) return found;
            }
        }
        return null;
    }

    void close() {
        app.close();
    }
}
