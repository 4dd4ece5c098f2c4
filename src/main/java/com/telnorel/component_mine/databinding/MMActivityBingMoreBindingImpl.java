/*
 * Concrete binding for m_m_activity_bing_more. The constructor collects views into a six-slot
 * array via sViewsWithIds, passes four of them to the base class and keeps the root and an
 * ImageView itself. A long of dirty bits records pending work: setViewModel sets 0x1 and
 * invalidateAll sets 0x2. executeBindings reads and clears these bits under a lock and, when
 * either is set, attaches viewModel.onBack to the ImageView through ViewAdapter.onClickCommand.
 */
package com.telnorel.component_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;

public class MMActivityBingMoreBindingImpl extends MMActivityBingMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings slots; slots 0 and 1 (the root and the ImageView) have no
        // entry here and are captured directly in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTips, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public MMActivityBingMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable fields and reorders the slots into the base parameter order: slot 2 is
     * the header, 5 the RecyclerView, 4 tvTips and 3 tvTitle.
     */
    private MMActivityBingMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on slots 0 and 1 are cleared once those views are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind; a view model set before it runs is picked up, and otherwise
        // the click command is bound as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value; 0x2 alone passes
                // the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from any invalidateAll or setViewModel until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than viewModel; an object that is not a BindMoreViewModel
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_mine.viewmodel.BindMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set, so the pass triggered by requestRebind reads the
     * new value.
     */
    public void setViewModel(@Nullable com.telnorel.component_mine.viewmodel.BindMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields were registered, so this never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setViewModel arriving mid-bind sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_mine.viewmodel.BindMoreViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBackAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse = null;

        // For example, the constructor leaves 0x2 and a later setViewModel ORs in 0x1, giving 0x3;
        // 0x3 & 0x3 is non-zero, so the command is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the command stays null, and that null is still passed to
                // onClickCommand.
                if (viewModel != null) {
                    // read viewModel.onBack
                    viewModelOnBackAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse = viewModel.onBack;
                }


                // read com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(mboundView1, viewModelOnBackAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse, false)
                com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBackAndroidxDatabindingAdapterViewViewAdapterOnClickCommandBooleanFalse, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
