/*
 * Runs an endless linear animation that moves a float offset from -1 to 2 every DURATION ms and
 * redraws on each step. dispatchDraw then paints the children into an offscreen layer and sweeps a
 * translucent white gradient band across them. Stopping the animation, or detaching the view,
 * cancels the animator, and the children then draw normally.
 */
package com.telnorel.commonlibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * FrameLayout that sweeps a light band across its children while the animation runs
 * (used over VIP avatars and names).
 */
public class ShimmerLayout extends FrameLayout {
    private static final long DURATION = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float offset;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // SRC_ATOP paints the band only where the layer already has pixels, so the shine follows
        // the children's shapes instead of covering the whole rectangle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void startShimmerAnimation() {
        // A running animator is kept, so repeated starts do not stack animations.
        if (isAnimationStarted()) {
            return;
        }
        animator = ValueAnimator.ofFloat(-1f, 2f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        invalidate();
    }

    public boolean isAnimationStarted() {
        return animator != null && animator.isStarted();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!isAnimationStarted() || getWidth() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The offscreen layer holds only the children, so SRC_ATOP blends against them and not
        // against whatever lies behind this layout.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        float band = getWidth() / 2f;
        // The band is half the width wide and ends at x. Example: with width 200, offset -1 puts
        // it at -300 to -200, off the left edge; offset 2 puts it at 300 to 400, off the right
        // edge; offset 0.75 puts it at 50 to 150.
        float x = offset * getWidth();
        paint.setShader(new LinearGradient(x - band, 0, x, 0,
                new int[]{Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        canvas.restoreToCount(save);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }
}
