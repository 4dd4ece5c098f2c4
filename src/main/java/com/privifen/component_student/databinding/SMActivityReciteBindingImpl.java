/*
 * Makes the recite screen's clicks follow a ReciteViewModel. Each time executeBindings runs, the
 * back image and the again, finish and operation text views receive the onBack, recordAgain,
 * recordFinish and startRecord commands. Rebinds are driven by a dirty mask guarded by this
 * object's monitor: setViewModel raises bit 0x1, invalidateAll sets bit 0x2, and any set bit
 * reapplies all four commands.
 */
package com.privifen.component_student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privifen.component_student.BR;
import com.privifen.component_student.R;

/**
 * Binds layout s_m_activity_recite: the back image and the command views to the view model's commands.
 */
public class SMActivityReciteBindingImpl extends SMActivityReciteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the id-only views, blur at 5 through tvLeft at 15; slots 0 to 4 are the
        // root, the back image and the three command text views. The superclass constructor call
        // below reads the same slots, so a change to one table means a change to both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur, 5);
        sViewsWithIds.put(R.id.ivBg, 6);
        sViewsWithIds.put(R.id.tv_register, 7);
        sViewsWithIds.put(R.id.rlRead, 8);
        sViewsWithIds.put(R.id.ivPic, 9);
        sViewsWithIds.put(R.id.lrcView, 10);
        sViewsWithIds.put(R.id.rlRecite, 11);
        sViewsWithIds.put(R.id.reciteGif, 12);
        sViewsWithIds.put(R.id.pb, 13);
        sViewsWithIds.put(R.id.tvStartTime, 14);
        sViewsWithIds.put(R.id.tvLeft, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public SMActivityReciteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SMActivityReciteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: tvAgain is slot 2,
        // tvFinish 3, tvOperation 4, tvLeft 15 and tvRegister 7.
        super(bindingComponent, root, 0
            , (com.telnorel.commonlibrary.widget.blur.BlurringView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.telnorel.commonlibrary.widget.IndicatorProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view drops the tag that mapBindings matched it by.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAgain.setTag(null);
        this.tvFinish.setTag(null);
        this.tvOperation.setTag(null);
        setRootTag(root);
        // Sets the dirty mask so the first pass binds even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x2 already selects every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work while any dirty bit remains, that is, from a set or an invalidate until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel, which tells the caller the
        // layout does not declare that variable; a value that is not a ReciteViewModel fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.privifen.component_student.viewmodel.ReciteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.privifen.component_student.viewmodel.ReciteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on BR.viewModel before scheduling the rebind that applies the new
        // commands.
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
            // The flags are copied and cleared under the lock, so bits another thread sets after
            // this point survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.privifen.component_student.viewmodel.ReciteViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnbackOnClickCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelRecordagainOnClickCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelRecordfinishOnClickCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelStartrecordOnClickCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves every command null, and those nulls are what the four
                // views receive.
                if (viewModel != null) {
                    viewModelOnbackOnClickCommand = viewModel.onBack;
                    viewModelRecordagainOnClickCommand = viewModel.recordAgain;
                    viewModelRecordfinishOnClickCommand = viewModel.recordFinish;
                    viewModelStartrecordOnClickCommand = viewModel.startRecord;
                }
        }
        // Example: invalidateAll followed by setViewModel gives 0x3, and ANDed with 0x3 it is
        // nonzero, so all four click bindings run once for both changes.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnbackOnClickCommand, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAgain, viewModelRecordagainOnClickCommand, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, viewModelRecordfinishOnClickCommand, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvOperation, viewModelStartrecordOnClickCommand, false);
        }
    }
    /**
     * Field initializers run after the superclass constructor, so this all-ones value is in place
     * until invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
