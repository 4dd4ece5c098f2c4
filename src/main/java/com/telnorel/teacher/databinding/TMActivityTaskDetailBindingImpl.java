/*
 * Shows a task's detail from a TaskDetailViewModel and routes five clicks back to it. mapBindings
 * collects 25 views by id: slots 1 to 20 go to the superclass constructor, and slots 21 to 25 are
 * kept here as private fields. executeBindings reads the view model's title, content, time,
 * finishedNum and unfinishedNum fields into five text views and hands the clickFilished,
 * clickUnFilished, onShare, clickOpera and onBack commands to the click adapter. Data flows one
 * way only: there are no text watchers, and changes travel from observable fields through
 * onFieldChange into a dirty mask guarded by this object's lock, which executeBindings consumes.
 */
package com.telnorel.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.TaskDetailViewModel;

/**
 * Binds the t_m_activity_task_detail layout to a TaskDetailViewModel.
 */
public class TMActivityTaskDetailBindingImpl extends TMActivityTaskDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 20 here line up with the casts passed to super, and slots 21 to 25 with the
        // private fields set after it; changing one number needs the matching cast changed too.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.iconDate, 3);
        sViewsWithIds.put(R.id.iconSmile, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.llDate, 6);
        sViewsWithIds.put(R.id.llTab, 7);
        sViewsWithIds.put(R.id.llTag, 8);
        sViewsWithIds.put(R.id.rlDetail, 9);
        sViewsWithIds.put(R.id.rlDetailCardView, 10);
        sViewsWithIds.put(R.id.rlHeader, 11);
        sViewsWithIds.put(R.id.tvFinished, 12);
        sViewsWithIds.put(R.id.tvFinishedNum, 13);
        sViewsWithIds.put(R.id.tv_register, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.tvType, 16);
        sViewsWithIds.put(R.id.tvUnFinished, 17);
        sViewsWithIds.put(R.id.tvUnFinishedNum, 18);
        sViewsWithIds.put(R.id.vLine1, 19);
        sViewsWithIds.put(R.id.vLlTop, 20);
        sViewsWithIds.put(R.id.ivBack, 21);
        sViewsWithIds.put(R.id.tvContent, 22);
        sViewsWithIds.put(R.id.tvTime, 23);
        sViewsWithIds.put(R.id.ivShare, 24);
        sViewsWithIds.put(R.id.ivOpera, 25);
    }

    /**
     * These five views are kept only in this class; only slots 1 to 20 are passed to the
     * superclass.
     */
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.TextView tvContent;
    @NonNull
    private final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.ImageView ivShare;
    @NonNull
    private final android.widget.ImageView ivOpera;
    private long mDirtyFlags = -1L;

    public TMActivityTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root in slot 0 plus the 25 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private TMActivityTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the registrations in executeBindings: title 0, content 1, time
        // 2, finishedNum 3, unfinishedNum 4.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[1]
            , (com.example.baselibrary.widget.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[20]);
        ((View) bindings[0]).setTag(null);
        // Read from the same array after super returns, since these views are not part of the
        // superclass constructor.
        this.ivBack = (android.widget.ImageView) bindings[21];
        this.tvContent = (android.widget.TextView) bindings[22];
        this.tvTime = (android.widget.TextView) bindings[23];
        this.ivShare = (android.widget.ImageView) bindings[24];
        this.ivOpera = (android.widget.ImageView) bindings[25];
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((TaskDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TaskDetailViewModel ViewModel) {
        // Replacing the view model sets every bit, since all five texts and all five click
        // bindings depend on it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // For example, a change in unfinishedNum, field 4, ORs in 16, and
                // hasPendingBindings then returns true.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under one lock lets changes that arrive during this
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskDetailViewModel viewModel = mViewModel;

        // Every field is registered before the empty-mask check, so the watches follow the current
        // view model even on a pass that draws nothing.
        Object value0 = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.title);
            value0 = viewModel.title == null ? null : viewModel.title.get();
        }
        Object value1 = null;
        if (viewModel != null) {
            updateRegistration(1, viewModel.content);
            value1 = viewModel.content == null ? null : viewModel.content.get();
        }
        Object value2 = null;
        if (viewModel != null) {
            updateRegistration(2, viewModel.time);
            value2 = viewModel.time == null ? null : viewModel.time.get();
        }
        Object value3 = null;
        if (viewModel != null) {
            updateRegistration(3, viewModel.finishedNum);
            value3 = viewModel.finishedNum == null ? null : viewModel.finishedNum.get();
        }
        Object value4 = null;
        if (viewModel != null) {
            updateRegistration(4, viewModel.unfinishedNum);
            value4 = viewModel.unfinishedNum == null ? null : viewModel.unfinishedNum.get();
        }
        // A pass with no dirty bits returns here and leaves the views as they are.
        if (dirtyFlags == 0) {
            return;
        }
        // Each cast assumes the field holds a CharSequence; a missing view model or field yields
        // null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) value0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, (CharSequence) value1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, (CharSequence) value2);
        // finishedNum and unfinishedNum are shown as given, so any formatting of the counts has to
        // happen before they are set on the view model.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinishedNum, (CharSequence) value3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnFinishedNum, (CharSequence) value4);
        // With no view model, each adapter call receives a null command, so clicks reach nothing
        // until setViewModel is called.
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinished, viewModel == null ? null : viewModel.clickFilished, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvUnFinished, viewModel == null ? null : viewModel.clickUnFilished, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivShare, viewModel == null ? null : viewModel.onShare, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivOpera, viewModel == null ? null : viewModel.clickOpera, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModel == null ? null : viewModel.onBack, false);
    }
}
