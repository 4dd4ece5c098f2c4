package com.telnorel.component_home.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one short raw clip at a time (voice prompts, sound effects); a new clip stops the last.
 */
public class SimpleMediaPlayer {
    private static MediaPlayer player;

    /**
     * Plays the raw resource; onComplete (may be null) runs when the clip ends.
     */
    public static void play(Context context, int rawRes, Runnable onComplete) {
        stop();
        if (context == null) return;
        player = MediaPlayer.create(context, rawRes);
        if (player == null) return;
        final MediaPlayer current = player;
        current.setOnCompletionListener(mp -> {
            if (player == current) {
                stop();
            }
            if (onComplete != null) onComplete.run();
        });
        current.start();
    }

    public static void stop() {
        if (player != null) {
            try {
                if (player.isPlaying()) player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
