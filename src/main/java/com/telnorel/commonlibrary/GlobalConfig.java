package com.telnorel.commonlibrary;

import android.content.Context;

/**
 * Application context for the common library's utilities (set by the application at start).
 */
public class GlobalConfig {
    public static Context context;
}
