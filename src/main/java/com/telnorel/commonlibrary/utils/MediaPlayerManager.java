package com.telnorel.commonlibrary.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.example.baselibrary.utils.LogUtil;

/**
 * One shared MediaPlayer for playing recordings from a URL: play starts the given address
 * (asynchronously prepared), pause/stopPlayback/release act on the current one.
 */
public class MediaPlayerManager {
    private static MediaPlayerManager instance;
    private MediaPlayer player;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public static synchronized MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        return instance;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    public void play(String url) {
        stopPlayback();
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        player.setOnCompletionListener(onCompletionListener);
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.error("cannot play " + url + ": " + e);
            stopPlayback();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void release() {
        stopPlayback();
    }
}
