/*
 * Collects picker settings into one PickerOptions of the options type, each setter returning the
 * builder for chaining. build hands that same object, not a copy, to a new OptionsPickerView.
 */
package com.telnorel.commonlibrary.widget.wheelview;

import android.content.Context;

import com.telnorel.commonlibrary.widget.wheelview.listener.OnOptionsSelectListener;

/**
 * Builds an OptionsPickerView from the settings given to it.
 */
public class OptionsPickerBuilder {

    private final PickerOptions mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mPickerOptions.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * The size is in sp; WheelView.setTextSize converts it and ignores values of zero or less.
     */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * The item type is chosen at the call site. The panel reads the settings when the view is
     * built, so setters called after build do not reach its wheels.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
