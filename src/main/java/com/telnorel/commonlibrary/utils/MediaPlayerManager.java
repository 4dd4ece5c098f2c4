/*
 * Keeps one process-wide MediaPlayer for streaming a recording by URL, with flags for whether it
 * has prepared and whether playback is wanted. play always releases the old player and prepares
 * the new one asynchronously. The prepared callback starts playback only while playing is still
 * true, so a pause made during preparation is honored. continuePlayOrPlay resumes only the same
 * prepared URL; every other case rebuilds the player.
 */
package com.telnorel.commonlibrary.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

/**
 * One shared player for a work's recording: play a URL, pause, and go on from where it paused.
 */
public class MediaPlayerManager {
    private static volatile MediaPlayerManager instance;

    private MediaPlayer player;
    private String url;
    private boolean prepared;
    private boolean playing;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerManager.class) {
                if (instance == null) {
                    instance = new MediaPlayerManager();
                }
            }
        }
        return instance;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        // Before preparation, pause only clears the flag, and the prepared callback then skips
        // start.
        if (player != null && playing && prepared) {
            player.pause();
        }
        playing = false;
    }

    /**
     * Goes on with the same URL if it was paused there, else starts it from the beginning.
     */
    public void continuePlayOrPlay(String url) {
        // Same URL and already prepared: resume from the paused position instead of reloading.
        if (player != null && prepared && TextUtils.equals(url, this.url)) {
            player.start();
            playing = true;
        } else {
            play(url);
        }
    }

    public void play(String url) {
        // Releasing first means an empty URL leaves nothing playing.
        release();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.url = url;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (playing) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
            // Set right after prepareAsync, so the prepared callback knows playback is wanted.
            playing = true;
        } catch (IOException | RuntimeException e) {
            // A bad source ends with the player released and every flag cleared.
            release();
        }
    }

    public void stopPlayback() {
        release();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        playing = false;
        url = null;
    }
}
