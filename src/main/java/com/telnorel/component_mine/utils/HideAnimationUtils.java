package com.telnorel.component_mine.utils;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Slides a floating button half out to the right and fades it while the page scrolls
 * (show = false), and brings it back (show = true).
 */
public class HideAnimationUtils {

    private static final long DURATION = 300;

    public HideAnimationUtils(boolean show, View view) {
        view.animate().cancel();
        if (show) {
            view.animate().translationX(0f).alpha(1f)
                    .setInterpolator(new DecelerateInterpolator()).setDuration(DURATION).start();
        } else {
            view.animate().translationX(view.getWidth() / 2f).alpha(0.5f)
                    .setInterpolator(new DecelerateInterpolator()).setDuration(DURATION).start();
        }
    }
}
