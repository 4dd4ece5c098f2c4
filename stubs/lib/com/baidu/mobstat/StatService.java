// Stand-in for com.baidu.mobstat.StatService of the Baidu statistics SDK (not served here): the calls
// HomeActivity makes; no statistics are sent, so they do nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannelWithCode) {
    }

    public static void start(Context context) {
    }
}
