/*
 * Draws five five-pointed stars in a row: the first star of them are filled orange and the rest
 * grey. setStar keeps the count between 0 and 5 and redraws.
 */
package com.telnorel.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars, the first setStar of them filled.
 */
public class RatingBar extends View {
    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint off = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        on.setColor(Color.parseColor("#FFA900"));
        off.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setStar(int star) {
        this.star = Math.max(0, Math.min(5, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // Wrap content asks for a width of six star sizes, which leaves room for five stars spaced
        // 1.2 sizes apart.
        setMeasuredDimension(resolveSize(size * 5 + size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The star size fits both the height and a sixth of the width. Example: size 40 puts the
        // centres at 20, 68, 116, 164 and 212, and the last star ends at 232 of the 240 width.
        float size = Math.min(getHeight(), getWidth() / 6f);
        for (int i = 0; i < 5; i++) {
            canvas.drawPath(starPath(i * size * 1.2f + size / 2, getHeight() / 2f, size / 2), i < star ? on : off);
        }
    }

    private Path starPath(float cx, float cy, float r) {
        Path p = new Path();
        for (int k = 0; k < 10; k++) {
            // Ten points alternate between the outer radius r and the inner radius 0.45 r, 36
            // degrees apart starting at the top; y is subtracted because screen y grows downward.
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (rr * Math.cos(a));
            float y = cy - (float) (rr * Math.sin(a));
            if (k == 0) p.moveTo(x, y); else p.lineTo(x, y);
        }
        p.close();
        return p;
    }
}
