/*
 * Binds the h_m_fragment_home view tree to a HomeFragmentViewModel. The constructor fills a
 * 13-slot array: slot 0 is the root LinearLayout, slots 1 to 6 are the banner, pager, indicator,
 * image, refresh layout and list passed to the base, and slots 7 to 12 are TextViews kept here.
 * mDirtyFlags uses two bits: 0x1 means a new view model and 0x2 means invalidate everything. Both
 * the setters and the bind pass read and write the flags under this object's lock. executeBindings
 * runs when either bit is set and gives each of the six TextViews its click command.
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
 * Binding of h_m_fragment_home: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMFragmentHomeBindingImpl extends HMFragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. The order here decides the slot read by each cast
        // in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.banner2, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.ivSign, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.searchClick, 7);
        sViewsWithIds.put(R.id.libraryClick, 8);
        sViewsWithIds.put(R.id.activityClick, 9);
        sViewsWithIds.put(R.id.recitationClick, 10);
        sViewsWithIds.put(R.id.voiceWallClick, 11);
        sViewsWithIds.put(R.id.taskClick, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;

    public HMFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve mapped ids. Each view with one of those ids is placed at
        // its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HMFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the local field count. No observable values are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.youth.banner.indicator.CircleIndicator) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag. setRootTag below then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView12 = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Leaves only the 0x2 bit set, so the first pass binds all six click commands even if no
        // view model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x2 rather than ORing it. A pending 0x1 is dropped, but the same 0x3
            // mask in executeBindings still catches 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true whenever any flag bit is still set, including the start value, where every
        // bit is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and then the method returns true. A value of the wrong type
     * fails the cast with ClassCastException, and any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.HomeFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 records the new view model. The field is written before the lock, and the flag
            // is set inside it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that the viewModel property changed, then schedules executeBindings.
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
            // The flags are read and reset together under the lock. A setter call during this pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.HomeFragmentViewModel viewModel = mViewModel;
        // Example: with flags 0x2 from construction, 0x2 & 0x3 = 2 is nonzero, so all six views
        // are bound; with flags 0 the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model set, null is passed for each command.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel == null ? null : viewModel.searchClick, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel == null ? null : viewModel.libraryClick, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModel == null ? null : viewModel.activityClick, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModel == null ? null : viewModel.recitationClick, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModel == null ? null : viewModel.voiceWallClick, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModel == null ? null : viewModel.taskClick, false);
        }
    }
    /**
     * The initializer runs after super() returns, and the constructor's invalidateAll then narrows
     * the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
