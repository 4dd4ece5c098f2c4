package com.telnorel.component_mine.widget.dm;

import android.graphics.Bitmap;

/**
 * One barrage entry: the picture of its view, the lane it runs in and when it entered the screen.
 */
public class BaseDmEntity {
    public Bitmap bitmap;
    public int lane;
    public float y;
    /** uptime in ms when the entry entered at the right edge; -1 while still queued */
    public long startTime = -1;

    public BaseDmEntity(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** Left edge at the given time, for a view of the given width moving at speed px/ms. */
    public float getX(long now, int viewWidth, float speed) {
        return viewWidth - (now - startTime) * speed;
    }
}
