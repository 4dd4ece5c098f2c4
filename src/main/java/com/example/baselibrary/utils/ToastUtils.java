/*
 * A shared singleton whose showToast runs the Toast call directly when already on the main thread
 * and otherwise posts it there, always with the application context.
 */
package com.example.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.baselibrary.base.BaseApplication;

/**
 * Short toast from any thread, shown on the main thread.
 */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public static ToastUtils getInstant() {
        return INSTANCE;
    }

    public void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable show = () -> Toast.makeText(BaseApplication.application, message, Toast.LENGTH_SHORT).show();
        // A toast has to be made on a thread with a looper, so calls from any other thread are
        // posted to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
