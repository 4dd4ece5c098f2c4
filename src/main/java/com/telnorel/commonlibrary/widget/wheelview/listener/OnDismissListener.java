/*
 * Dismissal callback that receives a single untyped Object argument.
 */
package com.telnorel.commonlibrary.widget.wheelview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
