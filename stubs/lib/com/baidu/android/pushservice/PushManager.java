// Stand-in for com.baidu.android.pushservice.PushManager of the Baidu push SDK (not served here):
// the calls HomeActivity makes; push is not started, so they do nothing.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void setNotificationBuilder(Context context, int notificationBuilderId, BasicPushNotificationBuilder builder) {
    }

    public static void enableHuaweiProxy(Context context, boolean enable) {
    }

    public static void enableXiaomiProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static void enableMeizuProxy(Context context, boolean enable, String appId, String appKey) {
    }

    public static void enableOppoProxy(Context context, boolean enable, String appKey, String appSecret) {
    }

    public static void enableVivoProxy(Context context, boolean enable) {
    }
}
