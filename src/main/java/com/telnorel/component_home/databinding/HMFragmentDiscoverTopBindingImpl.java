/*
 * Builds the h_m_fragment_discover_top binding. mapBindings gathers nineteen views. Fourteen go to
 * the base class's public fields, and the root and four TextViews stay private. After
 * construction, invalidateAll marks the binding dirty. setViewModel sets bit 0x1 and invalidateAll
 * sets bit 0x2 in mDirtyFlags, and both request a rebind. executeBindings takes and clears the
 * mask under the same lock and, when either bit was set, passes onSelectEveryDay,
 * onSelectYesterday, onSelectTopLike and onSelectEmp to ViewAdapter.onClickCommand for slots 15 to
 * 18. The view model's commands are read only at that moment.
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
 * Binding of h_m_fragment_discover_top: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMFragmentDiscoverTopBindingImpl extends HMFragmentDiscoverTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings looks only at this layout's own views.
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 14 feed the base constructor in order; slots 15 to 18 are
        // the click targets. The highest slot, 18, plus one gives the array size 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBz1, 1);
        sViewsWithIds.put(R.id.ivBz2, 2);
        sViewsWithIds.put(R.id.ivBz3, 3);
        sViewsWithIds.put(R.id.ivBz4, 4);
        sViewsWithIds.put(R.id.ivDJ, 5);
        sViewsWithIds.put(R.id.ivHH, 6);
        sViewsWithIds.put(R.id.ivMR, 7);
        sViewsWithIds.put(R.id.ivZP, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.tvDJ, 11);
        sViewsWithIds.put(R.id.tvHH, 12);
        sViewsWithIds.put(R.id.tvMR, 13);
        sViewsWithIds.put(R.id.tvZP, 14);
        sViewsWithIds.put(R.id.onSelectEveryDay, 15);
        sViewsWithIds.put(R.id.onSelectYesterday, 16);
        sViewsWithIds.put(R.id.onSelectTopLike, 17);
        sViewsWithIds.put(R.id.onSelectEmp, 18);
    }
    /**
     * The root and the four TextViews that receive the selection commands have no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;

    public HMFragmentDiscoverTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 19-element array indexed by the slots in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HMFragmentDiscoverTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the base parameter type at that position; a layout view of another
        // type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on root, so the
        // binding can later be found from its view.
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView18 = (android.widget.TextView) bindings[18];
        setRootTag(root);
        // The mask becomes 0x2, so the first pass binds the four clicks with null commands before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which drops a pending 0x1. This is harmless because executeBindings
            // tests the two bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setViewModel or invalidateAll until executeBindings zeroes the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only accepted id and returns true. Other ids return false untouched,
        // and a wrong-typed value throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.DiscoverTopFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.DiscoverTopFragmentViewModel ViewModel) {
        // Accepts null, which later binds null commands. Views do not change until the requested
        // rebind runs executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the @Bindable viewModel property to listeners before requesting the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is watched, so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one lock keeps a concurrent setViewModel's bit for this pass or
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps all four calls on the same model.
        com.telnorel.component_home.viewModel.DiscoverTopFragmentViewModel viewModel = mViewModel;
        // Example: the mask 0x2 after construction gives 0x2 & 0x3 = 0x2, and 0x1 after
        // setViewModel gives 0x1, so both cases rebind all four; a mask of 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModel == null ? null : viewModel.onSelectEveryDay, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView16, viewModel == null ? null : viewModel.onSelectYesterday, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModel == null ? null : viewModel.onSelectTopLike, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, viewModel == null ? null : viewModel.onSelectEmp, false);
        }
    }
    /**
     * The mask holds all ones between the super constructor and the constructor body, until
     * invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
