/*
 * Controls the barrage drawn on a DMTextureView. Queued entries move into an active list one at a
 * time, and each is given the first lane whose previous entry has moved far enough left. Entries
 * are drawn at a fixed speed on each frame. Two Runnables on a main-looper Handler drive the work.
 * releaseTask moves at most one entry per pass and repeats while the queue is not empty. frameTask
 * redraws and repeats while the surface is available and any entry remains. The started, paused
 * and destroyed flags gate both tasks. Every method touches the lists without locks, so calls are
 * expected on the main thread.
 */
package com.telnorel.component_mine.widget.dm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs the barrage of a DMTextureView on the main thread: views added are turned into pictures and
 * queued; after start() one entry enters a free lane every RELEASE_INTERVAL ms and moves from right
 * to left; frames are drawn while the surface is available.
 */
public class DMController {
    /**
     * When no lane is free, the head of the queue waits a full interval before the next try.
     */
    private static final long RELEASE_INTERVAL = 800;
    private static final long FRAME_INTERVAL = 16;
    /** px per ms */
    private static final float SPEED = 0.12f;
    /**
     * Used as the vertical space between lanes, and times four as the horizontal space needed
     * before a lane takes a new entry.
     */
    private static final int LANE_GAP = 12;

    private final DMTextureView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Entries waiting to enter, in FIFO order; startTime stays -1 while an entry waits here.
     */
    private final LinkedList<BaseDmEntity> pending = new LinkedList<>();
    /**
     * Entries on screen; they are removed once their right edge passes x = 0.
     */
    private final List<BaseDmEntity> active = new ArrayList<>();
    private OnDMAddListener listener;
    private boolean started;
    private boolean paused;
    private boolean destroyed;

    private final Runnable releaseTask = new Runnable() {
        @Override
        public void run() {
            release();
        }
    };

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            drawFrame();
        }
    };

    DMController(DMTextureView view) {
        this.view = view;
    }

    public void setOnDMAddListener(OnDMAddListener listener) {
        this.listener = listener;
    }

    /** Queues a view; it is measured and drawn into a picture now. */
    public void add(View item) {
        if (destroyed) {
            return;
        }
        // UNSPECIFIED lets the item take its own size, since it has no parent to measure against.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        item.measure(spec, spec);
        // At least 1 px, because createBitmap rejects a zero width or height.
        int w = Math.max(1, item.getMeasuredWidth());
        int h = Math.max(1, item.getMeasuredHeight());
        item.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(bitmap));
        // Schedules only when the queue was empty, since otherwise releaseTask is already
        // repeating.
        boolean wasEmpty = pending.isEmpty();
        pending.add(new BaseDmEntity(bitmap));
        if (wasEmpty && started && !paused) {
            schedule();
        }
    }

    public void start() {
        if (destroyed) {
            return;
        }
        // Clears paused as well, so start also works as a resume.
        started = true;
        paused = false;
        schedule();
    }

    public void pause() {
        paused = true;
        // Removes both tasks; the queue and the active entries are kept for resume.
        handler.removeCallbacks(releaseTask);
        handler.removeCallbacks(frameTask);
    }

    public void resume() {
        // Does nothing unless paused, so it never posts duplicate tasks.
        if (destroyed || !paused) {
            return;
        }
        paused = false;
        if (started) {
            schedule();
        }
    }

    /** Drops every queued and running entry and clears the surface. */
    public void clean() {
        handler.removeCallbacks(releaseTask);
        handler.removeCallbacks(frameTask);
        pending.clear();
        active.clear();
        // After clean, add no longer schedules anything until start is called again.
        started = false;
        clearSurface();
    }

    /** The surface became available: draw the running entries again. */
    void onSurfaceAvailable() {
        // Frames stop reposting while the surface is unavailable, so this restarts them.
        if (started && !paused && !destroyed) {
            handler.removeCallbacks(frameTask);
            handler.post(frameTask);
        }
    }

    public void destroy() {
        clean();
        // Set after clean, so any later add, start or resume is ignored.
        destroyed = true;
        listener = null;
    }

    private void schedule() {
        // Removing before posting keeps at most one pending copy of each task.
        handler.removeCallbacks(releaseTask);
        handler.post(releaseTask);
        handler.removeCallbacks(frameTask);
        handler.post(frameTask);
    }

    private void release() {
        if (paused || destroyed) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        dropGone(now);
        if (!pending.isEmpty()) {
            // Only the head of the queue is tried, so a later entry never goes ahead of it.
            int lane = freeLane(now, pending.getFirst());
            if (lane >= 0) {
                BaseDmEntity entity = pending.removeFirst();
                entity.lane = lane;
                // Example: a 40 px entry gives a lane height of 52, so lane 2 sits at y = 104.
                entity.y = lane * (laneHeight(entity));
                entity.startTime = now;
                active.add(entity);
                if (listener != null) {
                    listener.added(entity);
                }
                if (pending.isEmpty() && listener != null) {
                    listener.addedAll();
                }
            }
        }
        // The chain stops once the queue is empty; add restarts it.
        if (!pending.isEmpty()) {
            handler.postDelayed(releaseTask, RELEASE_INTERVAL);
        }
    }

    private int laneHeight(BaseDmEntity entity) {
        return entity.getHeight() + LANE_GAP;
    }

    private int freeLane(long now, BaseDmEntity next) {
        int width = view.getWidth();
        // Example: a height of 300 with a lane height of 52 gives 5 lanes; there is always at
        // least 1 lane.
        int lanes = Math.max(1, view.getHeight() / laneHeight(next));
        for (int lane = 0; lane < lanes; lane++) {
            boolean free = true;
            for (BaseDmEntity e : active) {
                // A lane is busy while an entry's right edge plus 48 px is still past the right
                // edge. Example: width 1080 and entry width 200 gives 1080 - 0.12t + 248 > 1080,
                // which holds until t ≈ 2067 ms.
                if (e.lane == lane && e.getX(now, width, SPEED) + e.getWidth() + LANE_GAP * 4 > width) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return lane;
            }
        }
        return -1;
    }

    private void dropGone(long now) {
        int width = view.getWidth();
        Iterator<BaseDmEntity> it = active.iterator();
        while (it.hasNext()) {
            BaseDmEntity e = it.next();
            // Example: width 1080 and entry width 200 gives 1280 - 0.12t < 0, so the entry is
            // dropped after about 10667 ms.
            if (e.getX(now, width, SPEED) + e.getWidth() < 0) {
                it.remove();
            }
        }
    }

    private void drawFrame() {
        if (paused || destroyed) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        dropGone(now);
        if (view.isAvailable()) {
            Canvas canvas = view.lockCanvas();
            if (canvas != null) {
                try {
                    // Clears the whole surface to transparent each frame, since the previous
                    // frame's content may still be in the buffer.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    int width = view.getWidth();
                    for (BaseDmEntity e : active) {
                        canvas.drawBitmap(e.bitmap, e.getX(now, width, SPEED), e.y, null);
                    }
                } finally {
                    // Posting in finally releases the canvas even if drawing throws.
                    view.unlockCanvasAndPost(canvas);
                }
            }
        }
        // With nothing left to draw, the loop stops; add restarts it through schedule once it
        // queues into an empty list.
        if (view.isAvailable() && (!active.isEmpty() || !pending.isEmpty())) {
            handler.postDelayed(frameTask, FRAME_INTERVAL);
        }
    }

    private void clearSurface() {
        if (view.isAvailable()) {
            Canvas canvas = view.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                view.unlockCanvasAndPost(canvas);
            }
        }
    }
}
