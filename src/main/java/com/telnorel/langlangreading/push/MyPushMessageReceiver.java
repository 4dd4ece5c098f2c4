package com.telnorel.langlangreading.push;

import android.content.Context;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.telnorel.commonlibrary.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hears Baidu push: once the device is bound, its channel id goes out as MessageEvent
 * "upload_channelId", which HomeActivity saves for the user.
 */
public class MyPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onBind(Context context, int errorCode, String channelId) {
        if (errorCode == 0) {
            MessageEvent event = new MessageEvent();
            event.setType("upload_channelId");
            event.setData(channelId);
            EventBus.getDefault().post(event);
        }
    }
}
