package com.telnorel.commonlibrary.widget.calendaview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A week strip: the seven days of the shown week (Sunday first), today marked; a tap selects a
 * day. scrollToCurrent() goes back to today's week and selects today.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private OnCalendarSelectListener listener;
    private final java.util.Calendar weekStart = java.util.Calendar.getInstance();
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        selected = today();
        showWeekOf(java.util.Calendar.getInstance());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        selected = today();
        showWeekOf(java.util.Calendar.getInstance());
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private void showWeekOf(java.util.Calendar day) {
        weekStart.setTimeInMillis(day.getTimeInMillis());
        weekStart.add(java.util.Calendar.DAY_OF_MONTH, -(weekStart.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        removeAllViews();
        Calendar today = today();
        for (int i = 0; i < 7; i++) {
            java.util.Calendar c = (java.util.Calendar) weekStart.clone();
            c.add(java.util.Calendar.DAY_OF_MONTH, i);
            Calendar cal = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(WEEK[i] + "\n" + cal.getDay());
            boolean isSelected = same(cal, selected);
            tv.setTextColor(isSelected ? Color.parseColor("#00B40A") : Color.parseColor("#333333"));
            tv.setTypeface(null, same(cal, today) ? Typeface.BOLD : Typeface.NORMAL);
            tv.setOnClickListener(v -> {
                selected = cal;
                showWeekOf(c);
                if (listener != null) {
                    listener.onCalendarSelect(cal, true);
                }
            });
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private static boolean same(Calendar a, Calendar b) {
        return a != null && b != null && a.getYear() == b.getYear() && a.getMonth() == b.getMonth() && a.getDay() == b.getDay();
    }
}
