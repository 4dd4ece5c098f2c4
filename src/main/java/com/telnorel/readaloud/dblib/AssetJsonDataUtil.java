package com.telnorel.readaloud.dblib;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 本地json工具类
 */

public class AssetJsonDataUtil {

    /**
     * Reads an asset file into one string. If an IOException occurs, it returns whatever was read
     * before it, which may be empty.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            //gets assets file manager
            AssetManager assetManager = context.getAssets();

            //uses the file manager to open the file as a stream, and creates a buffer reader to read the file
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                //takes each line of the file and appends it to stringBuilder
                while ((line = bf.readLine()) != null) {
                    // readLine strips line endings and none are added back, so "{\n}" becomes "{}".
                    // That is harmless for JSON.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        //return the content of the file in the form of a string
        return stringBuilder.toString();
    }
}
