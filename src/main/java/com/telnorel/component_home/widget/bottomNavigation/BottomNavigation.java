package com.telnorel.component_home.widget.bottomNavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom bar line of the older home layout (h_m_activity_home).
 */
public class BottomNavigation extends LinearLayout {
    public BottomNavigation(Context context) {
        super(context);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
