/*
 * Lets a picker item supply the text shown for it.
 */
package com.telnorel.commonlibrary.widget.wheelview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
