/*
 * Sets up a bottom picker on a PickerPanel built with three wheels, passing it a level count that
 * depends on which option lists are set. Wheel 1 lists options1Items. Wheel 2 lists
 * options2Items.get(i) for the item i chosen on wheel 1. Wheel 3 lists options3Items.get(i).get(j)
 * for the choices on the first two wheels. Turning a wheel refills the wheels after it and resets
 * them to their first item. onStart pins the window to the bottom at full width.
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
import com.telnorel.commonlibrary.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of one to three linked wheels (e.g. province, city, district): the second and
 * third wheels show the lists that belong to the choice in the wheel before them. 确定 reports
 * the three indexes (0 for a level that is not there). T is the type of the first level's items;
 * items show their IPickerViewData text, or toString(). Settings are read when the view is made,
 * so they are set before show().
 */
public class MyCityDialog<T> extends BlurDialogFragment {

    public interface OnOptionSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * Collects the styling from the setters; PickerPanel reads it when onCreateView builds the
     * panel.
     */
    private final PickerOptions mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
    private OnOptionSelectListener onOptionSelectListener;
    private List<?> options1Items = new ArrayList<>();
    /**
     * A null list means that level is absent. The fill methods return early for it, and the level
     * count leaves it out.
     */
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;
    /**
     * Both are handed to PickerPanel in onCreateView; changes made later do not reach a built
     * panel.
     */
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    /**
     * Starting positions of the three wheels, 0 unless setCurrentPosition is called.
     */
    private int option1, option2, option3;
    private PickerPanel panel;

    public static MyCityDialog newInstance() {
        MyCityDialog dialog = new MyCityDialog();
        dialog.setStyle(0, R.style.EtsyBlurDialogTheme2);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The options need the context before the panel is built from them.
        mPickerOptions.context = getActivity();
        panel = new PickerPanel(requireContext(), mPickerOptions, 3, itemsVisibleCount, lineSpacingMultiplier);
        // For example, options2Items set and options3Items null gives 2.
        int levels = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        panel.showWheels(levels);
        WheelView wheel1 = panel.wheels[0];
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(option1);
        // The first fill uses the starting positions; later fills reset the lower wheels to 0.
        fillLevel2(option1, option2, option3);
        // A new wheel-1 choice changes which lists the wheels below belong to, so their old
        // indexes no longer apply.
        wheel1.setOnItemSelectedListener(index -> fillLevel2(index, 0, 0));
        // Wheel 3's list depends on both earlier choices, so wheel 1's current item is read here.
        panel.wheels[1].setOnItemSelectedListener(index -> fillLevel3(panel.wheels[0].getCurrentItem(), index, 0));
        panel.btnCancel.setOnClickListener(v -> dismiss());
        // Indexes are read from the wheels at the time of the tap; levels beyond the level count
        // are reported as 0.
        panel.btnSubmit.setOnClickListener(v -> {
            dismiss();
            if (onOptionSelectListener != null) {
                onOptionSelectListener.onOptionsSelect(panel.wheels[0].getCurrentItem(),
                        levels > 1 ? panel.wheels[1].getCurrentItem() : 0,
                        levels > 2 ? panel.wheels[2].getCurrentItem() : 0, v);
            }
        });
        return panel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment shows no dialog; otherwise the window is laid out
        // here, after the view exists.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void fillLevel2(int index1, int index2, int index3) {
        if (options2Items == null) return;
        // An index with no matching list gives an empty wheel; for example, 5 lists and index 7.
        List<?> list = index1 < options2Items.size() ? options2Items.get(index1) : new ArrayList<>();
        panel.wheels[1].setAdapter(new ArrayWheelAdapter<>(list));
        panel.wheels[1].setCurrentItem(index2);
        fillLevel3(index1, index2, index3);
    }

    private void fillLevel3(int index1, int index2, int index3) {
        if (options3Items == null) return;
        List<?> list = new ArrayList<>();
        // Both indexes are checked, so a missing sublist at either level gives an empty wheel
        // instead of an exception.
        if (index1 < options3Items.size() && index2 < options3Items.get(index1).size()) {
            list = options3Items.get(index1).get(index2);
        }
        panel.wheels[2].setAdapter(new ArrayWheelAdapter<>(list));
        panel.wheels[2].setCurrentItem(index3);
    }

    /**
     * Despite its name, this sets the option listener that 确定 calls.
     */
    public void setOnTimeSelectListener(OnOptionSelectListener onOptionSelectListener) {
        this.onOptionSelectListener = onOptionSelectListener;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    /**
     * A null first level becomes an empty list; null second or third levels stay null and mark the
     * level as absent.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items != null ? options1Items : new ArrayList<>();
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    /**
     * The positions are read once in onCreateView and are not checked against the list sizes here.
     */
    public void setCurrentPosition(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    /**
     * Like the other style setters, this writes into mPickerOptions, which is read when the panel
     * is built.
     */
    public void setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
    }

    public void setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
    }

    public void setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
    }

    public void setItemsVisibleCount(int itemsVisibleCount) {
        this.itemsVisibleCount = itemsVisibleCount;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }
}
