/*
 * Binds the home screen layout. The constructor passes the bottom navigation, the frame container,
 * five icon images, six linear layouts and five labels from the mapped tree to the superclass.
 * Five further text views are kept privately as click targets. Setting a HomeMainViewModel sets
 * dirty bit 0x1 and requests a rebind, and executeBindings then attaches the view model's five
 * selection commands to those five views. A click listener can also be set through setVariable,
 * but it is only stored and plays no part in the dirty bits or the binding pass.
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
 * Binding of h_m_activity_home: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMActivityHomeBindingImpl extends HMActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids 1 to 18 become public view fields through the superclass constructor. Ids 19 to 23
        // stay private and only receive click commands. With root slot 0, that makes 24 slots in
        // total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cLine, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(R.id.ivDiscover, 3);
        sViewsWithIds.put(R.id.ivHome, 4);
        sViewsWithIds.put(R.id.ivLearn, 5);
        sViewsWithIds.put(R.id.ivMine, 6);
        sViewsWithIds.put(R.id.ivPublish, 7);
        sViewsWithIds.put(R.id.llBottom, 8);
        sViewsWithIds.put(R.id.llDiscover, 9);
        sViewsWithIds.put(R.id.llHome, 10);
        sViewsWithIds.put(R.id.llLearn, 11);
        sViewsWithIds.put(R.id.llMine, 12);
        sViewsWithIds.put(R.id.llPublish, 13);
        sViewsWithIds.put(R.id.tvDiscover, 14);
        sViewsWithIds.put(R.id.tvGrade, 15);
        sViewsWithIds.put(R.id.tvLearn, 16);
        sViewsWithIds.put(R.id.tvMine, 17);
        sViewsWithIds.put(R.id.tvPublish, 18);
        sViewsWithIds.put(R.id.onSelectHome, 19);
        sViewsWithIds.put(R.id.onSelectGrade, 20);
        sViewsWithIds.put(R.id.onSelectLearn, 21);
        sViewsWithIds.put(R.id.onSelectDiscover, 22);
        sViewsWithIds.put(R.id.onSelectMine, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;

    public HMActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 must be one more than the highest slot in sViewsWithIds, or the array would be
        // too short for slot 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HMActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order in sViewsWithIds; changing one side without the other
        // casts the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.telnorel.component_home.widget.bottomNavigation.BottomNavigation) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried for binding lookup before setRootTag stores
        // this binding on it.
        this.mboundView0.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView23 = (android.widget.TextView) bindings[23];
        setRootTag(root);
        // Requests the first pass so the five commands are applied even if no view model is set;
        // in that case null is passed for each.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation replaces any pending bits with 0x2, which the 0x3 mask in
            // executeBindings still matches.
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
        // Two variable ids are accepted, viewModel and click; any other id changes nothing and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.HomeMainViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Stores the listener without touching mDirtyFlags or requesting a rebind. executeBindings
        // never reads mClick, so setting it leaves the views as they are.
        this.mClick = Click;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.HomeMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs bit 0x1 so that a pending full invalidation (0x2) survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewModel property before scheduling the rebind;
        // requestRebind defers executeBindings rather than running it inline.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so only setViewModel and
        // invalidateAll ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a view model set during the pass raises a
            // new bit and schedules another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.HomeMainViewModel viewModel = mViewModel;
        // Commands map in order to ids 19 through 23. For example, onSelectHome goes to the view
        // in slot 19 and onSelectMine to slot 23, so this order must match sViewsWithIds.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, viewModel == null ? null : viewModel.onSelectHome, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, viewModel == null ? null : viewModel.onSelectGrade, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView21, viewModel == null ? null : viewModel.onSelectLearn, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModel == null ? null : viewModel.onSelectDiscover, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView23, viewModel == null ? null : viewModel.onSelectMine, false);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2, so
     * hasPendingBindings is true from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
