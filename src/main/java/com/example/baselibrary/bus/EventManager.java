package com.example.baselibrary.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus wrapper. register/unregister are safe to repeat: BaseActivity registers on every
 * onStart but unregisters only in onDestroy.
 */
public class EventManager {
    public static final EventManager INSTANCE = new EventManager();

    private EventManager() {
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
