/*
 * Keeps the task-detail-finish views in step with a TaskDetailFinishViewModel: sortDesc is the
 * text of tvTime, isCheck is the state of cbSel, and clickTime and clickCheck are the click
 * commands of two containers. Changes are recorded as bits in mDirtyFlags. setViewModel,
 * invalidateAll and the observable-field callbacks in onFieldChange set bits and request a rebind,
 * and executeBindings consumes the mask and refreshes only the affected views. Two inverse
 * listeners copy user edits of the checkbox and the time text back into the view model, which
 * makes those two bindings two-way.
 */
package com.telnorel.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;

public class TMFragmentTaskDetailFinishBindingImpl extends TMFragmentTaskDetailFinishBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id only and take slots 5 to 9 of the bindings array. Slots 0 to
        // 4 hold the views that carry binding expressions, so mapBindings is asked for 10 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlCondition, 5);
        sViewsWithIds.put(R.id.ivUp, 6);
        sViewsWithIds.put(R.id.tvComment, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the viewModel.clickTime command in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Receives the viewModel.clickCheck command in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbSelandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // If the view model or its isCheck field is null, the new checked state is dropped and
        // nothing is written back.
        @Override
        public void onChange() {
            // writes the checkbox state back into viewModel.isCheck
            boolean checked = cbSel.isChecked();
            // mViewModel is read once into a local, so the null check and the write use the same
            // object even if setViewModel runs meanwhile.
            com.telnorel.teacher.viewModel.fragment.TaskDetailFinishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = viewModel.isCheck;
                if (viewModelIsCheck != null) {
                    viewModelIsCheck.set(checked);
                }
            }
        }
    };
    /**
     * Copies the current text of tvTime into viewModel.sortDesc each time the text changes,
     * skipping the write when the model or the field is null.
     */
    private androidx.databinding.InverseBindingListener tvTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the shown text back into viewModel.sortDesc
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTime);
            com.telnorel.teacher.viewModel.fragment.TaskDetailFinishViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelSortDesc = viewModel.sortDesc;
                if (viewModelSortDesc != null) {
                    viewModelSortDesc.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills the 10-slot array with views found by
     * tag or by id.
     */
    public TMFragmentTaskDetailFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TMFragmentTaskDetailFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves observable slot 0 for sortDesc and slot 1 for isCheck. Array
        // index 4 is cbSel and index 2 is tvTime.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags matters because they were only needed to find these views during
        // mapBindings.
        this.cbSel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // The first invalidateAll sets only bit 0x8. That bit is part of every mask tested in
        // executeBindings, so the first pass refreshes everything and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x8 alone already selects every update, so
                // any earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means there is work for executeBindings that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. For any other id the method returns false, so a caller
        // can tell that the variable does not belong to this layout. A value of the wrong type
        // fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.teacher.viewModel.fragment.TaskDetailFinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.teacher.viewModel.fragment.TaskDetailFinishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside masks 0xd, 0xc and 0xe, so replacing the model re-reads sortDesc,
            // isCheck and both commands. It is not inside 0x8, so the listeners are not installed
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, where 0 is sortDesc and 1 is
        // isCheck. Returning true reports that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSortDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelSortDesc, int fieldId) {
        // Only the whole-field change id counts, which is the id an ObservableField sends from
        // set. Any other id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSortDescGet = null;
        boolean viewModelIsCheckGet = false;
        com.telnorel.teacher.viewModel.fragment.TaskDetailFinishViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickCheckGetOnBackpressedandroidDo = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickTimeGetOnBackpressedandroidDo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSortDesc = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd combines sortDesc, the view model and the initial pass. For example, when
                // only sortDesc changes the mask is 0x1, so this block and setText run while the
                // isCheck and command blocks are skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sortDesc
                            viewModelSortDesc = viewModel.sortDesc;
                        }
                        // Re-registers slot 0 on the current sortDesc field, or clears it when
                        // that field is null, so a replaced view model's old field no longer
                        // triggers rebinds.
                        updateRegistration(0, viewModelSortDesc);

                        if (viewModelSortDesc != null) {
                            // read viewModel.sortDesc.get()
                            viewModelSortDescGet = viewModelSortDesc.get();
                        }
                }
                // The commands are plain fields rather than observables, so they are re-read only
                // when the view model is set or on the initial pass.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clickCheck
                            viewModelClickCheckGetOnBackpressedandroidDo = viewModel.clickCheck;
                            // read viewModel.clickTime
                            viewModelClickTimeGetOnBackpressedandroidDo = viewModel.clickTime;
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isCheck
                            viewModelIsCheck = viewModel.isCheck;
                        }
                        updateRegistration(1, viewModelIsCheck);

                        // read viewModel.isCheck.get()
                        viewModelIsCheckGet = ViewDataBinding.safeUnbox(viewModelIsCheck != null ? viewModelIsCheck.get() : null);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelClickTimeGetOnBackpressedandroidDo, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelClickCheckGetOnBackpressedandroidDo, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter leaves the box alone when its state already matches. Because of that,
            // the write-back listener does not start a loop of updates.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSel, viewModelIsCheckGet);
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are attached on the first pass
        // and are not repeated on view-model swaps. They read mViewModel when they fire, so they
        // still follow a replaced model.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSel, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSelandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTimeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for the same bits as the sortDesc read above. A text update here fires the text
            // watcher, which writes the same value back into sortDesc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelSortDescGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sortDesc
        flag 1 (0x2L): viewModel.isCheck
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
