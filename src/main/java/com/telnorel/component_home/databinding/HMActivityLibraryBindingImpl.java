/*
 * Concrete binding for the library screen. It maps the layout's views into a 13-slot array by
 * index, hands them to the base constructor, and wires three LibraryViewModel click commands:
 * onBack onto llLeft, clickSearch onto the text view in slot 3, and clickGrade onto tvGrade.
 * Pending work lives in mDirtyFlags, where 0x1 marks a new view model and 0x2 a full invalidation.
 * setViewModel and invalidateAll set bits and request a rebind, and executeBindings later reads
 * and clears them under the instance lock. The commands are read only during that pass, so
 * replacing one on an already bound model reaches the views only at the next rebind.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMActivityLibraryBindingImpl extends HMActivityLibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 3 are absent because
        // those views carry bindings and are found by tag instead, which is why the constructor
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 4);
        sViewsWithIds.put(R.id.btn_left, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.llSearch, 7);
        sViewsWithIds.put(R.id.rv_left, 8);
        sViewsWithIds.put(R.id.rvLabel, 9);
        sViewsWithIds.put(R.id.tvCount, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.rv_right, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HMActivityLibraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one slot for each index 0 through 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HMActivityLibraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked; slot 1 becomes llLeft
        // and slot 2 becomes tvGrade.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.llLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvGrade.setTag(null);
        // Stores this binding on the root so a later bind of the same view can find it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the initial all-ones value is replaced by just
                // the full-invalidation bit.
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
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.LibraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.LibraryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing under the lock means a setViewModel that lands mid-pass sets
            // its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.LibraryViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand clickGradeViewModelClickGrade = null;
        com.example.baselibrary.binding.command.BindingCommand onBackViewModelOnBack = null;
        com.example.baselibrary.binding.command.BindingCommand clickSearchViewModelClickSearch = null;
        // 0x3 covers both flags; after invalidateAll the flags are 0x2, so 0x2 & 0x3 is nonzero
        // and the commands are read, while with a null model they stay null and the views get null
        // commands.
        if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {
            clickGradeViewModelClickGrade = viewModel.clickGrade;
            onBackViewModelOnBack = viewModel.onBack;
            clickSearchViewModelClickSearch = viewModel.clickSearch;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llLeft, onBackViewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, clickSearchViewModelClickSearch, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGrade, clickGradeViewModelClickGrade, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
