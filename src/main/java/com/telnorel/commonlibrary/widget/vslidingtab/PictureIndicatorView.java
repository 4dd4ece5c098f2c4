/*
 * Builds a row of TextView titles that share the width equally, and keeps the index of the marked
 * title. A tap only asks the listener for a page. The mark moves when onPageSelected reports the
 * page, so the pager must feed this view's page callbacks for a tap to show.
 */
package com.telnorel.commonlibrary.widget.vslidingtab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of equal-width title tabs for a pager: a tap asks the listener to show that page, and the
 * pager callbacks mark the shown page's title.
 */
public class PictureIndicatorView extends LinearLayout implements OnTabChangeListener {

    public interface onTabChanged {
        void setCurrentTab(int index);
    }

    private onTabChanged mOnTabChangeListener;
    /**
     * The marked index survives setTitles, so new titles keep the mark at the same position. No
     * title is marked if that position is past the end of the new list.
     */
    private int current;

    public PictureIndicatorView(Context context) {
        this(context, null);
    }

    public PictureIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setmOnTabChangeListener(onTabChanged listener) {
        this.mOnTabChangeListener = listener;
    }

    public void setTitles(List<String> titles) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            // Converts 10dp to px with the screen density, e.g. 30 px at density 3.
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            tv.setPadding(0, pad, 0, pad);
            tv.setOnClickListener(v -> {
                if (mOnTabChangeListener != null) mOnTabChangeListener.setCurrentTab(index);
            });
            // Width 0 with weight 1 splits the row equally among the titles.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mark(current);
    }

    private void mark(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            // Color and bold face are set directly for each state, next to the selected flag, so
            // the look does not depend on a state list.
            TextView tv = (TextView) getChildAt(i);
            tv.setSelected(i == position);
            tv.setTextColor(i == position ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            tv.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mark(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
