/*
 * Draws its text underlined by setting the underline flag on its paint once, in the constructor.
 */
package com.telnorel.commonlibrary.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text is underlined (a link-like label).
 */
public class UnderLineTextView extends AppCompatTextView {

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // OR-ing keeps the paint's existing flags and only adds underlining.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
