/*
 * Binds the h_m_fragment_teacher_info layout to a TeacherReadInfoViewModel. The static table gives
 * the four views with ids slots 1 through 4 of the array filled by mapBindings, and the private
 * constructor casts them into the superclass fields. A dirty-bit long, read and written under this
 * object's lock, records pending work: setViewModel adds 0x1, invalidateAll sets 0x2, and both
 * request a rebind that executeBindings answers by clearing the flags.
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
 * Binding of h_m_fragment_teacher_info: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMFragmentTeacherInfoBindingImpl extends HMFragmentTeacherInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 here must line up with the casts bindings[1] to bindings[4] in the private
        // constructor, with slot 0 reserved for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.tbsContent, 2);
        sViewsWithIds.put(R.id.tvGrade, 3);
        sViewsWithIds.put(R.id.tvSchool, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HMFragmentTeacherInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus header, tbsContent, tvGrade and tvSchool.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HMFragmentTeacherInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later DataBindingUtil.getBinding on it finds
        // this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment, so a pending 0x1 is dropped, but the flags remain nonzero until
            // executeBindings runs.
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
        // True only for BR.viewModel; other ids return false without side effects. Null is
        // accepted and clears the model, while a wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.TeacherReadInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.TeacherReadInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After construction this turns 0x2 into 0x3; executeBindings later reads 0x3 and
            // resets to 0.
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
        // Taking and zeroing the flags in one locked step means bits set by another thread
        // mid-pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.TeacherReadInfoViewModel viewModel = mViewModel;
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
