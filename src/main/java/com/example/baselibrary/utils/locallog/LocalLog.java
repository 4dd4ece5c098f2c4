/*
 * Each write logs to logcat first, then appends one timestamped line to the day's file; write is
 * synchronized, so lines from concurrent callers in this process do not interleave in the file.
 */
package com.example.baselibrary.utils.locallog;

import android.util.Log;

import com.example.baselibrary.base.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log lines written to logcat and appended to one file per day (yyyy-MM-dd.log) in the
 * application's daily log directory.
 */
public class LocalLog {

    public static void writeInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void writeError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    private static synchronized void write(String level, String tag, String msg) {
        // Before the application object exists nothing goes to the file, though the logcat line
        // has already been logged.
        if (BaseApplication.application == null) {
            return;
        }
        Date now = new Date();
        File dir = new File(BaseApplication.application.getDailyLogPath());
        // If the directory cannot be made, the FileWriter below throws and the failure is only
        // reported to logcat.
        dir.mkdirs();
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e("LocalLog", "write failed", e);
        }
    }
}
