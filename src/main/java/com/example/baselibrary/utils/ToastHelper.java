/*
 * Keeps at most one custom-view toast in a static field; showToast cancels the previous one first,
 * then builds a new toast on the application context with a ToastView carrying the text.
 */
package com.example.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.baselibrary.widget.ToastView;

/**
 * Toast in the app's own look (ToastView); a new toast replaces the one still showing.
 */
public class ToastHelper {
    private static Toast toast;

    public static void showToast(Context context, String message, int duration) {
        // A null or empty message shows nothing and leaves any current toast showing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        cancelToast();
        Context appContext = context.getApplicationContext();
        toast = Toast.makeText(appContext, message, duration);
        ToastView view = new ToastView(appContext);
        view.setText(message);
        toast.setView(view);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
