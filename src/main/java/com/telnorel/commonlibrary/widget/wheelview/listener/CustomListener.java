/*
 * Callback handed a View so the caller can customize its layout.
 */
package com.telnorel.commonlibrary.widget.wheelview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);

}
