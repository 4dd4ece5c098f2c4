package com.telnorel.commonlibrary.utils;

import android.content.Context;

import com.example.baselibrary.base.BaseApplication;

import java.io.File;

/**
 * The app's folders, all under its external files directory (internal files directory when
 * there is no external storage).
 */
public class FileUtils {

    /**
     * Root folder (downloaded APKs go here), without a trailing separator.
     */
    public static String getRootPath() {
        Context context = BaseApplication.application;
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static File mediaCache() {
        return folder("media");
    }

    public static String getDailyLogPath() {
        return folder("log").getAbsolutePath();
    }

    /**
     * Folder of downloaded album covers, with a trailing separator.
     */
    public static String getMusicPicPath() {
        return folder("musicPic").getAbsolutePath() + File.separator;
    }

    private static File folder(String name) {
        File dir = new File(getRootPath(), name);
        dir.mkdirs();
        return dir;
    }
}
