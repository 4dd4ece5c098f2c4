package com.example.baselibrary.bean.event;

/**
 * Event received by BaseActivity/BaseTitleActivity through EventBus.
 */
public class BaseActivityEvent {
}
