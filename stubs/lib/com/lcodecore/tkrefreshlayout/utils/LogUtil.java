// Stand-in for com.lcodecore.tkrefreshlayout.utils.LogUtil of TwinklingRefreshLayout (not served here):
// writes an info line to android.util.Log.
package com.lcodecore.tkrefreshlayout.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "TwinklingRefreshLayout";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
