/*
 * Installs a downloaded APK and handles the update prompt's choices. doAppLoad either installs an
 * APK already present under the root path, dismisses the dialog, or starts AppUpdateService to
 * download it. Instanll opens the system installer through a view intent and then calls the base
 * library's AppExit. doCancelUpdate calls the same AppExit for any status other than "n".
 */
package com.telnorel.component_mine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.component_mine.service.AppUpdateService;
import com.telnorel.component_mine.widget.UpgradeDialog;

import java.io.File;

/**
 * @Description: APP 版本更新工具
 */
public class AppManager {


    //安装APK
    public static void Instanll(File dest, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // This authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, "com.telnorel.langlangreading.fileProvider", dest);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            uri = Uri.parse("file://" + dest.toString());
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        //释放所有 Activity
        com.example.baselibrary.manager.AppManager.getAppManager().AppExit();
    }


    /**
     * 开始下载
     */

    public static void doAppLoad(Activity context, String fileName, String downloadURL, int updateStatus,
                                 UpgradeDialog dialog2) {

        // A null URL ends the call with no download, install or dismiss.
        if (downloadURL == null) {
            return;
        }


        File apkFile = new File(FileUtils.getRootPath() + File.separator + fileName);
        if (apkFile.exists()) {    //已经下载好 ，安装更新
            // Install happens only for updateStatus 1 with a non-null dialog; any other status
            // dismisses the dialog, and a null dialog means nothing is done.
            if (updateStatus == 1 && dialog2 != null) {
                Instanll(apkFile, context);
            } else if (dialog2 != null) {
                dialog2.dismiss();
            }

        } else {//立即下载
            // The service gets the URL and the file name it should save under, matching the path
            // checked above.
            Intent intent = new Intent(context, AppUpdateService.class);
            intent.putExtra("url", downloadURL);
            intent.putExtra("fileName", fileName);

            context.startService(intent);
        }
    }

    public static void doCancelUpdate(String updateStatus) {
        if (updateStatus == null) {
            return;
        }
        // A null status does nothing; "n" keeps the app running, and any other value exits it.
        if (!updateStatus.equals("n")) {
            com.example.baselibrary.manager.AppManager.getAppManager().AppExit();
        }
    }

}
