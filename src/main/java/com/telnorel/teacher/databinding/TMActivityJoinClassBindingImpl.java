/*
 * Connects the join-class screen to a JoinClassViewModel in both directions. executeBindings
 * copies the view model's name and code fields into etName and etCode and hands its finish and
 * onBack commands to the click adapter, while two text watchers copy user edits back into name and
 * code. A 64-bit dirty mask, guarded by this object's lock, records what needs redrawing:
 * invalidateAll, setViewModel and onFieldChange set bits and request a rebind, and executeBindings
 * takes the mask and clears it. Observable fields registered in executeBindings report their
 * changes through onFieldChange.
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
import com.telnorel.teacher.viewModel.JoinClassViewModel;

/**
 * Binds the t_m_activity_join_class layout to a JoinClassViewModel.
 */
public class TMActivityJoinClassBindingImpl extends TMActivityJoinClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // and slots 1 to 4 are the indices the private constructor casts.
        sViewsWithIds.put(R.id.etCode, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvFinish, 4);
    }

    /**
     * Runs when etName's text changes and writes the new text into viewModel.name; it does nothing
     * while no view model, or no name field, is set.
     */
    private final InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            JoinClassViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.name != null) {
                viewModel.name.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName));
            }
        }
    };

    private final InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            JoinClassViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.code != null) {
                viewModel.code.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode));
            }
        }
    };

    /**
     * Starts with every bit set, so the first executeBindings treats everything as changed.
     */
    private long mDirtyFlags = -1L;

    public TMActivityJoinClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TMActivityJoinClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two registrations in executeBindings: id 0 for name and id 1
        // for code.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // The watchers are installed once here, so text typed before setViewModel is called is not
        // stored anywhere.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
        setRootTag(root);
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
        if (BR.viewModel == variableId) {
            setViewModel((JoinClassViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable JoinClassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Sets the bit of the field that changed; for example, a change in code,
                // registered as field 1, ORs in 2, so hasPendingBindings turns true.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JoinClassViewModel viewModel = mViewModel;

        Object value0 = null;
        if (viewModel != null) {
            // Registering again on each pass moves the watch to whichever name field the current
            // view model holds.
            updateRegistration(0, viewModel.name);
            value0 = viewModel.name == null ? null : viewModel.name.get();
        }
        Object value1 = null;
        if (viewModel != null) {
            updateRegistration(1, viewModel.code);
            value1 = viewModel.code == null ? null : viewModel.code.get();
        }
        if (dirtyFlags == 0) {
            return;
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // the watcher's write-back into name does not start another round of edits.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, (CharSequence) value0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, (CharSequence) value1);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, viewModel == null ? null : viewModel.finish, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModel == null ? null : viewModel.onBack, false);
    }
}
