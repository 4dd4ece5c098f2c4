/*
 * Concrete binding for m_m_activity_cdkey. The constructor fills a seven-slot array, passes five
 * views to the base, keeps the NestedScrollView root and an ImageView, then invalidates to
 * schedule the first bind. Dirty bits record changes, 0x1 for the view model and 0x2 for
 * invalidate-all. executeBindings takes and clears them under a lock and, when either is set,
 * wires viewModel.onBack to the ImageView and viewModel.save to tvConfirm via
 * ViewAdapter.onClickCommand.
 */
package com.telnorel.component_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;

public class MMActivityCdkeyBindingImpl extends MMActivityCdkeyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map for views found by id; slots 0, 1 and 2 (the root, the ImageView and
        // tvConfirm) are not listed and are filled without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 3);
        sViewsWithIds.put(R.id.tv_register, 4);
        sViewsWithIds.put(R.id.etKey, 5);
        sViewsWithIds.put(R.id.tv, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public MMActivityCdkeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Reorders slots into the base parameter order, 5 etKey, 3 rlHeader, 6 tv, 2 tvConfirm and 4
     * tvRegister, with 0 observable fields.
     */
    private MMActivityCdkeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 is also filled without an id entry, so its tag is cleared here along with slots 0
        // and 1.
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the initial all-ones value and on its own satisfies the 0x3 test,
                // so the next pass rebinds both click commands.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any dirty bit is set; executeBindings resets the bits to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only viewModel is accepted; other ids return false, and an object of the wrong type fails
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_mine.viewmodel.CDKEYViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then marks bit 0x1 under the lock before notifying observers and
     * requesting a rebind.
     */
    public void setViewModel(@Nullable com.telnorel.component_mine.viewmodel.CDKEYViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * With 0 tracked fields, no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and clearing it under the lock lets a concurrent setViewModel set fresh
        // bits that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_mine.viewmodel.CDKEYViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBackAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelSaveAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse = null;

        // Both commands are rebound together whenever bit 0x1 or 0x2 is set; for example, flags
        // 0x1 alone give 0x1 & 0x3 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the view model is null, both commands stay null and null is passed for both
                // views.
                if (viewModel != null) {
                    // read viewModel.onBack
                    viewModelOnBackAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse = viewModel.onBack;
                    // read viewModel.save
                    viewModelSaveAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse = viewModel.save;
                }


                // read com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView1, viewModelOnBackAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse, false)
                com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBackAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse, false);
                // read com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvConfirm, viewModelSaveAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse, false)
                com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvConfirm, viewModelSaveAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
