/*
 * Narrows BaseQuickAdapter to a single row layout and forwards each row from convert to
 * onBindView, where subclasses set views through the holder.
 */
package com.telnorel.commonlibrary.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * BaseQuickAdapter for one item layout; subclasses fill each row in onBindView.
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CommonAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        // convert is the base adapter's per-row hook; subclasses implement onBindView instead of
        // overriding it.
        onBindView(holder, item);
    }

    protected abstract void onBindView(BaseViewHolder holder, T item);
}
