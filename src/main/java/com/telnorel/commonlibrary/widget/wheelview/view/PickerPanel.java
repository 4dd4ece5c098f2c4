/*
 * Lays out a picker's body as a vertical stack: first a 44dp bar with the cancel button, a
 * centered title and the submit button, then a padded row of equal-width wheels. Each wheel copies
 * its style from the PickerOptions once, in the constructor, so later changes to the options do
 * not reach the wheels. The buttons and wheels are public and left for the picker to wire up and
 * fill.
 */
package com.telnorel.commonlibrary.widget.wheelview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorel.commonlibrary.widget.wheelview.PickerOptions;

/**
 * The body shared by the pickers: a bar with 取消, the title and 确定 over a row of wheels set
 * up from the picker options.
 */
public class PickerPanel extends LinearLayout {

    /**
     * Public so the owning picker can set the click handlers; the panel sets none of its own.
     */
    public final TextView btnCancel;
    public final TextView btnSubmit;
    /**
     * One wheel per requested count, in left-to-right order.
     */
    public final WheelView[] wheels;

    public PickerPanel(Context context, PickerOptions options, int wheelCount, int visibleCount, float lineSpacing) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(15);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        btnCancel = button(context, "取消", 0xFF999999, pad);
        // The title reuses the button styling but is then centered in the free width between the
        // two buttons.
        TextView title = button(context, options.textContentTitle, 0xFF333333, pad);
        title.setGravity(Gravity.CENTER);
        btnSubmit = button(context, "确定", 0xFF00B40A, pad);
        bar.addView(btnCancel, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)));
        // Weight 1 with width 0 gives the title all the width the buttons leave.
        bar.addView(title, new LayoutParams(0, dp(44), 1));
        bar.addView(btnSubmit, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setPadding(0, dp(10), 0, dp(10));
        wheels = new WheelView[wheelCount];
        for (int i = 0; i < wheelCount; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(options.textSizeContent);
            wheel.setItemsVisibleCount(visibleCount);
            wheel.setLineSpacingMultiplier(lineSpacing);
            wheel.setDividerColor(options.dividerColor);
            wheel.setDividerType(options.dividerType);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setAlphaGradient(options.isAlphaGradient);
            wheel.setCyclic(options.cyclic);
            wheel.setTypeface(options.font);
            wheel.isCenterLabel(options.isCenterLabel);
            // Width 0 with weight 1 splits the row equally among the wheels; a wheel set to GONE
            // gives its share to the others.
            row.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Builds a 16sp centered text with the given color and horizontal padding, used for both
     * buttons and the title.
     */
    private TextView button(Context context, String text, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private int dp(int value) {
        // Converts dp to px with the screen metrics and truncates, so 15dp at density 2.75 becomes
        // 41 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Hides the wheels from index count on (a picker given fewer lists than it has wheels).
     */
    public void showWheels(int count) {
        // A count at or above the number of wheels shows them all; a count of 0 or less hides them
        // all.
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
    }
}
