/*
 * Downloads an APK in a started service and reports the download through EventBus. One download
 * runs at a time. Starts that arrive while a download is running are ignored and keep the service
 * alive. Starts with no URL or no file name stop themselves at once. The callback passed to
 * DownLoadManager clears the loading flag on success or error, then posts the end event or shows a
 * toast before stopping the service.
 */
package com.telnorel.component_mine.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.example.baselibrary.http.DownLoadManager;
import com.example.baselibrary.http.download.ProgressCallBack;
import com.telnorel.commonlibrary.bean.MessageEvent;
import com.telnorel.commonlibrary.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Downloads the new APK for the settings screen. Extras: "url" and "fileName" (versionCode +
 * versionNumber). The file is written as FileUtils.getRootPath()/fileName + "llr.temp"; progress
 * goes out as MessageEvent "setting_update_process" (Integer percent) and the end as the String
 * "setting_apk_download_finish", which UpgradeDialog turns into the .apk.
 */
public class AppUpdateService extends Service {

    /**
     * True from the start of a download until its success or error callback; it guards against
     * starting a second download at the same time.
     */
    private boolean loading;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent (possible with some restart paths) is treated as having no extras.
        String url = intent == null ? null : intent.getStringExtra("url");
        String fileName = intent == null ? null : intent.getStringExtra("fileName");
        // An empty URL or a missing file name rejects the start, while an empty file name is still
        // accepted.
        if (loading || TextUtils.isEmpty(url) || fileName == null) {
            if (!loading) {
                // This is only stopped when idle; stopping by this startId while a download runs
                // could end the service under that download.
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        loading = true;
        // The file is written into FileUtils.getRootPath().
        DownLoadManager.getInstance().load(url, new ProgressCallBack<File>(FileUtils.getRootPath(), fileName + "llr.temp") {
            private int lastPercent = -1;

            @Override
            public void onSuccess(File file) {
                loading = false;
                EventBus.getDefault().post("setting_apk_download_finish");
                // stopSelf() with no id stops the service even if other starts were delivered
                // during the download.
                stopSelf();
            }

            @Override
            public void progress(long progress, long total) {
                // An unknown total (0 or negative) sends no progress, which also avoids division
                // by zero.
                if (total <= 0) {
                    return;
                }
                // The product is computed in long, so large files do not overflow. Example: 512 of
                // 2048 bytes gives 51200 / 2048 = 25.
                int percent = (int) (progress * 100 / total);
                // Posts only when the whole percent changes, so each value from 0 to 100 goes out
                // at most once.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    MessageEvent event = new MessageEvent();
                    event.setType("setting_update_process");
                    event.setData(percent);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The flag is cleared before stopping, so a new start can retry the download.
                loading = false;
                Toast.makeText(getApplicationContext(), "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                stopSelf();
            }
        });
        return START_NOT_STICKY;
    }
}
