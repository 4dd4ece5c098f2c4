/*
 * Adds no behaviour of its own; both constructors pass straight through, so the look comes from
 * MiniYuanTextView.
 */
package com.telnorel.component_home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telnorel.commonlibrary.widget.MiniYuanTextView;

/**
 * The round-font text of the word cards.
 */
public class YuanTextView extends MiniYuanTextView {
    public YuanTextView(Context context) {
        super(context);
    }

    public YuanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
