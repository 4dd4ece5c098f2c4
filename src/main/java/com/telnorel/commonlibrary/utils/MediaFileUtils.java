/*
 * Estimates an audio file's duration in seconds from its size and its bitrate metadata, returning
 * 0 when this cannot be done.
 */
package com.telnorel.commonlibrary.utils;

import android.media.MediaMetadataRetriever;

import com.example.baselibrary.utils.LogUtil;
import com.example.baselibrary.utils.locallog.LocalLog;

import java.io.File;

public class MediaFileUtils {
    /**
     * 获取音频时长
     */
    public static long getDuration(File audioFile) {
        long d = 0;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(audioFile.getAbsolutePath());
            // File bits divided by the bitrate in bits per second: a 480,000-byte file at 128,000
            // bps gives 3,840,000 / 128,000 = 30.
            d = audioFile.length() * 8 / Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch (Exception e) {
            LogUtil.info("无法获取音频时长，e="+e.toString());
            LocalLog.writeError("MediaFileUtils","无法获取音频时长，e="+e.toString());
        } finally {
            try {
                // Releasing in finally frees the retriever whether or not the extraction
                // succeeded.
                mmr.release();
            } catch (Exception ignored) {
            }
        }
        return d;
    }
}
