// Stand-in for com.baidu.android.pushservice.BasicPushNotificationBuilder of the Baidu push SDK (not
// served here): holds the notification channel that HomeActivity sets.
package com.baidu.android.pushservice;

public class BasicPushNotificationBuilder {

    private String channelId;
    private String channelName;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
