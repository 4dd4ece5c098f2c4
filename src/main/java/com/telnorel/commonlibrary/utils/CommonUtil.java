/*
 * Helpers shared by screens. An instance bound to a Context handles app folders and file checks.
 * Static methods read the package version name and code, wrap rich text for a WebView, and
 * URL-encode or Base64-encode text. Folder paths are built on getSDCardPath, so createSDDir takes
 * a name relative to that folder, while isFileExist takes a full path.
 */
package com.telnorel.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class CommonUtil {
    private final Context context;

    public CommonUtil(Context context) {
        this.context = context;
    }

    /**
     * Folder for saved pictures (the app's external files folder), with a trailing separator.
     */
    public String getSDCardPath() {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and then the
        // internal files folder is used instead.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath() + File.separator;
    }

    public boolean isFileExist(String path) {
        return new File(path).exists();
    }

    public File createSDDir(String dirName) {
        File dir = new File(getSDCardPath() + dirName);
        // Also creates missing parent folders, and leaves an existing folder as it is.
        dir.mkdirs();
        return dir;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Adds a style that fits images to the page width (rich-text shown in a WebView).
     */
    public static String getHTMLContent(String content) {
        String style = "<style>img{max-width:100%;height:auto;}</style>";
        // Only the exact lowercase "<head>" is matched, and every occurrence gets the style.
        // Example: "<p>x</p>" has no head, so it becomes
        // "<html><head><style>…</style></head><body><p>x</p></body></html>".
        return content.contains("<head>") ? content.replace("<head>", "<head>" + style)
                : "<html><head>" + style + "</head><body>" + content + "</body></html>";
    }

    public static String URLEncode(String s) {
        try {
            // Null becomes an empty string. If UTF-8 were unsupported, the catch would hand back
            // the input unchanged.
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    public static String URLDecode(String s) {
        try {
            return URLDecoder.decode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * URL-safe Base64 without line breaks, so the result can go into a link's query.
     */
    public static String encodeBase64(String s) {
        return Base64.encodeToString((s == null ? "" : s).getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String decodeBase64(String s) {
        // Expects the URL-safe alphabet that encodeBase64 produces. Base64.decode throws
        // IllegalArgumentException on malformed input.
        return new String(Base64.decode(s == null ? "" : s, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
