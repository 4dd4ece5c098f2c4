package com.telnorel.commonlibrary.widget.tablayout;

import android.view.View;

import kotlin.jvm.functions.Function4;

/**
 * The settings of a DslTabLayout: what happens when a tab view is selected or deselected
 * (view, index, selected, from user).
 */
public class DslTabLayoutConfig {
    private Function4<View, Integer, Boolean, Boolean, Boolean> onSelectItemView;

    public void setOnSelectItemView(Function4<View, Integer, Boolean, Boolean, Boolean> onSelectItemView) {
        this.onSelectItemView = onSelectItemView;
    }

    Function4<View, Integer, Boolean, Boolean, Boolean> getOnSelectItemView() {
        return onSelectItemView;
    }
}
