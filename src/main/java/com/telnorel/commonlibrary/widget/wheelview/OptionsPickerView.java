/*
 * Wraps a one-wheel PickerPanel in a dialog. setPicker fills the wheel from a list and puts it
 * back to the first item. show builds the dialog on first use and reuses it afterwards. The cancel
 * button only dismisses, while the submit button reports the wheel's current index and then
 * dismisses.
 */
package com.telnorel.commonlibrary.widget.wheelview;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.telnorel.commonlibrary.widget.wheelview.adapter.ArrayWheelAdapter;
import com.telnorel.commonlibrary.widget.wheelview.view.PickerPanel;

import java.util.List;

/**
 * One-wheel option picker shown as a dialog at the bottom of the screen; 确定 reports the
 * chosen index to the builder's OnOptionsSelectListener.
 */
public class OptionsPickerView<T> {

    private final PickerOptions mPickerOptions;
    private final PickerPanel panel;
    private Dialog dialog;

    OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        // One wheel with seven visible rows at 1.6 line spacing.
        panel = new PickerPanel(pickerOptions.context, pickerOptions, 1, 7, 1.6f);
        panel.btnCancel.setOnClickListener(v -> dismiss());
        panel.btnSubmit.setOnClickListener(v -> {
            if (mPickerOptions.optionsSelectListener != null) {
                // The second and third indexes are always 0, as there is only one wheel.
                mPickerOptions.optionsSelectListener.onOptionsSelect(panel.wheels[0].getCurrentItem(), 0, 0, v);
            }
            dismiss();
        });
    }

    public void setPicker(List<T> optionsItems) {
        panel.wheels[0].setAdapter(new ArrayWheelAdapter<>(optionsItems));
        panel.wheels[0].setCurrentItem(0);
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(mPickerOptions.context);
            // The title feature has to be dropped before setContentView, or Android rejects the
            // request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(panel);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        // Calling this when the dialog was never shown, or is already closed, does nothing.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
