/*
 * Builds the h_m_fragment_du binding. mapBindings collects eleven views, ten go to the base
 * class's public fields, and only the root is kept here. setViewModel sets bit 0x1 and
 * invalidateAll sets bit 0x2 in mDirtyFlags, and both request a rebind. executeBindings reads and
 * clears the mask under the same lock. If either bit was set, it passes startRecord, recordAgain,
 * recordFinish and clickPart to ViewAdapter.onClickCommand for the public ivPlay, tvAgain, tvDone
 * and ivPart views. Because these targets are public fields, code elsewhere can reach the same
 * views.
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
 * Binding of h_m_fragment_du: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMFragmentDuBindingImpl extends HMFragmentDuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings looks only at this layout's own views.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 10 are the ids here, so the array size is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPart, 1);
        sViewsWithIds.put(R.id.ivPlay, 2);
        sViewsWithIds.put(R.id.ivTeacher, 3);
        sViewsWithIds.put(R.id.lrcView, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.rlTip, 6);
        sViewsWithIds.put(R.id.tvAgain, 7);
        sViewsWithIds.put(R.id.tvDone, 8);
        sViewsWithIds.put(R.id.tvLeft, 9);
        sViewsWithIds.put(R.id.tvStartTime, 10);
    }
    /**
     * The root is the only view kept privately; every clickable view is a public field of the base
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HMFragmentDuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 11-element array indexed by the slots in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HMFragmentDuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base parameter at that position. For example, slot 9 must be an
        // ImageView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.telnorel.commonlibrary.widget.IndicatorProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on root, so the
        // binding can later be found from its view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mask becomes 0x2, so the first pass binds the four clicks with null commands when no
        // model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 and drops any pending 0x1; executeBindings treats both bits alike, so
            // the result is the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setViewModel or invalidateAll until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel returns true. Other ids return false with nothing changed, and a value
        // that is not a DuViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.DuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.DuViewModel ViewModel) {
        // null is accepted and later binds null commands. Views change only when the requested
        // rebind runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the @Bindable viewModel property before asking for the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the base received a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a bit set by a racing setViewModel for this
        // pass or the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps all four calls on the same model.
        com.telnorel.component_home.viewModel.DuViewModel viewModel = mViewModel;
        // Example: mask 0x2 after construction or 0x1 after setViewModel gives a non-zero result
        // with 0x3, so all four commands are re-read; a mask of 0 skips the block.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPlay, viewModel == null ? null : viewModel.startRecord, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAgain, viewModel == null ? null : viewModel.recordAgain, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvDone, viewModel == null ? null : viewModel.recordFinish, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPart, viewModel == null ? null : viewModel.clickPart, false);
        }
    }
    /**
     * All bits are set from the super constructor until invalidateAll in the constructor body sets
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
