/*
 * Draws a Drawable divider after each visible RecyclerView child and reserves matching space for
 * it. getItemOffsets adds the divider's intrinsic height below each item in vertical mode, or its
 * intrinsic width to the right in horizontal mode, and onDraw paints the divider into that gap.
 * The constructor calls setOrientation, so only the two LinearLayoutManager constants are
 * accepted. Horizontal lines are inset by the left and right paddings given to the constructor.
 */
package com.telnorel.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
* recyclerView 边线
 * 由构造方法传入的Drawable赋值给mDivider,表示分割线的样式
* */
public class RvDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int mOrientation;                                   //表示列表方向
    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;// 0 ;
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;// 1;
    private int paddingLeft ;
    private int paddingRight;
    public RvDecoration(Context context, Drawable mDivider,  int paddingLeft ,int paddingRight , int mOrientation){
        this.mDivider = mDivider;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        setOrientation(mOrientation);
    }

    public void setOrientation(int orientation){
        // Any value other than the two list constants throws, including a value passed through the
        // constructor.
        if(orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST){
            throw new IllegalArgumentException("invalid orientation");
        }
        this.mOrientation = orientation;
    }

    /**
     * 根据mOrientation判断列表方向，水平列表在每个Item右侧画竖线，否则在每个Item下方画横线。
     * 分割线位置要加上子View的margin属性，不然会出现遮盖的问题
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent,RecyclerView.State state) {
        if(mOrientation == HORIZONTAL_LIST){
            drawVerticalLine(c,parent,state);
        }else{
            drawHorizontalLine(c,parent,state);
        }
    }

    public void drawHorizontalLine(Canvas c ,RecyclerView parent, RecyclerView.State state){
        // The line ends come from the constructor's paddings, not from the parent's own padding.
        final int left = this.paddingLeft;
        final int right = parent.getWidth() - this.paddingRight;
        final int childCount = parent.getChildCount();
        for(int i =0 ;  i < childCount ; i++){
            //只有一个Item时不画分割线
            if(childCount > 1){
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts below the child's bottom margin, inside the space that
                // getItemOffsets reserves.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    public void drawVerticalLine(Canvas c ,RecyclerView parent, RecyclerView.State state){
        // Vertical lines span the parent's height between its own top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++){
            // As with horizontal lines, a single visible child gets no line, although its offset
            // is still reserved.
            if(childCount > 1){
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * 设置每个Item的偏移量：
     * 垂直列表将Rect的bottom值设置为分割线的高度，否则将Rect的right值设置为分割线的宽度。
     */
    @Override
    public void getItemOffsets(Rect outRect ,View view,  RecyclerView parent,RecyclerView.State state){
        // Every item gets the offset, including the last, so space follows the final item whether
        // or not a line is drawn there.
        if(mOrientation == VERTICAL_LIST){
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }else{
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
