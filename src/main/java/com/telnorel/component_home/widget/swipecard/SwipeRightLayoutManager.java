package com.telnorel.component_home.widget.swipecard;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal card stack: the card at the scroll position lies on top and slides off to the left
 * as the list scrolls; the next cards wait under it, each a little lower.
 */
public class SwipeRightLayoutManager extends RecyclerView.LayoutManager {
    private int scrollOffset;
    private int unit;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, (getItemCount() - 1) * unit);
        int target = Math.max(0, Math.min(max, scrollOffset + dx));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) return;
        int top = unit == 0 ? 0 : scrollOffset / unit;
        int last = Math.min(getItemCount() - 1, top + 3);
        for (int i = last; i >= top; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            if (unit == 0) unit = Math.max(1, w);
            int left = (getWidth() - w) / 2;
            if (i == top) left -= scrollOffset - top * unit;
            int y = (getHeight() - h) / 2 + (i - top) * 20;
            layoutDecoratedWithMargins(view, left, y, left + w, y + h);
        }
    }

    /** The scroll that brings the card at position to the top of the stack. */
    public int calculateDistanceToPosition(int position) {
        return position * unit - scrollOffset;
    }

    /**
     * The card to settle on: with a fling (direction != 0) the stack moves on once the top card
     * is past fixValue of its width in that direction; without one, past half of it.
     */
    public int getFixedScrollPosition(int direction, float fixValue) {
        if (unit == 0) return RecyclerView.NO_POSITION;
        float position = scrollOffset / (float) unit;
        int base = (int) position;
        float part = position - base;
        int result;
        if (direction > 0) {
            result = part > 1 - fixValue ? base + 1 : base;
        } else if (direction < 0) {
            result = part > fixValue ? base + 1 : base;
        } else {
            result = part > fixValue ? base + 1 : base;
        }
        return Math.max(0, Math.min(getItemCount() - 1, result));
    }
}
