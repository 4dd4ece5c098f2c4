/*
 * Ties the t_m_fragment_dynamic layout to a ClassesDynamicViewModel using the same dirty-mask
 * scheme as the other bindings. setViewModel and invalidateAll set every bit of mDirtyFlags and
 * request a rebind, and executeBindings clears the mask under the lock. No view in this layout
 * takes a value from the model, so a pass only resets the flags. The superclass is given 0
 * observable slots, so none of the model's fields are registered for change callbacks.
 */
package com.telnorel.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.fragment.ClassesDynamicViewModel;

/**
 * Binds the t_m_fragment_dynamic layout to a ClassesDynamicViewModel.
 */
public class TMFragmentDynamicBindingImpl extends TMFragmentDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root takes index 0 of the bindings array, so the two named views take 1 and 2 and
        // mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcvList, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }

    /**
     * All bits set, so the first pass is treated as dirty.
     */
    private long mDirtyFlags = -1L;

    public TMFragmentDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TMFragmentDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass; nothing is bound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than the view model's is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((ClassesDynamicViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClassesDynamicViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Setting every bit marks the whole binding stale for the new model.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes set a bit; a localFieldId of 1 would OR in the value 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read-and-clear under the lock, so changes that arrive during a pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassesDynamicViewModel viewModel = mViewModel;

        // No expression in this layout reads the model, so nothing follows the early return.
        if (dirtyFlags == 0) {
            return;
        }
    }
}
