/*
 * Stands in for the zlw audio recorder library's Logger (not served here): formatted logcat lines.
 */
package com.zlw.main.recorderlib.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
