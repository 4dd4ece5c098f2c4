/*
 * Callback that receives the chosen Date together with the View involved.
 */
package com.telnorel.commonlibrary.widget.wheelview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
