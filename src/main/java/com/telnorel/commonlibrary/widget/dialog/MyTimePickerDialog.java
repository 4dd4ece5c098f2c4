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
import com.telnorel.commonlibrary.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bottom date-time picker: wheels for year, month, day, hour, minute and second, each shown when
 * its flag in setType is on. The day wheel follows the chosen year and month. 确定 reports the
 * chosen moment, kept inside the range given by setRangDate.
 */
public class MyTimePickerDialog extends BlurDialogFragment {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
    private OnTimeSelectListener onTimeSelectListener;
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private int itemVisibleCount = 7;
    private PickerPanel panel;
    private int startYear;

    public static MyTimePickerDialog newInstance() {
        MyTimePickerDialog dialog = new MyTimePickerDialog();
        dialog.setStyle(0, R.style.EtsyBlurDialogTheme2);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPickerOptions.context = getActivity();
        panel = new PickerPanel(requireContext(), mPickerOptions, 6, itemVisibleCount, 1.6f);
        startYear = startDate != null ? startDate.get(Calendar.YEAR) : date.get(Calendar.YEAR) - 10;
        int endYear = endDate != null ? endDate.get(Calendar.YEAR) : date.get(Calendar.YEAR) + 10;
        fill(0, startYear, endYear, date.get(Calendar.YEAR));
        fill(1, 1, 12, date.get(Calendar.MONTH) + 1);
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
        for (int i = 0; i < 6; i++) {
            panel.wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        panel.wheels[0].setOnItemSelectedListener(index -> fillDays(panel.wheels[2].getCurrentItem() + 1));
        panel.wheels[1].setOnItemSelectedListener(index -> fillDays(panel.wheels[2].getCurrentItem() + 1));
        panel.btnCancel.setOnClickListener(v -> dismiss());
        panel.btnSubmit.setOnClickListener(v -> {
            dismiss();
            if (onTimeSelectListener != null) {
                onTimeSelectListener.onTimeSelect(getSelectedDate(), v);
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

    private void fill(int wheel, int from, int to, int current) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add((i < 10 ? "0" + i : String.valueOf(i)) + LABELS[wheel]);
        }
        WheelView view = panel.wheels[wheel];
        view.setAdapter(new ArrayWheelAdapter<>(items));
        view.setCurrentItem(Math.max(0, Math.min(current - from, items.size() - 1)));
    }

    private void fillDays(int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + panel.wheels[0].getCurrentItem(), panel.wheels[1].getCurrentItem(), 1);
        fill(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), day);
    }

    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + panel.wheels[0].getCurrentItem(), panel.wheels[1].getCurrentItem(),
                panel.wheels[2].getCurrentItem() + 1, panel.wheels[3].getCurrentItem(),
                panel.wheels[4].getCurrentItem(), panel.wheels[5].getCurrentItem());
        if (startDate != null && c.before(startDate)) {
            return startDate.getTime();
        }
        if (endDate != null && c.after(endDate)) {
            return endDate.getTime();
        }
        return c.getTime();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    public void setType(boolean[] type) {
        this.type = type;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setItemVisibleCount(int itemVisibleCount) {
        this.itemVisibleCount = itemVisibleCount;
    }
}
