/*
 * Draws a radar behind its children: onDraw paints four concentric hexagon rings and then a filled
 * hexagon whose corners sit at the distances stored in values, while setCenterView places one
 * child in the middle. getRadius sets the scale for both, and setFakeAnim stores six new distances
 * and redraws immediately.
 */
package com.telnorel.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A six-axis radar: a hexagon grid with the six scores drawn as a filled polygon, and a view in
 * its centre. Scores are lengths along the axes (0 up to getRadius()).
 */
public class CircleLayout extends FrameLayout {
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One length in pixels per axis, clockwise from the top; an unset entry is 0, which puts that
     * corner at the centre.
     */
    private final int[] values = new int[6];
    private boolean canScroll;
    private View centerView;

    public CircleLayout(Context context) {
        this(context, null);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips its own onDraw by default, so without this the radar would never be
        // painted. onDraw runs before the children are drawn, so the centre view sits on top.
        setWillNotDraw(false);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.parseColor("#33FFFFFF"));
        gridPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        areaPaint.setStyle(Paint.Style.FILL);
        areaPaint.setColor(Color.parseColor("#80FFFFFF"));
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCenterView(View view) {
        if (centerView != null) {
            removeView(centerView);
        }
        centerView = view;
        // Any previous centre view is removed first, so only one centre view is kept; it is
        // centred at its wrap_content size.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The length of a full score's axis: a little inside half of the smaller side.
     */
    public int getRadius() {
        // Before layout the size comes from the layout params; MATCH_PARENT and WRAP_CONTENT are
        // negative and count as 0.
        int w = getWidth() > 0 ? getWidth() : Math.max(0, getLayoutParams() == null ? 0 : getLayoutParams().width);
        int h = getHeight() > 0 ? getHeight() : Math.max(0, getLayoutParams() == null ? 0 : getLayoutParams().height);
        // The integer halving comes first: a 301 x 400 view gives 301 / 2 = 150, and 150 times 0.8
        // is 120.
        return (int) (Math.min(w, h) / 2 * 0.8f);
    }

    public void setFakeAnim(int v1, int v2, int v3, int v4, int v5, int v6) {
        values[0] = v1;
        values[1] = v2;
        values[2] = v3;
        values[3] = v4;
        values[4] = v5;
        values[5] = v6;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int r = getRadius();
        // Rings sit at a quarter, a half, three quarters and all of r, for example 30, 60, 90 and
        // 120 when r is 120.
        for (int ring = 1; ring <= 4; ring++) {
            canvas.drawPath(polygon(cx, cy, new float[]{r * ring / 4f, r * ring / 4f, r * ring / 4f, r * ring / 4f, r * ring / 4f, r * ring / 4f}), gridPaint);
        }
        float[] lengths = new float[6];
        for (int i = 0; i < 6; i++) {
            // Scores above the radius are capped at the outer ring.
            lengths[i] = Math.min(values[i], r);
        }
        canvas.drawPath(polygon(cx, cy, lengths), areaPaint);
    }

    private static Path polygon(float cx, float cy, float[] lengths) {
        Path path = new Path();
        for (int i = 0; i < 6; i++) {
            // Axis i starts at -90 degrees, straight up on screen, and turns 60 degrees at each
            // step. Because y grows downward this runs clockwise, so the corners go top, upper
            // right, lower right, bottom, lower left, upper left.
            double angle = Math.toRadians(-90 + 60 * i);
            float x = (float) (cx + lengths[i] * Math.cos(angle));
            float y = (float) (cy + lengths[i] * Math.sin(angle));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
