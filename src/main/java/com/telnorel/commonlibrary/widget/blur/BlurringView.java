/*
 * Keeps a darkened, blurred copy of another view. onDraw renders the target into a bitmap one
 * DOWNSAMPLE-th of its size, then draws that bitmap scaled back up at the target's position;
 * bitmap filtering smooths the enlarged pixels. A pre-draw listener, added on attach and removed
 * on detach, invalidates this view when the target is dirty, so the copy follows the target's
 * changes.
 */
package com.telnorel.commonlibrary.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Draws a blurred copy of another view (set with blurredView) under a light veil: the view is
 * drawn small and scaled back up, which softens it.
 */
public class BlurringView extends View {
    /**
     * For example, a 1080x1920 target gives a 135x240 bitmap, 64 times fewer pixels.
     */
    private static final int DOWNSAMPLE = 8;
    /**
     * Bitmap filtering when scaling up is what softens the copy.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private View blurredView;
    private Bitmap bitmap;
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        if (blurredView != null && isShown() && blurredView.isDirty()) {
            invalidate();
        }
        // Returning true lets the current frame go on drawing.
        return true;
    };

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void blurredView(View view) {
        blurredView = view;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing this view into itself would recurse, so that case is skipped, as are unset or
        // zero-sized targets.
        if (blurredView == null || blurredView.getWidth() == 0 || blurredView.getHeight() == 0 || blurredView == this) {
            return;
        }
        // Math.max keeps a target narrower than 8px from giving a zero size, which createBitmap
        // does not accept.
        int w = Math.max(1, blurredView.getWidth() / DOWNSAMPLE);
        int h = Math.max(1, blurredView.getHeight() / DOWNSAMPLE);
        // The bitmap is reused across frames while the target's downsampled size stays the same.
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // Clearing first stops the last frame's pixels from showing through transparent parts of
        // the target.
        bitmap.eraseColor(0);
        Canvas small = new Canvas(bitmap);
        small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        // Undoing the target's scroll draws the part of it that is visible on screen.
        small.translate(-blurredView.getScrollX(), -blurredView.getScrollY());
        blurredView.draw(small);
        canvas.save();
        // getX and getY are relative to each view's parent, so the copy lines up when both views
        // share a parent.
        canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
        canvas.scale(DOWNSAMPLE, DOWNSAMPLE);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        // The veil is drawn after restore, so it covers this whole view and not only the copy.
        canvas.drawColor(0x66000000);
    }
}
