/*
 * Callback contract for tab page changes: scroll progress, newly selected position, and
 * scroll-state changes.
 */
package com.telnorel.commonlibrary.widget.vslidingtab;

public interface OnTabChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
