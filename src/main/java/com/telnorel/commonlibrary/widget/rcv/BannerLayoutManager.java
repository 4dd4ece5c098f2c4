package com.telnorel.commonlibrary.widget.rcv;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-item-at-a-time list (a ticker or banner): it snaps to whole items and tells which item is
 * shown. With infinite set, scrolling past the last item goes on with the first.
 */
public class BannerLayoutManager extends LinearLayoutManager {
    private boolean infinite;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public BannerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getOnFlingListener() == null) snapHelper.attachToRecyclerView(view);
    }

    public int getCurrentPosition() {
        int first = findFirstCompletelyVisibleItemPosition();
        return first == RecyclerView.NO_POSITION ? findFirstVisibleItemPosition() : first;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (infinite && getItemCount() > 0 && position >= getItemCount()) {
            scrollToPosition(0);
            return;
        }
        super.smoothScrollToPosition(recyclerView, state, position);
    }
}
