/*
 * Callback that reports the index of the newly selected wheel item.
 */
package com.telnorel.commonlibrary.widget.wheelview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);

}
