/*
 * Keeps the chosen time as six ints in values, in FIELDS order with a 0-based month, and rebuilds
 * each wheel's list of strings from them. onCreateView fills in any missing range bound, clamps
 * the starting date into the range, and copies its fields into values. It then builds a six-wheel
 * PickerPanel, hiding wheels whose type flag is off or missing. Turning wheel i stores lows[i]
 * plus the index in values[i] and refills wheels i+1 to 5, because a field's bounds depend on the
 * fields before it.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.commonlibrary.widget.wheelview.PickerOptions;
import com.telnorel.commonlibrary.widget.wheelview.adapter.ArrayWheelAdapter;
import com.telnorel.commonlibrary.widget.wheelview.view.PickerPanel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bottom date/time picker: one wheel per field (year, month, day, hour, minute, second) that
 * setType turns on (year, month and day by default). Each wheel offers only the values that stay
 * inside the range of setRangDate (1900 to 2100 by default) and that exist in the chosen month.
 * 确定 reports the chosen time; fields without a wheel take their lowest allowed value. Settings
 * are read when the view is made, so they are set before show().
 */
public class MyTimePickerDialog extends BlurDialogFragment {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * This order drives values, lows, LABELS and the type flags.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
    private OnTimeSelectListener onTimeSelectListener;
    /**
     * By default only year, month and day get wheels.
     */
    private boolean[] type = {true, true, true, false, false, false};
    /**
     * Defaults to the moment the dialog object was created.
     */
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private int itemVisibleCount = 7;

    /**
     * The current value of each field, indexed like FIELDS.
     */
    private final int[] values = new int[6];
    /**
     * The value shown at index 0 of each wheel, so that value = lows[i] + index.
     */
    private final int[] lows = new int[6];
    private PickerPanel panel;

    public static MyTimePickerDialog newInstance() {
        MyTimePickerDialog dialog = new MyTimePickerDialog();
        dialog.setStyle(0, R.style.EtsyBlurDialogTheme2);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPickerOptions.context = getActivity();
        // Only a missing bound is replaced, so setRangDate with nulls falls back to these
        // defaults.
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1, 0, 0, 0);
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31, 23, 59, 59);
        }
        Calendar initial = date;
        // For example, a 1850 date with the default range starts at 1900-01-01.
        if (initial.before(startDate)) initial = startDate;
        if (initial.after(endDate)) initial = endDate;
        for (int i = 0; i < 6; i++) values[i] = initial.get(FIELDS[i]);

        panel = new PickerPanel(requireContext(), mPickerOptions, 6, itemVisibleCount, 1.6f);
        for (int i = 0; i < 6; i++) {
            final int level = i;
            // A type array shorter than 6 hides the remaining wheels.
            panel.wheels[i].setVisibility(type.length > i && type[i] ? View.VISIBLE : View.GONE);
            panel.wheels[i].setLabel(LABELS[i]);
            panel.wheels[i].setOnItemSelectedListener(index -> {
                // For example, lows[0] 2000 and index 5 give year 2005. The later fields are then
                // rebuilt for that year.
                values[level] = lows[level] + index;
                fillFrom(level + 1);
            });
        }
        // Builds every wheel once from the clamped starting values.
        fillFrom(0);
        panel.btnCancel.setOnClickListener(v -> dismiss());
        panel.btnSubmit.setOnClickListener(v -> {
            dismiss();
            if (onTimeSelectListener != null) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                // clear() zeroes the milliseconds. values[1] is already 0-based, as Calendar.set
                // expects.
                chosen.set(values[0], values[1], values[2], values[3], values[4], values[5]);
                onTimeSelectListener.onTimeSelect(chosen.getTime(), v);
            }
        });
        return panel;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Recomputes the allowed values of the fields from level on, keeping each chosen value when
     * it is still allowed and moving it to the nearest allowed one otherwise.
     */
    private void fillFrom(int level) {
        // Fields are walked in order, so the earlier fields' values are final when a later field's
        // bounds are computed.
        for (int i = level; i < 6; i++) {
            int low = minOf(i);
            int high = maxOf(i);
            // A range bound limits a field only while all earlier fields equal the bound's. For
            // example, with start 2020-03-15 and year 2020, months begin at March; with year 2021
            // they begin at January.
            if (sameAsRangeUpTo(startDate, i)) low = Math.max(low, startDate.get(FIELDS[i]));
            if (sameAsRangeUpTo(endDate, i)) high = Math.min(high, endDate.get(FIELDS[i]));
            // The list keeps at least one item even if the bounds cross.
            if (high < low) high = low;
            boolean shown = type.length > i && type[i];
            // Hidden fields take their lowest allowed value, which is what 确定 then reports for
            // them.
            values[i] = shown ? Math.max(low, Math.min(high, values[i])) : low;
            lows[i] = low;
            List<String> items = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                // Months are stored 0-based but shown from 1; for example, 0 is shown as "01".
                int shownValue = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                // Years are shown as plain numbers; every other field is padded to two digits.
                items.add(i == 0 ? String.valueOf(shownValue) : String.format(java.util.Locale.getDefault(), "%02d", shownValue));
            }
            panel.wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            // Turns the value back into a wheel index, the inverse of the wheel listener's lows +
            // index.
            panel.wheels[i].setCurrentItem(values[i] - low);
        }
    }

    /**
     * True when every field before level matches the bound. For level 0 the loop does not run, so
     * it is true.
     */
    private boolean sameAsRangeUpTo(Calendar bound, int level) {
        for (int j = 0; j < level; j++) {
            if (values[j] != bound.get(FIELDS[j])) return false;
        }
        return true;
    }

    /**
     * The year's lower limit comes from the range; day starts at 1; month, hour, minute and second
     * start at 0.
     */
    private int minOf(int level) {
        switch (FIELDS[level]) {
            case Calendar.YEAR:
                return startDate.get(Calendar.YEAR);
            case Calendar.DAY_OF_MONTH:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Day's upper limit uses the year and month already fixed by fillFrom; for example, February
     * gives 28 in 2023 and 29 in 2024.
     */
    private int maxOf(int level) {
        switch (FIELDS[level]) {
            case Calendar.YEAR:
                return endDate.get(Calendar.YEAR);
            case Calendar.MONTH:
                return 11;
            case Calendar.DAY_OF_MONTH:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Which of year, month, day, hour, minute and second get a wheel.
     */
    public void setType(boolean[] type) {
        this.type = type;
    }

    /**
     * A null date is ignored and the earlier date kept.
     */
    public void setDate(Calendar date) {
        if (date != null) this.date = date;
    }

    /**
     * Either bound may be null; onCreateView replaces a null bound with its default.
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setItemVisibleCount(int itemVisibleCount) {
        this.itemVisibleCount = itemVisibleCount;
    }
}
