/*
 * Binds the voice wall screen's layout to a VoiceWallViewModel by attaching its back and
 * suspension click commands to two image views. The constructor maps the inflated hierarchy into a
 * seven-slot array, passes the four id-bearing views to the base class and keeps the root and both
 * images itself. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object's lock, and when any bit in 0x3 is
 * set it reads the commands and passes them on. No observable fields are tracked, so only a new
 * view model or a full invalidation causes a rebinding pass.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.baselibrary.binding.viewadapter.view.ViewAdapter;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMActivityVoiceWallBindingImpl extends HMActivityVoiceWallBinding {

    /**
     * Null because the layout pulls in no included sublayouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four id-bearing views slots 3 to 6; slots 0 to 2 are left for the root and the
        // two images, which mapBindings finds by their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 3);
        sViewsWithIds.put(R.id.tv_register, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public HMActivityVoiceWallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, one more than the highest slot 6; adding a mapped view means
        // raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HMActivityVoiceWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange always
        // returning false; the casts follow the base constructor's parameter order, so slot 6 (the
        // RecyclerView) comes before slot 3.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the click wiring runs even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value with flag 1 alone;
                // the 0x3 mask in executeBindings still matches it.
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
        // Only the viewModel id is accepted, and any other id returns false with nothing changed;
        // a value of another type under that id fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.VoiceWallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.VoiceWallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any pending invalidation bit: 0x2 | 0x1 = 0x3.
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
            // Copying and zeroing in one locked step means a setViewModel that arrives during the
            // pass marks fresh work instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.telnorel.component_home.viewModel.VoiceWallViewModel viewModel = mViewModel;
        // viewModel.clickSuspension
        com.example.baselibrary.binding.command.BindingCommand viewModelClickSuspension = null;
        // viewModel.onBack
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;

        // After construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this branch runs; with a
        // null view model both commands stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickSuspension
                    viewModelClickSuspension = viewModel.clickSuspension;
                    // read viewModel.onBack
                    viewModelOnBack = viewModel.onBack;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The back command goes to slot 1 and the suspension command to slot 2, each with
            // false as the third argument; null commands are passed through unchanged.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelClickSuspension, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
