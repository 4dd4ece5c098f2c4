/*
 * Concrete binding for the my-opus screen. It maps the layout's views into a 7-slot array, passes
 * them to the base constructor, and wires the view model's onBack command to the ImageView in slot
 * 1. mDirtyFlags holds the pending work, with 0x1 for a new view model and 0x2 for full
 * invalidation. setViewModel and invalidateAll set bits and request a rebind, and executeBindings
 * reads and clears them under the instance lock. onBack is read only during that pass, so
 * replacing it on a bound model takes effect at the next rebind.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMActivityMyOpusBindingImpl extends HMActivityMyOpusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the root and the back ImageView, are missing here because they carry
        // bindings and are found by tag.
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.tv_register, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public HMActivityMyOpusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length for slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HMActivityMyOpusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to find the root and the back ImageView are cleared once those views are
        // mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false; a value that is not a MyOpusViewModel
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.MyOpusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.MyOpusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.baselibrary.binding.command.BindingCommand onBackViewModelOnBack = null;
        com.telnorel.component_home.viewModel.MyOpusViewModel viewModel = mViewModel;
        // With flags 0x1 after setViewModel, 0x1 & 0x3 is nonzero so onBack is read; a null model
        // leaves it null, and the ImageView is then given a null command.
        if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {
            onBackViewModelOnBack = viewModel.onBack;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, onBackViewModelOnBack, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
