/*
 * Holds an image resource and starts it in one of three ways by drawable type: an
 * AnimatedImageDrawable on Android 9 and above through its repeat count, an AnimationDrawable
 * looped and stopped by a delayed callback after the frames' total time, or a still image that
 * reports its end on the next message when rounds are requested. The listener is set together with
 * the resource and hears when play starts and ends.
 */
package com.example.baselibrary.widget;

import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that plays an animated image (GIF/WebP decoded as AnimatedImageDrawable, or an
 * animation-list). A still image is just shown, and its play ends at once.
 */
public class GifImageView extends ImageView {
    private OnPlayListener listener;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the image and plays it endlessly.
     */
    public void setGifResource(int resId) {
        // Passing null clears any listener set earlier.
        setGifResource(resId, null);
        play();
    }

    /**
     * Shows the image; play(times) then plays it and reports to the listener.
     */
    public void setGifResource(int resId, OnPlayListener listener) {
        this.listener = listener;
        setImageResource(resId);
    }

    public void play() {
        play(0);
    }

    /**
     * Plays the image times rounds, endlessly for 0.
     */
    public void play(int times) {
        if (listener != null) {
            listener.onPlayStart();
        }
        Drawable drawable = getDrawable();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && drawable instanceof AnimatedImageDrawable) {
            AnimatedImageDrawable animated = (AnimatedImageDrawable) drawable;
            // The repeat count counts rounds after the first, so 3 rounds becomes 2; 0 rounds maps
            // to endless repeat.
            animated.setRepeatCount(times > 0 ? times - 1 : AnimatedImageDrawable.REPEAT_INFINITE);
            // Clearing callbacks first keeps an earlier play() from reporting its end again.
            animated.clearAnimationCallbacks();
            animated.registerAnimationCallback(new Animatable2.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable d) {
                    playEnd();
                }
            });
            animated.start();
        } else if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable animation = (AnimationDrawable) drawable;
            // Stopping first makes start() begin again from the first frame.
            animation.stop();
            animation.setOneShot(false);
            animation.start();
            if (times > 0) {
                // Rounds are timed, not counted: three frames of 100 ms with times 2 stop after
                // 600 ms.
                long duration = 0;
                for (int i = 0; i < animation.getNumberOfFrames(); i++) {
                    duration += animation.getDuration(i);
                }
                postDelayed(() -> {
                    animation.stop();
                    playEnd();
                }, duration * times);
            }
        } else if (times > 0) {
            // A still image with rounds requested still reports its end, one message later.
            post(this::playEnd);
        }
    }

    private void playEnd() {
        if (listener != null) {
            listener.onPlayEnd();
        }
    }

    public interface OnPlayListener {
        void onPlayStart();

        void onPlaying(float currentPercent);

        void onPlayPause(boolean isPauseSuccess);

        void onPlayRestart();

        void onPlayEnd();
    }
}
