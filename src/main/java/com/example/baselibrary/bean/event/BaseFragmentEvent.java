package com.example.baselibrary.bean.event;

/**
 * Event received by BaseFragment through EventBus.
 */
public class BaseFragmentEvent {
}
