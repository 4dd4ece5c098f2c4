package com.telnorel.component_mine.widget.dm;

/**
 * Told when a queued barrage entry enters the screen, and when the queue has run empty.
 */
public interface OnDMAddListener {
    void added(BaseDmEntity entity);

    void addedAll();
}
