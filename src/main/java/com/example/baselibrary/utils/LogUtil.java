/*
 * Thin wrappers over android.util.Log under one fixed tag; String.valueOf logs a null message as
 * the text "null".
 */
package com.example.baselibrary.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
