/*
 * Binding variable ids for setVariable; initVariableId implementations return one of these, such
 * as viewModel.
 */
package com.example.baselibrary;

public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int viewModel = 2;
}
