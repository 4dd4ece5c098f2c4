package com.telnorel.commonlibrary.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * A text in which one part (its first occurrence) can be coloured; the styled text is in result.
 */
public class SpannableStringUtils {
    public final SpannableString result;
    private final int start;
    private final int end;

    public SpannableStringUtils(String text, String part) {
        result = new SpannableString(text == null ? "" : text);
        int i = text == null || part == null || part.isEmpty() ? -1 : text.indexOf(part);
        start = i;
        end = i < 0 ? -1 : i + part.length();
    }

    /** Colours the part, e.g. addColor("#FF333333"). */
    public SpannableStringUtils addColor(String color) {
        if (start >= 0) {
            result.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
