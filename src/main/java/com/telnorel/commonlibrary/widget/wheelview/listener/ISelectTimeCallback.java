/*
 * Parameterless callback invoked when the selected time has changed.
 */
package com.telnorel.commonlibrary.widget.wheelview.listener;

public interface ISelectTimeCallback {

    void onTimeSelectChanged();

}
