/*
 * Fills the HMFragmentSearchKeyBinding view fields from an inflated tree and wires the delete icon
 * to the view model's clearHistory command. mapBindings places each view into a 15-slot array:
 * slot 0 is the root, slot 1 is ivDel, and slots 2 to 14 are the views listed in sViewsWithIds.
 * Changes are tracked in mDirtyFlags, where setViewModel sets bit 0x1 and invalidateAll sets bit
 * 0x2. Either bit makes executeBindings read viewModel.clearHistory again and pass it to
 * ViewAdapter.onClickCommand for ivDel.
 */
package com.telnorel.component_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMFragmentSearchKeyBindingImpl extends HMFragmentSearchKeyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array; each slot number must match the index read
     * for that view in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llDef, 2);
        sViewsWithIds.put(R.id.llHistory, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.llContent, 5);
        sViewsWithIds.put(R.id.rvHistory, 6);
        sViewsWithIds.put(R.id.ivNotFound, 7);
        sViewsWithIds.put(R.id.tvTips, 8);
        sViewsWithIds.put(R.id.llHot, 9);
        sViewsWithIds.put(R.id.rvHot, 10);
        sViewsWithIds.put(R.id.llData, 11);
        sViewsWithIds.put(R.id.tvRsTitle, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HMFragmentSearchKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot, 14, so every index read below exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HMFragmentSearchKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // ivDel is the only child without an id entry; it takes slot 1 through its binding tag,
        // which is cleared here once mapping is done, as is the root's.
        this.ivDel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass binds ivDel even if no view model has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings still
                // binds, because it tests 0x3, the union of both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters write under, so a flag set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and changes nothing; a value of the wrong
        // type for viewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.SearchKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.SearchKeyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a model change and is ORed in, so an earlier invalidateAll bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it, so several setter calls before the next
        // frame cost a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.SearchKeyViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelClearHistory = null;

        // Example: after invalidateAll only 0x2 is set, and 0x2 & 0x3 is nonzero, so ivDel is
        // bound; with neither bit set, ivDel's click handler is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the command stays null, and that null is what ivDel receives.
                if (viewModel != null) {
                    // read viewModel.clearHistory
                    viewModelClearHistory = viewModel.clearHistory;
                }

                com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDel, viewModelClearHistory, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
