/*
 * Builds a month grid out of plain TextViews. The constructor stacks a title, a weekday row
 * starting on Sunday and a container of week rows, records today's date once, and fills the month.
 * Every selection, whether by a tap, selectDay or scrollToCurrent, stores the chosen Calendar,
 * rebuilds the whole grid through fillMonth so the highlight moves, and then notifies the
 * listener. shownYear and shownMonth are only ever assigned today's year and month.
 */
package com.telnorel.commonlibrary.widget.calendaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Month calendar: a title with the month, a row of weekday names and the days of the month in
 * weeks. Tapping a day selects it and reports it with isClick true; scrollToCurrent selects today
 * and reports it with isClick false.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Sunday comes first to match the offset in fillMonth, which is DAY_OF_WEEK minus 1 with
     * Sunday as 1.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECTED = 0xFF00B40A;

    private OnCalendarSelectListener listener;
    /**
     * Today is read once in the constructor, so a view kept past midnight still reports the
     * earlier day.
     */
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    /**
     * Null until the first selection, so getSelectedCalendar can return null.
     */
    private Calendar selected;
    private final TextView title;
    private final LinearLayout days;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        // java.util.Calendar months run from 0; adding 1 gives the 1-12 month that Calendar
        // expects.
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout week = new LinearLayout(context);
        for (String w : WEEK) {
            week.addView(cell(w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fillMonth();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Shows the current month and selects today. */
    public void scrollToCurrent(boolean smoothScroll) {
        shownYear = curYear;
        shownMonth = curMonth;
        select(new Calendar(curYear, curMonth, curDay), false);
    }

    /** Selects the given day of the shown month, as a tap on it does. */
    public void selectDay(int day) {
        select(new Calendar(shownYear, shownMonth, day), true);
    }

    /**
     * The grid is rebuilt before the listener is called, so the listener already sees the new
     * highlight.
     */
    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        fillMonth();
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    private void fillMonth() {
        title.setText(shownYear + "年" + shownMonth + "月");
        // Each fill starts from scratch, dropping the old cells and their click listeners.
        days.removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() zeroes the time fields, so only the year, month and day 1 decide the weekday and
        // the month's length.
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        // For example, a month starting on a Wednesday (DAY_OF_WEEK 4) gets 3 blank cells first.
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int count = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // For example, offset 3 and 31 days make 34 cells: four full weeks and a last row of 6.
        for (int i = 0; i < offset + count; i++) {
            // A new row starts every 7 cells. Index 0 always starts one, so row is never null when
            // it is used.
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                days.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView cell = cell(i < offset ? "" : String.valueOf(i - offset + 1));
            if (i >= offset) {
                // The day number is captured by the click lambda, so each cell selects its own
                // day.
                final int day = i - offset + 1;
                boolean isSelected = selected != null && selected.getYear() == shownYear
                        && selected.getMonth() == shownMonth && selected.getDay() == day;
                if (isSelected) {
                    cell.setTextColor(Color.WHITE);
                    cell.setBackgroundColor(COLOR_SELECTED);
                }
                // A tap goes through selectDay, which reports the day with isClick true.
                cell.setOnClickListener(v -> selectDay(day));
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(0xFF333333);
        // 6dp of vertical padding, converted to pixels for the screen's density.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }
}
