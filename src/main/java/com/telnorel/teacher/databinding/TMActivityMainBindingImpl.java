/*
 * Drives the selected state and the clicks of three tabs from a TeacherMainViewModel.
 * executeBindings reads the view model's homework, dynamic and grade fields and passes each one as
 * a Boolean to ViewAdapter.isSelected for tvHomework, tvDynamic and tvGrade. It also hands the
 * three onSelect commands to the click adapter. Data flows one way only: a field change sets a bit
 * in the dirty mask through onFieldChange, the base class then requests a rebind, and
 * executeBindings applies every value again.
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
import com.telnorel.teacher.viewModel.TeacherMainViewModel;

/**
 * Binds the t_m_activity_main layout to a TeacherMainViewModel.
 */
public class TMActivityMainBindingImpl extends TMActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the indices that the private constructor casts from the bindings array.
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.tvDynamic, 2);
        sViewsWithIds.put(R.id.tvGrade, 3);
        sViewsWithIds.put(R.id.tvHomework, 4);
    }

    /**
     * All bits are set at the start, so the first pass applies every binding.
     */
    private long mDirtyFlags = -1L;

    public TMActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TMActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are used: homework, dynamic and grade, registered as ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding and marks everything dirty, so the first frame shows the
        // view model's state.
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
            setViewModel((TeacherMainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TeacherMainViewModel ViewModel) {
        // Sets the whole mask rather than a single bit, because every binding reads the view
        // model.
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
                // A change in grade, field 2, ORs in 4; any nonzero mask makes hasPendingBindings
                // return true.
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
        TeacherMainViewModel viewModel = mViewModel;

        Object value0 = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.homework);
            value0 = viewModel.homework == null ? null : viewModel.homework.get();
        }
        Object value1 = null;
        if (viewModel != null) {
            updateRegistration(1, viewModel.dynamic);
            value1 = viewModel.dynamic == null ? null : viewModel.dynamic.get();
        }
        Object value2 = null;
        if (viewModel != null) {
            updateRegistration(2, viewModel.grade);
            value2 = viewModel.grade == null ? null : viewModel.grade.get();
        }
        // The registrations above still run on a pass with an empty mask, so the watches stay
        // current before this early return.
        if (dirtyFlags == 0) {
            return;
        }
        // The casts assume the three fields hold Boolean values; when the view model or a field is
        // null, null is passed.
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvHomework, (Boolean) value0);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvDynamic, (Boolean) value1);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvGrade, (Boolean) value2);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvHomework, viewModel == null ? null : viewModel.onSelectHomeWork, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvDynamic, viewModel == null ? null : viewModel.onSelectDynamic, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGrade, viewModel == null ? null : viewModel.onSelectGrade, false);
    }
}
