/*
 * Binds the ranking layout to a RankingViewModel, whose only bound value is the onBack command set
 * as the click handler of llLeft. setViewModel sets a dirty bit and requests a rebind.
 * executeBindings takes the bits under the lock, reads viewModel.onBack and passes it to
 * ViewAdapter.onClickCommand. No observable field is registered, so a later reassignment of onBack
 * in the same view model has no effect until setViewModel or invalidateAll runs again.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMActivityReciteRankingBindingImpl extends HMActivityReciteRankingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent here; the root and llLeft are found by their binding tags,
        // llLeft being the one view with a binding expression.
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.btn_left, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.rcvRanking, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HMActivityReciteRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, llLeft, and the five IDs above at slots 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HMActivityReciteRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false for every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag mapBindings used to find llLeft.
        this.llLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidateAll bit; the 0x3 mask in executeBindings treats it the same
                // as a view model change.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.challenge.RankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.challenge.RankingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as replaced, so the next pass re-reads onBack.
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
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        com.telnorel.component_home.viewModel.challenge.RankingViewModel viewModel = mViewModel;

        // e.g. after setViewModel(null) the flags are 0x1, viewModel is null, and onClickCommand
        // receives a null command for llLeft.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onBack
                    viewModelOnBack = viewModel.onBack;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llLeft, viewModelOnBack, false);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
