/*
 * Subclasses act as the app's Application and supply its media cache and daily log locations.
 * onCreate sets the static field and Config.CONTEXT before it registers the activity callbacks.
 * PreferencesManager reads that static field, so preferences work only after this onCreate has
 * run.
 */
package com.example.baselibrary.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.baselibrary.config.Config;
import com.example.baselibrary.manager.AppManager;

import java.io.File;

/**
 * Application base: keeps the static application reference, sets Config.CONTEXT and fills the
 * AppManager activity stack (added on create, removed on destroy) for every activity.
 */
public abstract class BaseApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    public static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Config.CONTEXT = this;
        // Activities are created only after Application.onCreate, so every activity of the process
        // passes through these callbacks.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // A configuration change destroys the old instance, which is removed here, and the
                // new instance is added again in onActivityCreated.
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    /**
     * 媒体缓存目录
     */
    public abstract File mediaCache();

    /**
     * 每日日志目录
     */
    public abstract String getDailyLogPath();
}
