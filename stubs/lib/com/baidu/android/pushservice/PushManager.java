// Stand-in for com.baidu.android.pushservice.PushManager of the Baidu push SDK (not served here):
// the calls HomeActivity makes. startWork binds this device: it makes a channel id (kept for the
// app, so each start binds the same one) and hands it to the app's PushMessageReceiver, as the push
// service does; no messages are pushed, so the other calls do nothing.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences("baidu_push", Context.MODE_PRIVATE);
        String channelId = prefs.getString("channel_id", null);
        if (channelId == null) {
            channelId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("channel_id", channelId).apply();
        }
        Intent bind = new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName());
        bind.putExtra("method", "method_bind");
        bind.putExtra("error_code", 0);
        bind.putExtra("channel_id", channelId);
        context.sendBroadcast(bind);
    }

    public static void setNotificationBuilder(Context context, int notificationBuilderId, BasicPushNotificationBuilder builder) {
    }

    public static void enableHuaweiProxy(Context context, boolean enable) {
    }

    public static void enableXiaomiProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static void enableVivoProxy(Context context, boolean enable) {
    }
}
