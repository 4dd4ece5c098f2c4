/*
 * Handles the app self-update flow. doAppLoad looks for a package under FileUtils' root path: if
 * it exists it is installed or the upgrade dialog is closed, otherwise AppUpdateService is started
 * to download it. Instanll hands the file to the system installer and then exits the app.
 * doCancelUpdate exits the app only for a forced update.
 */
package com.telnorel.component_home.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.component_home.service.AppUpdateService;
import com.telnorel.component_home.widget.dialog.UpgradeDialog;

import java.io.File;

public class AppManager {
    /**
     *  处理下载后的最新版本处理
     */
    public static void doAppLoad(Activity activity, String appName, String url, int downLoad, UpgradeDialog dialogFragment) {
        // A null url stops here, before any file check, install or download.
        if(url == null) {
            return ;
        }
        File loadAppFile = new File(FileUtils.getRootPath() + File.separator + appName);
        if(loadAppFile.exists()) { //如果下载好路径存在，
            // downLoad == 1 means the install button was pressed; any other value only dismisses
            // the dialog, and a null dialog does nothing even when the file exists.
            if(downLoad == 1 && dialogFragment != null) { // 点击安装按钮
                Instanll(loadAppFile, activity);
            } else if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        } else {
            // The url and file name go to the service as the url and fileName extras; the
            // existence check above looks for that same file name.
            Intent intent = new Intent(activity, AppUpdateService.class);
            intent.putExtra("url", url);
            intent.putExtra("fileName", appName);
            activity.startService(intent);
        }

    }
    /**
     * 安装app
     */
    public static void Instanll(File file, Context mContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(mContext, "com.telnorel.langlangreading.fileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.parse("file://" + file.toString());
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
        com.example.baselibrary.manager.AppManager.getAppManager().AppExit();
    }


    public static void doCancelUpdate(String changePackage) {
        if(changePackage == null) {
            return ;
        }
        // Any value other than n counts as a forced update, so cancelling exits the app; null or n
        // leaves it running.
        if(!changePackage.equals("n")) { // 强制更新
            com.example.baselibrary.manager.AppManager.getAppManager().AppExit();
        }
    }
}
