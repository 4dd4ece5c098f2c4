/*
 * Keeps three pieces of state: a list of TabPullDownView children sized with equal weight, the
 * selected index, and a fractional scroll position fed by the pager callbacks. setTitles rebuilds
 * the children only when the title count changes and otherwise just retitles them. onPageSelected
 * and onPageScrolled update the state and call invalidate, so onDraw repaints the underline at
 * scrollPosition. The listener is given to each tab when it is created and again to every existing
 * tab when it changes.
 */
package com.telnorel.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.telnorel.teacher.TabPullDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of pull-down tabs under a ViewPager's control: one TabPullDownView per title, the selected
 * one highlighted, and a line under the tabs that follows the pager's scroll. Tapping a tab asks
 * onTabChangeListener to show that page.
 */
public class TeacherIndicatorView extends LinearLayout {

    /**
     * Opaque ARGB colours. The selected one paints both the active tab and the underline.
     */
    private static final int COLOR_SELECTED = 0xFF00B40A;
    private static final int COLOR_NORMAL = 0xFF666666;

    private TabChangedAble onTabChangeListener;
    private final List<TabPullDownView> tabs = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * May point past the last tab, for example after fewer titles are set; then no tab is
     * highlighted.
     */
    private int selected;
    /**
     * Page index plus fraction, e.g. 1.25 while a quarter of the way from page 1 to page 2.
     */
    private float scrollPosition;

    public TeacherIndicatorView(Context context) {
        this(context, null);
    }

    public TeacherIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; without this call the underline would never be
        // painted.
        setWillNotDraw(false);
        linePaint.setColor(COLOR_SELECTED);
    }

    public TabChangedAble getOnTabChangeListener() {
        return onTabChangeListener;
    }

    public void setOnTabChangeListener(TabChangedAble onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
        // Tabs built earlier still hold the old listener, so each one is updated here.
        for (TabPullDownView tab : tabs) {
            tab.setCallBack(onTabChangeListener);
        }
    }

    /** Sets the tab titles; new tabs are made when the count changes. */
    public void setTitles(List<String> titles) {
        // Equal counts reuse the existing tabs. A different count drops every child of this
        // layout, including any added elsewhere, before building new tabs.
        if (titles.size() != tabs.size()) {
            removeAllViews();
            tabs.clear();
            for (int i = 0; i < titles.size(); i++) {
                // Each tab receives its index and the current listener, which is null if no
                // listener has been set yet.
                TabPullDownView tab = new TabPullDownView(getContext(), i, onTabChangeListener);
                tab.setGravity(Gravity.CENTER);
                // Zero width with weight 1 splits the row equally among the tabs.
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                tabs.add(tab);
            }
        }
        for (int i = 0; i < titles.size(); i++) {
            tabs.get(i).setTitle(titles.get(i));
        }
        // Re-applies the highlight so new or retitled tabs match selected.
        updateSelection();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position 2 with offset 0.5 gives 2.5, which puts the line half way toward the tab for
        // page 3.
        scrollPosition = position + positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        selected = position;
        // Snaps the line onto the page in case no scroll callback brings it there.
        scrollPosition = position;
        updateSelection();
        invalidate();
    }

    private void updateSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).isSelect(i == selected, i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabs.isEmpty()) {
            return;
        }
        // For a width of 400 px and 4 tabs: tabWidth is 100 and the line is 25 wide. At
        // scrollPosition 1.5, left = 150 + 37.5 = 187.5, which centres the line on the border
        // between tab 1 and tab 2.
        float tabWidth = getWidth() / (float) tabs.size();
        float lineWidth = tabWidth / 4;
        float left = scrollPosition * tabWidth + (tabWidth - lineWidth) / 2;
        // 3 dp converted to pixels, drawn flush with the view's bottom edge.
        float lineHeight = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - lineHeight, left + lineWidth, getHeight(), linePaint);
    }
}
