/*
 * Supplies a wheel's items by index, their count, and reverse lookup.
 */
package com.telnorel.commonlibrary.widget.wheelview.adapter;

public interface WheelAdapter<T> {
    T getItem(int index);

    int getItemsCount();

    int indexOf(T item);
}
