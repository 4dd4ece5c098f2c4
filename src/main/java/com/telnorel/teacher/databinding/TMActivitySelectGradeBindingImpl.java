/*
 * Connects this binding's views to a SelectGradeViewModel by wiring two click commands: onBack on
 * llLeft and confirm on tvConfirm. No observable field is watched, so mDirtyFlags uses just two
 * bits, 0x1 for a newly set view model and 0x2 for a full refresh. setViewModel and invalidateAll
 * set bits and request a rebind. executeBindings clears the bits and reassigns both commands
 * whenever either bit is set.
 */
package com.telnorel.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;

public class TMActivitySelectGradeBindingImpl extends TMActivitySelectGradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id only, keyed to slots 3 to 9; slot 0 is the root and slots 1 and 2 hold
        // llLeft and tvConfirm, so mapBindings needs 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.rv_left, 7);
        sViewsWithIds.put(R.id.rv_right, 8);
        sViewsWithIds.put(R.id.llComment, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TMActivitySelectGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TMActivitySelectGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields: the commands are plain fields read from the view model, so nothing
        // is registered for change events.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the three views carrying expressions.
        this.llLeft.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings, so a full refresh rewires both
                // commands.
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
            setViewModel((com.telnorel.teacher.viewModel.SelectGradeViewModel) variable);
        }
        else {
            // Reports false for any id other than BR.viewModel.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.teacher.viewModel.SelectGradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the new model; requestRebind schedules a pass, so repeated calls
            // before it runs are merged into one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and no listener is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setViewModel during this pass keeps its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.baselibrary.binding.command.BindingCommand viewModelConfirmConfirmCommand = null;
        com.telnorel.teacher.viewModel.SelectGradeViewModel ViewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBackOnBackCommand = null;

        // Example: the flags are 0x2 after construction and 0x3 after setViewModel; either way
        // both commands are read, and a null view model leaves them null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.confirm
                    viewModelConfirmConfirmCommand = ViewModel.confirm;
                    // read viewModel.onBack
                    viewModelOnBackOnBackCommand = ViewModel.onBack;
                }
        }
        // Same mask as above, because both commands depend only on the view model and are always
        // updated together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llLeft, viewModelOnBackOnBackCommand, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvConfirm, viewModelConfirmConfirmCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
