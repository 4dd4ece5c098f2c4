/*
 * Connects the single text field of the edit screen to an EditTextViewModel in both directions:
 * input fills etInput and every text change in etInput is written back into input. tvConfirm runs
 * the model's save command and ivBack its onBack. A field change sets a bit in mDirtyFlags and
 * schedules executeBindings, which rewrites the text and re-attaches both commands.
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
import com.telnorel.teacher.viewModel.EditTextViewModel;

/**
 * Binds the t_m_activity_edit_text layout to a EditTextViewModel.
 */
public class TMActivityEditTextBindingImpl extends TMActivityEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 of the array from mapBindings hold these views and slot 0 the root, so the
        // array size is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etInput, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.tvParams, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    /**
     * Copies etInput's text into viewModel.input on each change, including changes made by
     * executeBindings; text entered while no model or no input field is set is kept nowhere.
     */
    private final InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            EditTextViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.input != null) {
                viewModel.input.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput));
            }
        }
    };

    /**
     * Only bit 0 (input) is used; -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public TMActivityEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TMActivityEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1: input is the only observable this binding registers.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, etInputandroidTextAttrChanged);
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
            setViewModel((EditTextViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Dirties every bit after storing the model, so the next pass registers input of the new model
     * and re-attaches its commands.
     */
    @Override
    public void setViewModel(@Nullable EditTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // input.set(...) arrives with localFieldId 0 and sets bit 1L << 0 = 1; notifications other
        // than BR._all return false and cause no rebind.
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
        // Bits are read and cleared under one lock so a change during the pass schedules another
        // instead of vanishing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditTextViewModel viewModel = mViewModel;

        Object value0 = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.input);
            value0 = viewModel.input == null ? null : viewModel.input.get();
        }
        // input is re-registered before this check, so registration stays current even when no
        // view is written.
        if (dirtyFlags == 0) {
            return;
        }
        // The value is cast to CharSequence, so input must hold text or null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, (CharSequence) value0);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvConfirm, viewModel == null ? null : viewModel.save, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModel == null ? null : viewModel.onBack, false);
    }
}
