/*
 * Feeds a CompletionEntryLevelVM's item list and empty flag into the list and empty-text views of
 * t_m_fragment_complete. The 64-bit mDirtyFlags records pending work: setViewModel and
 * invalidateAll set every bit, onFieldChange sets the bit of the observable that fired, and
 * executeBindings reads and clears the mask under the lock before it touches any view. Two
 * observables are watched, slot 0 for the item list and slot 1 for the empty flag, which is why
 * the superclass is given a local field count of 2.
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
import com.telnorel.teacher.viewModel.fragment.CompletionEntryLevelVM;

/**
 * Binds the t_m_fragment_complete layout to a CompletionEntryLevelVM.
 */
public class TMFragmentCompleteBindingImpl extends TMFragmentCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the array that mapBindings fills. Index 0 is the root,
        // so the three named views take 1 to 3 and mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.tvEmpty, 3);
    }

    /**
     * Starts with every bit set, so the first executeBindings never takes the early return.
     */
    private long mDirtyFlags = -1L;

    public TMFragmentCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TMFragmentCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Only schedules the first bind; the views stay unbound until executeBindings runs.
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
        // Lets the layout variable be set by id. Any other id returns false, telling the caller
        // the variable is not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((CompletionEntryLevelVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CompletionEntryLevelVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every bit is set, not one, because a new model changes both the list input and the
            // visibility input.
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes are recorded. For localFieldId 1 this ORs in 1L << 1 = 2, and
        // returning true accepts the change.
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
            // Copy-and-clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompletionEntryLevelVM viewModel = mViewModel;

        Object value0 = null;
        if (viewModel != null) {
            // Registration runs before the early return, so the observers follow the current
            // model's list and flag even on a pass with nothing dirty.
            updateRegistration(0, viewModel.getItemList());
            value0 = viewModel.getItemList() == null ? null : viewModel.getItemList();
        }
        Object value1 = null;
        if (viewModel != null) {
            updateRegistration(1, viewModel.isEmptyData());
            // value1 stays null when there is no model or the flag itself is null.
            value1 = viewModel.isEmptyData() == null ? null : viewModel.isEmptyData().get();
        }
        if (dirtyFlags == 0) {
            return;
        }
        // With no model, both the item binding and the list are null. The four trailing nulls
        // leave the adapter's other options unset.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModel == null ? null : viewModel.getItemBinding(), (java.util.List) value0, null, null, null, null);
        // The empty text's visibility follows isEmptyData; value1 may be null here.
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isVisible(this.tvEmpty, (Boolean) value1);
    }
}
