package com.telnorel.commonlibrary.widget.rcv;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager for a one-item banner: scrolling moves item by item, and in infinite mode
 * a scroll past the last item goes back to the first.
 */
public class BannerLayoutManager extends LinearLayoutManager {
    private boolean infinite;
    private int currentPosition;

    public BannerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        if (position >= count) {
            position = infinite ? 0 : count - 1;
        }
        currentPosition = position;
        super.smoothScrollToPosition(recyclerView, state, position);
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        super.scrollToPosition(position);
    }
}
