package com.telnorel.commonlibrary.utils;

/**
 * Shared upgrade helper of the launch screen; onDestroy lets the next screen start with a fresh one.
 */
public class UpgradeUtils {
    private static UpgradeUtils instance;

    public static synchronized UpgradeUtils getInstance() {
        if (instance == null) {
            instance = new UpgradeUtils();
        }
        return instance;
    }

    public synchronized void onDestroy() {
        instance = null;
    }
}
