/*
 * Maps the signup layout's views into the base class fields and, on each binding pass, sets the
 * view model's clickSchool and clickGrade commands on two private TextViews. The constructor maps
 * nine slots, then invalidateAll sets the all-dirty bit. setViewModel adds the view-model bit, and
 * executeBindings clears both bits before checking whether the click commands need rebinding.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

/**
 * Binding of h_m_teacher_read_signup: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMTeacherReadSignupBindingImpl extends HMTeacherReadSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCode, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tvFinish, 4);
        sViewsWithIds.put(R.id.tvGrade, 5);
        sViewsWithIds.put(R.id.tvSchool, 6);
        // clickSchool and clickGrade get slots 7 and 8 but no public field; they are held
        // privately as mboundView7 and mboundView8 for the click bindings.
        sViewsWithIds.put(R.id.clickSchool, 7);
        sViewsWithIds.put(R.id.clickGrade, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public HMTeacherReadSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root at 0, the six public views at 1 to 6 and the two click views
        // at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HMTeacherReadSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; setRootTag below then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView8 = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x2, the all-dirty bit that executeBindings tests
            // through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Taken under the same lock as setViewModel and executeBindings, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and its object is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.TeacherReadSignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.TeacherReadSignupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2, so construction followed by this call leaves 0x3.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a bit set after this point waits for the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.TeacherReadSignupViewModel viewModel = mViewModel;
        // 0x3 covers both the view-model bit 0x1 and the all-dirty bit 0x2. For example, after
        // construction (0x2) and one setViewModel (0x1) the flags are 0x3, so both commands are
        // rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no view model the command argument is null rather than a dereference, so
            // setViewModel(null) does not throw here.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel == null ? null : viewModel.clickSchool, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel == null ? null : viewModel.clickGrade, false);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
