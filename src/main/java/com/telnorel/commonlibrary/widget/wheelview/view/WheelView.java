/*
 * Draws a vertical wheel of adapter items and turns touches into a scroll offset. Dragging changes
 * totalScrollY on the main thread. A fling starts an InertiaTimerTask, and the end of a drag or
 * tap starts settle. Both run as repeating tasks on a single-thread executor that change
 * totalScrollY off the main thread and post redraws and the selection report back through the
 * handler. initPosition plus totalScrollY rounded to whole rows gives the current item, and onDraw
 * places the rows from the same two values. A task is started only after the previous future is
 * cancelled.
 */
package com.telnorel.commonlibrary.widget.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.telnorel.commonlibrary.widget.wheelview.adapter.WheelAdapter;
import com.telnorel.commonlibrary.widget.wheelview.interfaces.IPickerViewData;
import com.telnorel.commonlibrary.widget.wheelview.listener.OnItemSelectedListener;
import com.telnorel.commonlibrary.widget.wheelview.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Vertical wheel of items: drag or fling it, and it settles on the item that ends up in the
 * middle, which becomes the current item. totalScrollY is the scroll in px from initPosition.
 * The handler takes MSG_INVALIDATE (redraw), MSG_SETTLE (a fling ended: snap to an item) and
 * MSG_SELECTED (tell the listener).
 */
public class WheelView extends View {

    public enum DividerType {FILL, WRAP, CIRCLE}

    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SETTLE = 2000;
    public static final int MSG_SELECTED = 3000;

    /**
     * Bound to the main looper so the executor's tasks can trigger redraws and listener calls on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SETTLE:
                    settle();
                    break;
                case MSG_SELECTED:
                    if (onItemSelectedListener != null) {
                        // The index is computed when the message is handled on the main thread,
                        // not when it was sent.
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Not final: detaching shuts it down and attaching again replaces it.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The running fling or settle task, or null; it is replaced and cleared under the view's lock.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private float textSize;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean centerLabel = true;
    private boolean loop;
    private boolean alphaGradient;
    private int textXOffset;
    private Typeface typeface = Typeface.MONOSPACE;

    private int initPosition;
    /**
     * Volatile because the executor thread writes it while onDraw and the touch handling read it
     * on the main thread.
     */
    private volatile float totalScrollY;
    /**
     * Raw screen Y of the last touch, so moves are measured independently of the view's own
     * position.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults to 18sp, in px, until setTextSize is called.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                // Stops any running task before the fling's starts, so two tasks never move the
                // wheel at once.
                cancelFuture();
                startFling(velocityY);
                return true;
            }
        });
    }

    private synchronized void startFling(float velocityY) {
        // The first run is immediate, then the task repeats 5 ms after each run finishes.
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    @Override
    public Handler getHandler() {
        // Unlike View.getHandler, which is null while the view is detached, this always returns
        // the main-looper handler above.
        return handler;
    }

    public synchronized void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) interrupts the task if it is in the middle of a run.
            future.cancel(true);
            future = null;
        }
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        cancelFuture();
        // A new adapter starts at item 0 with no scroll.
        totalScrollY = 0;
        initPosition = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        // The index is not checked here, since getCurrentItem clamps or wraps it. No MSG_SELECTED
        // is sent, so the listener is not told of this change.
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item in the middle of the wheel (0 without items).
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        // Rounds the scroll to whole rows. With initPosition 2, totalScrollY 130 and rows 40 high,
        // the result is 2 + round(3.25) = 5. Looping over 4 items this wraps to 1 (and -1 would
        // wrap to 3); without looping, 5 is clamped to 3.
        int index = initPosition + Math.round(totalScrollY / getItemHeight());
        if (loop) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return loop;
    }

    public final void setCyclic(boolean cyclic) {
        loop = cyclic;
    }

    /**
     * Height of one row: the text height times the line spacing.
     */
    public float getItemHeight() {
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The floor of 1 px keeps every division by the row height finite. For example, ascent -17
        // and descent 4 give 21 * 1.6 = 33.6 px.
        return Math.max(1f, (fm.descent - fm.ascent) * lineSpacingMultiplier);
    }

    /**
     * Text size in sp.
     */
    public final void setTextSize(float size) {
        if (size > 0.0F) {
            // Asks for a new measure, since the row height, and with it the view height, depend on
            // the text size.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            requestLayout();
        }
    }

    /**
     * Number of rows shown; an even count is raised to the next odd one, so that one row is in
     * the middle.
     */
    public void setItemsVisibleCount(int visibleCount) {
        // For example, 6 becomes 7 and 0 becomes 1; negative counts also end at 1.
        if (visibleCount % 2 == 0) visibleCount += 1;
        itemsVisible = Math.max(1, visibleCount);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerType(DividerType dividerType) {
        if (dividerType != null) this.dividerType = dividerType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public final void setTypeface(Typeface font) {
        if (font != null) typeface = font;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows of 33.6 px plus padding measure 235 px tall, unless the parent's spec limits
        // it; the width is whatever the parent offers.
        int height = (int) (getItemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Shifts the baseline so the middle of the text sits on a row's centre line.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        // Splits the scroll into whole rows and a remainder in [0, row height). For example,
        // totalScrollY 50 with rows of 40 gives steps 1 and offset 10, so item initPosition + 1 is
        // drawn 10 px above the centre.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - steps * itemHeight;
        // One extra row beyond the visible half on each side fills the edges while the wheel is
        // between rows.
        int half = itemsVisible / 2 + 1;
        float centerTextWidth = 0;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + steps + i;
            if (count == 0) break;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            String text = getContentText(adapter.getItem(index));
            // The row within half a row of the centre gets the centre color, and its width places
            // the label and the dividers.
            boolean inCenter = Math.abs(y - centerY) < itemHeight / 2f;
            if (!centerLabel && label != null) text = text + label;
            // setColor also resets the alpha, so the fade of one row never carries into the next.
            paint.setColor(inCenter ? textColorCenter : textColorOut);
            if (alphaGradient && !inCenter) {
                float ratio = Math.min(1f, Math.abs(y - centerY) / (getHeight() / 2f));
                // Alpha drops linearly from 255 at the centre to 51 at the top and bottom edges.
                paint.setAlpha((int) (255 * (1f - ratio * 0.8f)));
            }
            float textWidth = paint.measureText(text);
            if (inCenter) centerTextWidth = textWidth;
            canvas.drawText(text, (getWidth() - textWidth) / 2f + textXOffset, y + baselineShift, paint);
        }
        if (centerLabel && label != null && count > 0) {
            paint.setColor(textColorCenter);
            // The single label is drawn 6 px to the right of the centre text.
            canvas.drawText(label, (getWidth() + centerTextWidth) / 2f + textXOffset + 6, centerY + baselineShift, paint);
        }

        paint.setColor(dividerColor);
        // Forces full opacity for the dividers, whatever alpha the last row left.
        paint.setAlpha(255);
        paint.setStrokeWidth(1);
        if (dividerType == DividerType.CIRCLE) {
            paint.setStyle(Paint.Style.STROKE);
            // The circle's radius is half the centre text width or half a row, whichever is
            // larger, plus 8 px.
            canvas.drawCircle(getWidth() / 2f, centerY, Math.max(centerTextWidth, itemHeight) / 2f + 8, paint);
            paint.setStyle(Paint.Style.FILL);
        } else {
            float left = 0;
            float right = getWidth();
            if (dividerType == DividerType.WRAP) {
                // WRAP lines reach 12 px beyond the centre text on each side; with no centre text
                // they are 24 px long.
                left = (getWidth() - centerTextWidth) / 2f - 12;
                right = (getWidth() + centerTextWidth) / 2f + 12;
            }
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
    }

    private String getContentText(Object item) {
        if (item == null) return "";
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        // Integers show with at least two digits: 5 becomes "05", while 123 stays "123".
        if (item instanceof Integer) return String.format(java.util.Locale.getDefault(), "%02d", (Integer) item);
        return item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without items, the wheel leaves touches to the default View handling.
        if (getItemsCount() == 0) return super.onTouchEvent(event);
        // Every event goes to the detector first. It returns true when onFling has handled the
        // lift, which skips the settle below for flings.
        boolean flung = gestureDetector.onTouchEvent(event);
        float itemHeight = getItemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Keeps a scrolling parent from taking over the gesture.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, which moves the wheel toward later
                // items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!loop) {
                    float min = -initPosition * itemHeight;
                    float max = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // Allows a quarter row of overscroll past each end: initPosition 0, 5 items
                    // and rows of 40 give a range of -10 to 170.
                    totalScrollY = Math.max(min - itemHeight * 0.25f, Math.min(max + itemHeight * 0.25f, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!flung) {
                    // An ACTION_UP while the scroll sits on a row boundary counts as a tap. For
                    // example, a tap at y 180 in a 235 px wheel with rows of 33.6 gives (180 -
                    // 117.5) / 33.6 = 1.86, which rounds to 2 rows down.
                    if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(totalScrollY % itemHeight) < 1f) {
                        // a tap: move the tapped row into the middle
                        float rowsFromCenter = (event.getY() - getHeight() / 2f) / itemHeight;
                        totalScrollY += Math.round(rowsFromCenter) * itemHeight;
                    }
                    // Runs for the lift, for cancel and for any other action not handled above, so
                    // the wheel comes to rest on a row.
                    settle();
                }
                break;
        }
        return true;
    }

    /**
     * Scrolls in small steps until an item sits in the middle, then reports it.
     */
    private synchronized void settle() {
        cancelFuture();
        // After detaching, the executor no longer takes tasks and scheduling would throw, so
        // settling is skipped.
        if (executor.isShutdown()) return;
        float itemHeight = getItemHeight();
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        if (!loop) {
            float min = -initPosition * itemHeight;
            // max never falls below min, so with no items the range stays a single point instead
            // of inverting.
            float max = Math.max(min, (getItemsCount() - 1 - initPosition) * itemHeight);
            target = Math.max(min, Math.min(max, target));
        }
        final float end = target;
        // The array lets the task reach its own future, so it can cancel itself once it arrives.
        final ScheduledFuture<?>[] self = new ScheduledFuture<?>[1];
        self[0] = future = executor.scheduleWithFixedDelay(() -> {
            float diff = end - totalScrollY;
            if (Math.abs(diff) <= 1f) {
                totalScrollY = end;
                handler.sendEmptyMessage(MSG_INVALIDATE);
                handler.sendEmptyMessage(MSG_SELECTED);
                synchronized (WheelView.this) {
                    if (self[0] != null) self[0].cancel(false);
                    // future is cleared only if it still names this task, so a task started in the
                    // meantime is kept.
                    if (future == self[0]) future = null;
                }
                return;
            }
            // Each 10 ms step covers 20% of the distance left, but at least 1 px: with 30 px left
            // it moves 6, then 4.8, and so on until it is within 1 px.
            float step = diff * 0.2f;
            if (Math.abs(step) < 1f) step = Math.signum(diff);
            totalScrollY += step;
            handler.sendEmptyMessage(MSG_INVALIDATE);
        }, 10, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        // Stops the task thread, so a detached wheel keeps none running.
        executor.shutdown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            // A wheel that is attached again, e.g. in a dialog shown a second time, gets a fresh
            // executor so it can scroll.
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }
}
