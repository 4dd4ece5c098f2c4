/*
 * Snaps cards for SwipeRightLayoutManager without choosing a target during a fling.
 * findTargetSnapPosition only records the fling velocity along the scrolling axis. findSnapView
 * then asks the layout manager for a fixed position, passing that velocity with 0.8 after a fling
 * or 0.5 otherwise. calculateDistanceToFinalSnap asks the same layout manager for the distance to
 * that position on the active axis, and any other layout manager gets null.
 */
package com.telnorel.component_home.widget.swipecard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class SwipeRightSnapHelper extends SnapHelper {

    /**
     * Velocity of the last fling on the scrolling axis, or 0 when the next snap is not preceded by
     * a fling.
     */
    private int mDirection;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (layoutManager instanceof SwipeRightLayoutManager) {
            int[] out = new int[2];
            if (layoutManager.canScrollHorizontally()) {
                out[0] = ((SwipeRightLayoutManager) layoutManager).calculateDistanceToPosition(layoutManager.getPosition(targetView));
                out[1] = 0;
            } else {
                out[0] = 0;
                out[1] = ((SwipeRightLayoutManager) layoutManager).calculateDistanceToPosition(layoutManager.getPosition(targetView));
            }
            return out;
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager.canScrollHorizontally()) {
            mDirection = velocityX;
        } else {
            mDirection = velocityY;
        }
        // Returning NO_POSITION makes SnapHelper let RecyclerView fling normally; the snap happens
        // later through findSnapView.
        return RecyclerView.NO_POSITION;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof SwipeRightLayoutManager) {
            int pos = ((SwipeRightLayoutManager) layoutManager).getFixedScrollPosition(
                    mDirection, mDirection != 0 ? 0.8f : 0.5f);
            // Reset so that a later snap without a fling uses 0.5 instead of a stale velocity.
            mDirection = 0;
            if (pos != RecyclerView.NO_POSITION) {
                return layoutManager.findViewByPosition(pos);
            }
        }
        return null;
    }

}
