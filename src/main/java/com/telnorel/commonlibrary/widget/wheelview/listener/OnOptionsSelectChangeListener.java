/*
 * Callback that receives three option indexes each time the selection changes.
 */
package com.telnorel.commonlibrary.widget.wheelview.listener;

public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int option2, int options3);

}
