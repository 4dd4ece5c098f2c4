/*
 * Keeps the started and paused flags that decide what a record tap does.
 */
package com.telnorel.component_home.viewModel

class RecordingState {
    private var isPause = false
    private var isStartRecording = false

    fun isStarted() = isStartRecording


    fun setStart(isStart: Boolean) {
        this.isStartRecording=isStart
    }

    fun setPause(isPause:Boolean) {
        this.isPause = isPause
    }

    /**
     * True only while started and not paused.
     */
    fun isShouldPause(): Boolean{
        return isStartRecording && !isPause
                //if is not pausing shouldPause = true
    }

    fun reset() {
        isPause = false
        isStartRecording = false
    }
}
