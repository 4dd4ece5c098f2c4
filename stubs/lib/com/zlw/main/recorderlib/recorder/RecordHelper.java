/*
 * Stands in for com.zlw.main.recorderlib.recorder.RecordHelper of the zlw audio recorder library
 * (not served here): only the recorder states its listeners receive.
 */
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
