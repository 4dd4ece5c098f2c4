/*
 * Gives each item of a staggered grid a gap of space pixels. The gap is split between left and
 * right by the item's column, so every column ends up the same width and the outer edges match the
 * inner gaps. Items at the first spanCount adapter positions also get a top gap.
 */
package com.telnorel.component_home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps (in dp) around the items of a staggered grid of spanCount columns.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public StaggeredDividerItemDecoration(Context context, float spaceDp, int spanCount) {
        // Converts dp to whole pixels by truncation; 10 dp at density 2.75 gives 27.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = 0;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With space 30 and 3 columns: column 0 gets left 30 and right 10, column 1 gets 20 and
        // 20, column 2 gets 10 and 30. Every gap between columns is then 30 and both outer edges
        // are 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
        // Adapter positions 0 to spanCount-1 get the top gap. A view not bound to a position (-1)
        // also passes this test.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = space;
        }
    }
}
