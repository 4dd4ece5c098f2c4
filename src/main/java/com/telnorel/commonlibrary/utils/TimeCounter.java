/*
 * Counts elapsed seconds on a java.util.Timer thread, passing the running total to the callback
 * every second after a one-second delay. start cancels any earlier timer first, so one runs at a
 * time. pause keeps the count and callback for onResume, while stop also drops the callback and
 * resets the count.
 */
package com.telnorel.commonlibrary.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 计时器
 */
public class TimeCounter {

    private Timer timeCounter;
    private int currentSec;
    private OnCountingCallback callback;

    public void start(OnCountingCallback callback) {
        this.callback = callback;
        pause();

        if (timeCounter == null) {
            timeCounter = new Timer();
        }

        timeCounter.schedule(new TimerTask() {
            @Override
            public void run() {
                if (callback != null) {
                    // Runs on the Timer thread, not the Android main thread.
                    callback.onCounting(++currentSec);
                }
            }
        }, 1000, 1000);
    }

    public void stop(){
        pause();
        callback = null;
        currentSec = 0;
    }

    public void pause(){
        if (timeCounter != null) {
            timeCounter.cancel();
            timeCounter.purge();
            timeCounter = null;
        }
    }

    public void onResume(){
        start(callback);
    }

    public interface OnCountingCallback{
        void onCounting(int second);
    }

}
