package com.telnorel.langlangreading.chivoxlibrary.chivox;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the engine's resource files (assets) where the engine reads them: the app's files dir.
 */
public class AIEngineHelper {

    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }

    /**
     * Copies an asset to the files dir unless it is there already (or always, with overwrite) and
     * returns the copy's path. A missing asset leaves no file; the path is returned all the same.
     */
    public static String extractResourceOnce(Context context, String name, boolean overwrite) {
        File target = new File(getFilesDir(context), name);
        if (overwrite || !target.exists()) {
            try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                target.delete();
            }
        }
        return target.getPath();
    }
}
