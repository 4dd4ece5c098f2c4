/*
 * A View that keeps its progress between 0 and max and draws a grey rounded track, an orange
 * filled part up to the current position and an orange circle centred there. The circle's radius
 * is half the view height, and the track is inset by that radius on both sides, so the circle
 * stays inside the view at 0 and at max.
 */
package com.telnorel.commonlibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin horizontal progress bar with a round indicator at the current position.
 */
public class IndicatorProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public IndicatorProgressBar(Context context) {
        this(context, null);
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // grey track and the app's orange: seen on the white study screens and the dark work page
        trackPaint.setColor(0x66999999);
        progressPaint.setColor(0xFFFFA900);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        // A lower max pulls the current progress down with it.
        this.progress = Math.min(this.progress, this.max);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /** As wrap_content the bar is 12dp high: a line with its round indicator. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2 the bar asks for 24 pixels; an exact height spec, or a smaller
        // at-most limit, wins over this.
        int h = Math.round(12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2f;
        float lineH = Math.max(2f, h / 4f);
        float top = (h - lineH) / 2f;
        float w = getWidth() - 2 * radius;
        float x = radius + (max > 0 ? w * progress / max : 0);
        rect.set(radius, top, radius + w, top + lineH);
        canvas.drawRoundRect(rect, lineH / 2f, lineH / 2f, trackPaint);
        rect.set(radius, top, x, top + lineH);
        canvas.drawRoundRect(rect, lineH / 2f, lineH / 2f, progressPaint);
        canvas.drawCircle(x, h / 2f, radius, progressPaint);
    }
}
