/*
 * Clips drawing to a rounded rectangle the size of the view; the default radius is 10dp turned
 * into pixels with the display density.
 */
package com.example.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a rounded rectangle (10dp corners unless setCorner is called).
 */
public class RoundImageView extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float corner;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        corner = 10 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Corner radius in pixels.
     */
    public void setCorner(float corner) {
        this.corner = corner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less skips clipping and draws the plain image.
        if (corner > 0) {
            path.reset();
            // The path and rect fields are reused and rebuilt on each draw, so a size change takes
            // effect on the next draw.
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, corner, corner, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
