package com.telnorel.commonlibrary.widget.wheelview;

/**
 * Declared as a field type by MineInfoActivity and TaskActivity, which pick dates with
 * MyTimePickerDialog instead; nothing builds or calls it.
 */
public class TimePickerView {
}
