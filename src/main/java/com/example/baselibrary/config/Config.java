package com.example.baselibrary.config;

import android.content.Context;

/**
 * Settings shared by the base library, filled in by the application at start.
 */
public class Config {
    public static String BaseUrl;
    public static String H5BaseUrl;
    /**
     * Response envelope class the HTTP layer parses into.
     */
    public static Class MClASS;
    public static Context CONTEXT;
}
