/*
 * A started, unbound service that runs one download per start command and stops that start when
 * the download ends or fails.
 */
package com.telnorel.component_home.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.baselibrary.http.DownLoadManager;
import com.example.baselibrary.http.download.ProgressCallBack;
import com.telnorel.commonlibrary.bean.MessageEvent;
import com.telnorel.commonlibrary.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads the new app version (extras "url" and "fileName") as FileUtils.getRootPath()/fileName +
 * "llr.temp". The progress goes out as MessageEvent "update_process" (percent), the end as
 * "apk_download_finish"; the upgrade dialog then renames it to the .apk and offers the install.
 */
public class AppUpdateService extends Service {
    /**
     * Shared by every start of this instance, so a later download posts nothing until its percent
     * differs from the last one sent.
     */
    private int lastPercent = -1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a URL there is nothing to fetch, so this start is stopped at once.
        if (intent == null || intent.getStringExtra("url") == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String url = intent.getStringExtra("url");
        String fileName = intent.getStringExtra("fileName");
        DownLoadManager.getInstance().load(url, new ProgressCallBack<Object>(FileUtils.getRootPath(), fileName + "llr.temp") {
            @Override
            public void onSuccess(Object o) {
                // Posted as a plain String, not a MessageEvent.
                EventBus.getDefault().post("apk_download_finish");
                // stopSelf(startId) stops the service only if no later start has arrived.
                stopSelf(startId);
            }

            @Override
            public void progress(long progress, long total) {
                if (total <= 0) return;
                // A total of zero or less is skipped above to avoid dividing by zero. For example,
                // 512 of 2048 bytes gives 25, and only a change of whole percent posts an event.
                int percent = (int) (progress * 100 / total);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    MessageEvent event = new MessageEvent();
                    event.setType("update_process");
                    event.setData(percent);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure posts no event; it only ends this start.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
