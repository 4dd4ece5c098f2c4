package com.example.baselibrary.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores clicks coming less than 500 ms after the last handled one.
 */
public abstract class NotQuickerClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    private long lastClickTime = -INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= INTERVAL) {
            lastClickTime = now;
            forbidClick(v);
        }
    }

    /**
     * The click, once it passed the interval check.
     */
    protected abstract void forbidClick(View view);
}
