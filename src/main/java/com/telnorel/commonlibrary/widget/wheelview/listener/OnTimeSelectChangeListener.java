/*
 * Callback that receives the new Date each time the time selection changes.
 */
package com.telnorel.commonlibrary.widget.wheelview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);

}
