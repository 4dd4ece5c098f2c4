/*
 * Keeps one lazily created instance, and each read or write opens the running application's
 * "app_preferences" store through preferences(). Because that goes through
 * BaseApplication.application, calls work only after the application's onCreate. getInstance
 * itself touches no preferences, so BaseModel can call it in a field initializer.
 */
package com.example.baselibrary.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.baselibrary.base.BaseApplication;

/**
 * App-wide key/value settings (token, agreement flags...) in SharedPreferences.
 */
public class PreferencesManager {
    /**
     * volatile makes a fully built instance visible to other threads in the double-checked
     * getInstance.
     */
    private static volatile PreferencesManager INSTANCE;

    private PreferencesManager() {
    }

    /** The running application's store (the framework caches it). */
    private SharedPreferences preferences() {
        return BaseApplication.application.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static PreferencesManager getInstance() {
        // The first check avoids the lock once the instance exists; the second stops two racing
        // threads from both creating one.
        if (INSTANCE == null) {
            synchronized (PreferencesManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PreferencesManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float; any other value is stored as its string.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value passed to putString removes the key, and any other type is saved as its
            // string, for example a Double 1.5 becomes "1.5", which only getString reads back.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    /**
     * "" when the key is absent.
     */
    public String getString(String key) {
        return preferences().getString(key, "");
    }
}
