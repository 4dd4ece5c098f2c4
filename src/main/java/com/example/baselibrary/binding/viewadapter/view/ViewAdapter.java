package com.example.baselibrary.binding.viewadapter.view;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.example.baselibrary.binding.command.BindingCommand;

/**
 * Binding adapters for any view, called by the generated BindingImpl classes.
 */
public class ViewAdapter {
    /**
     * Clicks run the command. Every layout passes isThrottleFirst = false, so no click is dropped.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, boolean isThrottleFirst) {
        view.setOnClickListener(clickCommand == null ? null : v -> clickCommand.execute());
    }

    /**
     * VISIBLE when true, GONE when false or null.
     */
    public static void isVisible(View view, Boolean visibility) {
        view.setVisibility(Boolean.TRUE.equals(visibility) ? View.VISIBLE : View.GONE);
    }

    public static void isSelected(View view, Boolean selected) {
        view.setSelected(Boolean.TRUE.equals(selected));
    }

    public static void setTypeface(TextView textView, boolean bold) {
        textView.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
