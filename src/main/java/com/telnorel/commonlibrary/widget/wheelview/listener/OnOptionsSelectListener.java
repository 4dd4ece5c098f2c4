/*
 * Callback that receives the three chosen option indexes plus a View.
 */
package com.telnorel.commonlibrary.widget.wheelview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
