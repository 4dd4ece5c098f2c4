package com.telnorel.commonlibrary.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.baselibrary.utils.LogUtil;

import java.io.IOException;

/**
 * One MediaPlayer playing one url (or file path) at a time. play() starts the track once it is
 * prepared unless needCustomStart is set; loadRes() only prepares it (and sets needCustomStart),
 * so that the caller starts it later with continuePlayOrPlay(), which resumes the loaded track
 * or plays a new one.
 */
public class MediaPlayerUtil {

    /**
     * Listener form that callers may pass to setOnCompletionListener.
     */
    public interface onCompletionListener extends MediaPlayer.OnCompletionListener {
    }

    /**
     * Result of loadRes: the prepared player, or a failure to load.
     */
    public interface LoadResListener {
        void loadSuccess(MediaPlayer mediaPlayer);

        void loadError();
    }

    /**
     * When true, a track that play() prepares is left paused for the caller to start.
     */
    public boolean needCustomStart;

    private MediaPlayer mediaPlayer;
    private String currentUrl;
    private boolean prepared;
    private boolean loading;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private LoadResListener loadResListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stopRunnable = this::pause;

    public MediaPlayerUtil() {
        this(false);
    }

    public MediaPlayerUtil(boolean needCustomStart) {
        this.needCustomStart = needCustomStart;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
    }

    public void setLoadResListener(LoadResListener loadResListener) {
        this.loadResListener = loadResListener;
    }

    /**
     * Prepares url without starting it; the LoadResListener hears the result.
     */
    public void loadRes(String url) {
        needCustomStart = true;
        prepare(url, false, true, -1, 0);
    }

    public void play(String url) {
        play(url, false);
    }

    /**
     * Plays url from its start, looping it when loop is true.
     */
    public void play(String url, boolean loop) {
        prepare(url, loop, false, -1, 0);
    }

    /**
     * Resumes url when it is the loaded track, otherwise plays it from its start.
     */
    public void continuePlayOrPlay(String url) {
        needCustomStart = false;
        if (mediaPlayer != null && prepared && TextUtils.equals(url, currentUrl)) {
            handler.removeCallbacks(stopRunnable);
            mediaPlayer.start();
        } else if (!(loading && TextUtils.equals(url, currentUrl))) {
            play(url);
        }
    }

    /**
     * Plays url from startTime (ms) for duringTime ms, or to its end when duringTime is 0.
     */
    public void seekToPlayDuringTime(String url, int startTime, int duringTime) {
        handler.removeCallbacks(stopRunnable);
        if (mediaPlayer != null && prepared && TextUtils.equals(url, currentUrl)) {
            mediaPlayer.seekTo(startTime);
            mediaPlayer.start();
            if (duringTime > 0) handler.postDelayed(stopRunnable, duringTime);
        } else {
            prepare(url, false, false, startTime, duringTime);
        }
    }

    private void prepare(String url, boolean loop, boolean onlyLoad, int startTime, int duringTime) {
        handler.removeCallbacks(stopRunnable);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        } else {
            mediaPlayer.reset();
        }
        currentUrl = url;
        prepared = false;
        loading = true;
        MediaPlayer player = mediaPlayer;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            loading = false;
            if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            if (onlyLoad) {
                if (loadResListener != null) loadResListener.loadSuccess(mp);
                if (!needCustomStart) mp.start();
                return;
            }
            if (startTime >= 0) {
                mp.seekTo(startTime);
                mp.start();
                if (duringTime > 0) handler.postDelayed(stopRunnable, duringTime);
            } else if (!needCustomStart) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            loading = false;
            if (onlyLoad && loadResListener != null) loadResListener.loadError();
            return true;
        });
        try {
            player.setDataSource(url);
            player.setLooping(loop);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            loading = false;
            LogUtil.error("MediaPlayerUtil " + url + ": " + e);
            if (onlyLoad && loadResListener != null) loadResListener.loadError();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void pause() {
        handler.removeCallbacks(stopRunnable);
        if (isPlaying()) mediaPlayer.pause();
    }

    /**
     * Position in ms of the loaded track, 0 when none is loaded.
     */
    public int getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Length in ms of the loaded track, 0 when none is loaded.
     */
    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Stops and forgets the current track; the player can play again.
     */
    public void stopPlayback() {
        handler.removeCallbacks(stopRunnable);
        if (mediaPlayer != null) {
            if (prepared && mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.reset();
        }
        prepared = false;
        loading = false;
        currentUrl = null;
    }

    public void release() {
        handler.removeCallbacks(stopRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        loading = false;
        currentUrl = null;
    }
}
