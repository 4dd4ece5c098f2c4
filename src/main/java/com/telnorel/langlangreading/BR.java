/*
 * Integer ids that data binding uses for the names _all, click and viewModel.
 */
package com.telnorel.langlangreading;

public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int viewModel = 2;
}
