/*
 * A ScrollView that passes every scroll change to one listener and detects the end of scrolling by
 * debounce. Each change cancels the pending stopCheck and posts it again, so onScrollStop runs
 * once STOP_DELAY ms have passed without a change.
 */
package com.telnorel.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports scrolling, and when scrolling has stopped (no change for STOP_DELAY ms).
 */
public class ObservableScrollView extends ScrollView {
    private static final long STOP_DELAY = 200;
    private ScrollViewListener scrollViewListener;
    private final Runnable stopCheck = () -> {
        if (scrollViewListener != null) {
            scrollViewListener.onScrollStop();
        }
    };

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollStop();
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Stop detection runs only while a listener is set; a listener added during a scroll gets
        // its first stop only after the next change.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
            removeCallbacks(stopCheck);
            postDelayed(stopCheck, STOP_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending stop callback so that it is not delivered after the view has left the
        // window.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }
}
