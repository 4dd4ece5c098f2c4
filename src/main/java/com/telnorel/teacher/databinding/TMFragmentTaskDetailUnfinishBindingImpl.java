/*
 * Connects the clickUnFilishedRemind command of a TaskDetailUnFinishViewModel to clicks on
 * tvLogin. The layout observes no fields, so the local field count is 0 and onFieldChange always
 * returns false. A two-bit mask tracks the updates: 0x1 means the view model was set and 0x2 marks
 * the initial full pass. Both setViewModel and invalidateAll request a rebind, and executeBindings
 * then re-reads the command whenever either bit is present.
 */
package com.telnorel.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;

public class TMFragmentTaskDetailUnfinishBindingImpl extends TMFragmentTaskDetailUnfinishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are views found by id only. Slot 0 is the root and slot 1 is tvLogin, the
        // only view with a binding expression, so the array needs 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.rlRemind, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TMFragmentTaskDetailUnfinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TMFragmentTaskDetailUnfinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because no observable field is ever registered.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag was only needed to locate tvLogin during mapBindings.
        this.tvLogin.setTag(null);
        setRootTag(root);
        // Bit 0x2 falls inside mask 0x3, so the first pass attaches the click command even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.telnorel.teacher.viewModel.fragment.TaskDetailUnFinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.teacher.viewModel.fragment.TaskDetailUnFinishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 also falls inside mask 0x3, so setting a new model re-reads its command on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so bits set during the pass lead to
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.baselibrary.binding.command.BindingCommand viewModelClickUnFilishedRemindGetOnBackpressedandroidDo = null;
        com.telnorel.teacher.viewModel.fragment.TaskDetailUnFinishViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the command stays null, and that null is what is handed
                // to the click adapter.
                if (viewModel != null) {
                    // read viewModel.clickUnFilishedRemind
                    viewModelClickUnFilishedRemindGetOnBackpressedandroidDo = viewModel.clickUnFilishedRemind;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever the mask is non-zero. The command is a plain field rather than an
            // observable, so it is refreshed only when the model is replaced or the bindings are
            // invalidated.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLogin, viewModelClickUnFilishedRemindGetOnBackpressedandroidDo, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
