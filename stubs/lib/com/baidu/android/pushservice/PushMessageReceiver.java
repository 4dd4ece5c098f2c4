// Stand-in for com.baidu.android.pushservice.PushMessageReceiver of the Baidu push SDK (not served
// here): the receiver an app extends and registers for ACTION_RECEIVE; it hands the bind result that
// PushManager.startWork sends to onBind.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("method_bind".equals(intent.getStringExtra("method"))) {
            onBind(context, intent.getIntExtra("error_code", 0), intent.getStringExtra("channel_id"));
        }
    }

    /** errorCode 0: this device is bound, and pushes reach it through channelId. */
    public abstract void onBind(Context context, int errorCode, String channelId);
}
