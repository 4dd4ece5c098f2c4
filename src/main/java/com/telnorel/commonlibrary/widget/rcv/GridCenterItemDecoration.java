/*
 * Adds spacing between grid items of a RecyclerView and shifts the items of a row that is not full
 * to the right, so that row sits centred in the given total width. getItemOffsets finds each
 * item's column from its adapter position and adds a top gap to every row after the first. It
 * splits the column gap into left and right insets and adds the centring offset from
 * getLeftMargin, which uses getRow and getRowCount with the item count given to the constructor.
 * The parent must use a GridLayoutManager, because the cast fails otherwise.
 */
package com.telnorel.commonlibrary.widget.rcv;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridCenterItemDecoration extends RecyclerView.ItemDecoration {

    private int mTotalCount;
    private int mTotalWidth;
    private int mItemWidth;
    private int mSpace;

    public GridCenterItemDecoration(int totalCount, int totalWidth, int itemWith, int space) {
        this.mTotalCount = totalCount;
        this.mTotalWidth = totalWidth;
        this.mItemWidth = itemWith;
        this.mSpace = space;
    }


    /**
     * 获取布局参数
     *
     * @param outRect 每个item的偏移量
     * @param view    item的view
     * @param parent  RecyclerView
     * @param state   RecyclerView的状态
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {


        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();


        int spanCount = layoutManager.getSpanCount();

        int itemPosition = parent.getChildAdapterPosition(view);


        int spanIndex = itemPosition % spanCount;//得到所在列（没有考虑gridView跨列）

        Log.i("zzz", "spanCount=" + spanCount);
        if (itemPosition >= spanCount) {
            outRect.top = mSpace;
        }
        //左间距：列间距按列均分，不满一行时再加上居中所需的偏移
        int leftMargin = getLeftMargin(itemPosition, spanCount);
        // With spanCount 3 and mSpace 30 the left insets are 0, 10 and 20 across the columns, and
        // the right insets below are 20, 10 and 0, so every pair of neighbours is 30 apart.
        outRect.left = mSpace * spanIndex / spanCount + leftMargin;

        outRect.right = mSpace - ((spanIndex + 1) * mSpace / spanCount);
    }


    /**
     * 获取所在行,没考虑跨行
     */
    private int getRow(int itemPosition, int rowCount) {
        return itemPosition / rowCount;
    }

    /**
     * 获取所在行的rowCount数量
     *
     * @param currentRow 当前行
     * @return 返回当前行item的数量
     */
    private int getRowCount(int currentRow, int rowCount) {
        //这里没有考虑头部占用跨列的情况
        int tempCount = (currentRow + 1) * rowCount;
        if (tempCount <= mTotalCount) return rowCount;
        // The last row holds only the remainder; for example, with 7 items and 3 per row, row 2
        // gives 9 > 7 here and returns 7 - 6 = 1.
        return mTotalCount - currentRow * rowCount;
    }


    /**
     * 获取左间距
     *
     * @param itemPosition 当前item位置
     */
    private int getLeftMargin(int itemPosition, int spanCount) {
        int margin = 0;
        // The row size used for centering is the span count.
        int rowCount = spanCount;// 一行有几个

        int currentRow = getRow(itemPosition, rowCount); //当前行

        int currentRowCount = getRowCount(currentRow, rowCount);//当前行有几个

        if (currentRowCount == rowCount) return margin; //当前行已铺满，不需要额外间距
        //计算如果铺满的总宽度需要弥补的间距
        //(父的宽度 - 所有item占用的总宽度 ) / 2
        margin = (mTotalWidth - (mItemWidth * currentRowCount + (currentRowCount - 1) * mSpace)) / 2;
        return margin;
    }

}
