package com.telnorel.langlangreading.chivoxlibrary.chivox.record;

import com.example.baselibrary.base.BaseApplication;

import java.io.File;

/**
 * Where the recorder keeps its takes.
 */
public class FileUtil {

    /**
     * The recordings folder (created if missing), ending with a separator.
     */
    public static String getMp3FileAbsolutePath() {
        File dir = new File(BaseApplication.application.getFilesDir(), "record");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
