package com.example.baselibrary.base;

import com.example.baselibrary.data.prefs.PreferencesManager;
import com.example.baselibrary.http.RequestManager;

/**
 * Data layer base: the HTTP request manager and the shared preferences.
 */
public class BaseModel {
    public RequestManager requestManager = new RequestManager();
    public PreferencesManager preferencesManager = PreferencesManager.getInstance();
}
