/*
 * Wraps a text in a SpannableString and fixes one range, the first match of a fragment, so that
 * chained addBold and addColor calls style that same range; getResult returns the text with every
 * span added so far.
 */
package com.telnorel.commonlibrary.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Styles the first occurrence of part inside text: bold and/or a colour.
 */
public class SpannableStringUtils {
    private final SpannableString result;
    private final int start;
    private final int end;

    public SpannableStringUtils(String text, String part) {
        result = new SpannableString(text);
        // Example: text "Hello world" with part "world" gives index 6, start 6 and end 11; a null
        // or absent part gives start 0 and end 0, an empty range.
        int index = part == null ? -1 : text.indexOf(part);
        start = Math.max(index, 0);
        end = index < 0 ? 0 : index + part.length();
    }

    public SpannableStringUtils addBold() {
        result.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringUtils addColor(String color) {
        // parseColor reads forms such as "#RRGGBB" and throws IllegalArgumentException for a
        // string it cannot read.
        result.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableString getResult() {
        return result;
    }
}
