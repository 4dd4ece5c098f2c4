/*
 * Plays a local recorded take on one shared MediaPlayer and reports its progress to a single
 * callback. play stops any current take and prepares the new one asynchronously. On preparation it
 * starts the take, fires onStart, and begins a main-thread tick that posts progress every 200 ms
 * while the player is playing. Pause and resume stop and restart that tick. Completion, stop and a
 * failed setup all release the player, after which isPaused and isBackgroundMusicPlaying report
 * false.
 */
package com.telnorel.commonlibrary.utils;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one recorded take (a file path) and reports start, progress (ms, every 200 ms), pause,
 * resume, stop and completion.
 */
public class MediaPlayerSHIUtil {

    public interface PlayStatusCallBack {
        void onStart();

        void onPlaying(int current, int duration);

        void onPause();

        void onResume();

        void onStop();

        void onComplete();
    }

    private static volatile MediaPlayerSHIUtil instance;

    public static MediaPlayerSHIUtil getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerSHIUtil.class) {
                if (instance == null) instance = new MediaPlayerSHIUtil();
            }
        }
        return instance;
    }

    private MediaPlayer player;
    private PlayStatusCallBack callBack;
    private boolean paused;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The tick stops rescheduling once the player is gone or no longer playing, which ends
            // the progress chain.
            if (player != null && player.isPlaying()) {
                if (callBack != null) callBack.onPlaying(player.getCurrentPosition(), player.getDuration());
                handler.postDelayed(this, 200);
            }
        }
    };

    public void play(String path, PlayStatusCallBack callBack) {
        // stop fires onStop to the previous callback before it is replaced, so starting a new take
        // ends the old listener's session.
        stop();
        this.callBack = callBack;
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnPreparedListener(mp -> {
                mp.start();
                paused = false;
                if (this.callBack != null) this.callBack.onStart();
                handler.post(tick);
            });
            player.setOnCompletionListener(mp -> {
                handler.removeCallbacks(tick);
                paused = false;
                if (this.callBack != null) this.callBack.onComplete();
                // Releasing after onComplete makes a later stop do nothing, so onStop never
                // follows onComplete.
                release();
            });
            player.prepareAsync();
        } catch (Exception e) {
            release();
            // A setup failure reports onStop, not onComplete.
            if (this.callBack != null) this.callBack.onStop();
        }
    }

    public boolean isBackgroundMusicPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isPaused() {
        // Requires a live player, so the flag alone cannot make resume act on a released one.
        return player != null && paused;
    }

    public void pauseBackgroundMusic() {
        if (isBackgroundMusicPlaying()) {
            player.pause();
            paused = true;
            handler.removeCallbacks(tick);
            if (callBack != null) callBack.onPause();
        }
    }

    public void resumeBackgroundMusic() {
        if (isPaused()) {
            player.start();
            paused = false;
            handler.post(tick);
            if (callBack != null) callBack.onResume();
        }
    }

    public void stop() {
        if (player != null) {
            handler.removeCallbacks(tick);
            // MediaPlayer.stop is called only while playing; a paused or still-preparing player is
            // released directly.
            if (player.isPlaying()) player.stop();
            if (callBack != null) callBack.onStop();
            release();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }
}
