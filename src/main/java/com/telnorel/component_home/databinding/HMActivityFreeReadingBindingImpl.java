/*
 * Implements the free-reading binding. mapBindings fills a 20-slot array from the tagged views,
 * and three click text views receive the view model's record, finish and upload commands. With no
 * observable fields, only setViewModel and invalidateAll set dirty bits, and executeBindings
 * rebinds the three commands when either bit is set.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

/**
 * Binding of h_m_activity_free_reading: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMActivityFreeReadingBindingImpl extends HMActivityFreeReadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 feed the superclass fields in constructor order, slots 17 to 19 are the
        // click views kept here, and slot 0 is the root, giving the array size of 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCD, 1);
        sViewsWithIds.put(R.id.ivD, 2);
        sViewsWithIds.put(R.id.ivGif, 3);
        sViewsWithIds.put(R.id.ivNeedle, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.ivTeacher, 6);
        sViewsWithIds.put(R.id.materialContainer, 7);
        sViewsWithIds.put(R.id.materialContent, 8);
        sViewsWithIds.put(R.id.materialTitle, 9);
        sViewsWithIds.put(R.id.pb, 10);
        sViewsWithIds.put(R.id.tvAgain, 11);
        sViewsWithIds.put(R.id.tvAuthor, 12);
        sViewsWithIds.put(R.id.tvDone, 13);
        sViewsWithIds.put(R.id.tvStartTime, 14);
        sViewsWithIds.put(R.id.tvTip, 15);
        sViewsWithIds.put(R.id.tvUploadMaterial, 16);
        sViewsWithIds.put(R.id.onRecordClick, 17);
        sViewsWithIds.put(R.id.onFinishClick, 18);
        sViewsWithIds.put(R.id.uploadMaterialClick, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;

    public HMActivityFreeReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HMActivityFreeReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable is watched in this layout, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.telnorel.commonlibrary.widget.IndicatorProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView19 = (android.widget.TextView) bindings[19];
        // setRootTag links this binding to root, and invalidateAll queues the first
        // executeBindings. That pass runs even without a view model and then binds null commands.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind, and setViewModel adds 0x1. Both fall inside the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.FreeReadingViewModel) variable);
        }
        else {
            // Any other variable id is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.FreeReadingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model is marked changed before the rebind is scheduled, so the next pass
            // reads the new model's commands.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set after this point belong
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.FreeReadingViewModel viewModel = mViewModel;
        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // three commands are read from the getters. With no model, all three views get null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModel == null ? null : viewModel.getOnRecordClick(), false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, viewModel == null ? null : viewModel.getOnFinishClick(), false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, viewModel == null ? null : viewModel.getUploadMaterialClick(), false);
        }
    }
    /**
     * Overwritten to 0x2 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
