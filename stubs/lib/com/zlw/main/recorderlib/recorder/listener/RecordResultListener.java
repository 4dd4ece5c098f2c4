/*
 * Stands in for the zlw audio recorder library's result listener (not served here): receives the
 * finished recording file.
 */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
