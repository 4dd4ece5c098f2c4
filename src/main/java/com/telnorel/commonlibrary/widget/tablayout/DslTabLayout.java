/*
 * Keeps tab views in one horizontal LinearLayout inside a scroll view and tracks which one is
 * selected. Each tab added through addView gets a click listener that calls select with its
 * position, flagged as a user action. onPageSelected calls select for the pager's page without
 * that flag. select marks the views, reports the old and new tab to the config's listener and
 * scrolls the chosen tab toward the middle. Both paths share the selected index and the config
 * object.
 */
package com.telnorel.commonlibrary.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A scrolling row of tab views (its children). Tapping a tab selects it and tells the config's
 * select listener; the pager callbacks select the tab of the shown page.
 */
public class DslTabLayout extends HorizontalScrollView {
    /**
     * A HorizontalScrollView takes a single child, so every tab goes into this row instead.
     */
    private final LinearLayout row;
    private final DslTabLayoutConfig config = new DslTabLayoutConfig();
    private int selected = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Calling super with layout params skips the addView override below, which would otherwise
        // treat the row as a tab.
        super.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void configTabLayoutConfig(Function1<DslTabLayoutConfig, Unit> action) {
        // The action runs at once on the layout's own config, so a listener set in it applies to
        // every later selection.
        action.invoke(config);
    }

    @Override
    public void addView(View child) {
        // The index is the row's child count before adding, fixed into the click listener; for
        // example, the third tab added always selects index 2.
        final int index = row.getChildCount();
        child.setOnClickListener(v -> select(index, true));
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // LayoutParams here is the nested class below, a LinearLayout.LayoutParams. Any other
        // params are replaced by wrap_content on both sides.
        row.addView(child, lp instanceof LayoutParams ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (selected < 0) {
            // the first tab shows as selected; no select callback while the caller is still
            // adding tabs (its pager already shows page 0)
            selected = 0;
            mark(child, true);
        } else {
            mark(child, false);
        }
    }

    private void select(int index, boolean fromUser) {
        if (index < 0 || index >= row.getChildCount()) return;
        int old = selected;
        selected = index;
        for (int i = 0; i < row.getChildCount(); i++) {
            mark(row.getChildAt(i), i == index);
        }
        if (config.getOnSelectItemView() != null) {
            // Re-selecting the current tab fires only the selected call. Switching tabs fires the
            // deselect call for the old tab first. The Boolean the listener returns is ignored.
            if (old >= 0 && old != index && old < row.getChildCount()) {
                config.getOnSelectItemView().invoke(row.getChildAt(old), old, false, fromUser);
            }
            config.getOnSelectItemView().invoke(row.getChildAt(index), index, true, fromUser);
        }
        View v = row.getChildAt(index);
        // Scrolls so the tab's centre meets the view's centre. A tab at left 500, 100 wide, in a
        // 400-wide view gives 500 - 200 + 50 = 350; tabs near the start clamp to 0.
        smoothScrollTo(Math.max(0, v.getLeft() - getWidth() / 2 + v.getWidth() / 2), 0);
    }

    private void mark(View v, boolean on) {
        v.setSelected(on);
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(on ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            ((TextView) v).setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Skipping the index already selected keeps a pager that reports the page already shown
        // from firing the listener again.
        if (position != selected) select(position, false);
    }

    public void onPageScrollStateChanged(int state) {
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
