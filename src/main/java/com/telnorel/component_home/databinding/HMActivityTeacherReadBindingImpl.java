/*
 * Binds the teacher read layout to a TeacherReadViewModel. mapBindings finds the root, five
 * display views that go to the superclass fields, and three further text views that this class
 * keeps as click targets. Setting the view model sets dirty bit 0x1 and invalidateAll sets 0x2;
 * the requested rebind runs executeBindings, which takes and clears the bits under the lock. When
 * either bit is set, the three targets receive the view model's info, sign-up-or-record and rank
 * commands, or null commands while no view model is present.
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
 * Binding of h_m_activity_teacher_read: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMActivityTeacherReadBindingImpl extends HMActivityTeacherReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 feed the superclass's public fields and slots 6 to 8 the private click
        // targets. With root slot 0, that makes 9 slots.
        sViewsWithIds.put(R.id.ivInfo, 1);
        sViewsWithIds.put(R.id.ivRank, 2);
        sViewsWithIds.put(R.id.tvGrade, 3);
        sViewsWithIds.put(R.id.tvInfo, 4);
        sViewsWithIds.put(R.id.tvRank, 5);
        sViewsWithIds.put(R.id.onSelectInfo, 6);
        sViewsWithIds.put(R.id.onSelectSignupOrRecord, 7);
        sViewsWithIds.put(R.id.onSelectRank, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public HMActivityTeacherReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HMActivityTeacherReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five casts match slots 1 to 5 in order; a different id order would throw
        // ClassCastException or swap fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried for binding lookup before setRootTag stores
        // this binding on it.
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView8 = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // The first pass binds the three commands right away, using null for each until a view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing makes 0x2 the only pending bit; it still passes the 0x3
            // test in executeBindings.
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
        // Only viewModel is accepted; any other id leaves everything as it was and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.TeacherReadViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.TeacherReadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs bit 0x1, keeping a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified first, and then the rebind is scheduled rather than run
        // inline.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing but the setters and invalidateAll marks
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset share the setters' lock, so a view model set during the pass sets a
            // new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.TeacherReadViewModel viewModel = mViewModel;
        // With dirtyFlags 0x1 after setViewModel, or 0x2 after invalidateAll, the masked value is
        // nonzero and all three commands are reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            // Targets follow slot order: onSelectInfo goes to slot 6, onSelectSignupOrRecord to 7
            // and onSelectRank to 8.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel == null ? null : viewModel.onSelectInfo, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel == null ? null : viewModel.onSelectSignupOrRecord, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel == null ? null : viewModel.onSelectRank, false);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2, so a binding is
     * pending from the start.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
