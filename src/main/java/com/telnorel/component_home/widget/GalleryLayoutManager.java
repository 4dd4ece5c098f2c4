/*
 * Lays items out in one row or column and snaps the nearest one to the centre with a
 * LinearSnapHelper. After every layout pass and every scroll step, it hands each visible child its
 * clamped offset from the centre to the item transformer. attach must be called to wire the
 * RecyclerView, the snap helper and the scroll listener together. When scrolling comes to rest,
 * the selection listener is told which item the snap helper found at the centre. The transformer
 * and listener may be set before or after attach, because they are read afresh on each event.
 */
package com.telnorel.component_home.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-row gallery: items snap to the centre, the transformer styles each item by its distance
 * from the centre (-1..1), and the listener hears which item settled in the centre.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private RecyclerView recyclerView;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        // Attaching after setLayoutManager lets the snap helper find this manager when it snaps.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Restyles the items on every scroll step, so the transform follows the motion and
                // not only the end position.
                transformAll();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Idle means any snap has finished, so the view nearest the centre is the
                    // selected one. findSnapView can return null when no child is laid out, and
                    // then nobody is told.
                    View snap = snapHelper.findSnapView(GalleryLayoutManager.this);
                    if (snap != null && onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(rv, snap, getPosition(snap));
                    }
                }
            }
        });
        // scrollToPosition jumps without animation and sets no scroll state. The listener
        // therefore hears of a selection only after a later scroll settles.
        scrollToPosition(selectedPosition);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Styles the items after each layout, such as after attach or a data change, so they look
        // right before any scroll.
        transformAll();
    }

    private void transformAll() {
        if (itemTransformer == null) return;
        boolean horizontal = getOrientation() == HORIZONTAL;
        // Centre of the list along the scroll axis, measured from the layout manager's own edge
        // with padding not subtracted.
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            float childCenter = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Offset of the child's centre from the list centre, measured in child sizes. A 200 px
            // item centred 100 px right of centre gives 0.5. A child of size zero counts as
            // centred (0).
            float fraction = size == 0 ? 0 : (childCenter - center) / size;
            // Clamped to -1..1, so items two or more sizes away are styled the same as items one
            // size away.
            itemTransformer.transformItem(this, child, Math.max(-1f, Math.min(1f, fraction)));
        }
    }
}
