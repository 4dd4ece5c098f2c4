/*
 * Detects two vendor system builds, one by a word in the build's display string and the other by a
 * system property read through reflection.
 */
package com.example.baselibrary.utils;

import android.os.Build;
import android.text.TextUtils;

public class OsUtil {
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    public static boolean isMIUI() {
        try {
            // A reflection failure or an empty property value both give false.
            Object name = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return !TextUtils.isEmpty((String) name);
        } catch (Exception e) {
            return false;
        }
    }
}
