/*
 * Holds the settings that a picker builder fills and PickerPanel reads when it sets up each wheel.
 * The fields are public and mutable, and type is fixed at construction.
 */
package com.telnorel.commonlibrary.widget.wheelview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.telnorel.commonlibrary.widget.wheelview.listener.OnOptionsSelectListener;
import com.telnorel.commonlibrary.widget.wheelview.view.WheelView;

/**
 * The settings a picker hands to its wheels.
 */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public final int type;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public String textContentTitle = "";
    public View.OnClickListener cancelListener;

    /**
     * In sp, as passed to WheelView.setTextSize.
     */
    public int textSizeContent = 18;
    /**
     * Colors are ARGB ints with full alpha.
     */
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    /**
     * FILL draws full-width lines above and below the middle row.
     */
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public boolean isAlphaGradient = false;
    public boolean isCenterLabel = true;
    public boolean cyclic = false;
    public String label1;
    public int x_offset_one = 0;
    public Typeface font = Typeface.MONOSPACE;

    public PickerOptions(int type) {
        this.type = type;
    }
}
