/*
 * Ties the explanation screen to an ExplainViewModel: explain fills etJob and is updated from
 * every edit in it, num fills tvNum one way, and tvFinish and ivBack trigger the finish and onBack
 * commands. A change in either observable sets its bit in mDirtyFlags and schedules
 * executeBindings, which re-registers both fields and, if any bit was set, rewrites both texts and
 * both commands.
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
import com.telnorel.teacher.viewModel.ExplainViewModel;

/**
 * Binds the t_m_activity_explain layout to a ExplainViewModel.
 */
public class TMActivityExplainBindingImpl extends TMActivityExplainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Places the four views in slots 1 to 4 of the mapped array, with the root at 0, giving
        // the size 5 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etJob, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvFinish, 3);
        sViewsWithIds.put(R.id.tvNum, 4);
    }

    /**
     * Writes etJob's current text into viewModel.explain on each change; when there is no model or
     * no explain field the text stays only in the view.
     */
    private final InverseBindingListener etJobandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            ExplainViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.explain != null) {
                viewModel.explain.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etJob));
            }
        }
    };

    /**
     * Bit 0 stands for explain and bit 1 for num; -1 means every view must be rewritten.
     */
    private long mDirtyFlags = -1L;

    public TMActivityExplainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TMActivityExplainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: explain and num.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etJob, null, null, null, etJobandroidTextAttrChanged);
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
            setViewModel((ExplainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ExplainViewModel ViewModel) {
        // The model is stored before the bits are set, so the pass that follows registers explain
        // and num of the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example num.set(...) arrives as localFieldId 1 and sets bit 1L << 1 = 2; only
        // BR._all notifications mark anything dirty.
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
        // Reading and clearing the bits together keeps a change made during the pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExplainViewModel viewModel = mViewModel;

        Object value0 = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.explain);
            value0 = viewModel.explain == null ? null : viewModel.explain.get();
        }
        // num has no inverse listener, so tvNum only shows the model's value.
        Object value1 = null;
        if (viewModel != null) {
            updateRegistration(1, viewModel.num);
            value1 = viewModel.num == null ? null : viewModel.num.get();
        }
        if (dirtyFlags == 0) {
            return;
        }
        // Either bit rewrites both texts, e.g. bits = 2 from num still sets etJob again; both
        // values must be text or null to pass the CharSequence cast.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etJob, (CharSequence) value0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, (CharSequence) value1);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, viewModel == null ? null : viewModel.finish, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModel == null ? null : viewModel.onBack, false);
    }
}
