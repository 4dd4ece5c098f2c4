/*
 * Stands in for the zlw audio recorder library's data listener (not served here): receives each
 * chunk of 16-bit PCM as it is recorded.
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordDataListener {
    void onData(byte[] data);
}
