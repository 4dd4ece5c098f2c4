/*
 * Connects the class editing screen to an EditClassViewModel: six observable text fields of the
 * model fill six views, and seven click commands are attached to views. Text typed or set in
 * etName, tvAreaSel and tvSchoolSel is copied back into name, area and school by text watchers. A
 * change in any registered field sets a bit in mDirtyFlags and schedules a rebind; executeBindings
 * then clears the bits, re-registers the fields and rewrites every bound view. setViewModel
 * dirties everything, so a new model repaints the whole screen.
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
import com.telnorel.teacher.viewModel.EditClassViewModel;

/**
 * Binds the t_m_activity_edit_class layout to a EditClassViewModel.
 */
public class TMActivityEditClassBindingImpl extends TMActivityEditClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root and
     * slots 1 to 26 hold these views, hence the array size 27.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCode, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.llArea, 3);
        sViewsWithIds.put(R.id.llClass, 4);
        sViewsWithIds.put(R.id.llComment, 5);
        sViewsWithIds.put(R.id.llIvCode, 6);
        sViewsWithIds.put(R.id.llName, 7);
        sViewsWithIds.put(R.id.llSchool, 8);
        sViewsWithIds.put(R.id.rlHeader, 9);
        sViewsWithIds.put(R.id.rl_top, 10);
        sViewsWithIds.put(R.id.tvAreaSel, 11);
        sViewsWithIds.put(R.id.tvClass, 12);
        sViewsWithIds.put(R.id.tvClassSel, 13);
        sViewsWithIds.put(R.id.tvCode, 14);
        sViewsWithIds.put(R.id.tvFinish, 15);
        sViewsWithIds.put(R.id.tvIvCode, 16);
        sViewsWithIds.put(R.id.tvName, 17);
        sViewsWithIds.put(R.id.tv_register, 18);
        sViewsWithIds.put(R.id.tvSchool, 19);
        sViewsWithIds.put(R.id.tvSchoolSel, 20);
        sViewsWithIds.put(R.id.vLine1, 21);
        sViewsWithIds.put(R.id.vLine2, 22);
        sViewsWithIds.put(R.id.vLine3, 23);
        sViewsWithIds.put(R.id.vLine4, 24);
        sViewsWithIds.put(R.id.vLine5, 25);
        sViewsWithIds.put(R.id.ivBack, 26);
    }

    /**
     * ivBack is not among the views handed to the parent constructor, so this class keeps its own
     * reference to attach onBack.
     */
    @NonNull
    private final android.widget.ImageView ivBack;
    /**
     * Reverse half of the two-way binding for etName; with no model or a null name field the text
     * is not stored anywhere.
     */
    private final InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            EditClassViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.name != null) {
                viewModel.name.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName));
            }
        }
    };

    /**
     * Fires on every text change of tvAreaSel, including the one executeBindings makes, so a
     * written value comes straight back into area.
     */
    private final InverseBindingListener tvAreaSelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            EditClassViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.area != null) {
                viewModel.area.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAreaSel));
            }
        }
    };

    /**
     * Same copy for school; className and inviteCode get no listener, so tvClassSel and etCode
     * only display the model.
     */
    private final InverseBindingListener tvSchoolSelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            EditClassViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.school != null) {
                viewModel.school.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSchoolSel));
            }
        }
    };

    /**
     * Bit n marks local field n as changed (0 name up to 5 btText); -1 sets all bits. Every read
     * and write holds the lock on this binding.
     */
    private long mDirtyFlags = -1L;

    public TMActivityEditClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private TMActivityEditClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is how many observables may be registered, ids 0 to 5; slot 10 (rl_top) is cast to
        // ImageView, so that view must be one in the layout.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]);
        ((View) bindings[0]).setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[26];
        // The three null callbacks leave only the inverse listener to run on each text change.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAreaSel, null, null, null, tvAreaSelandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSchoolSel, null, null, null, tvSchoolSelandroidTextAttrChanged);
        // After the layout tag on the root is cleared, the root is tagged with this binding so the
        // binding can be looked up from the view.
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
            setViewModel((EditClassViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model before dirtying all bits, so the next pass re-registers the six fields
     * against the new model; notifyPropertyChanged announces the bindable viewModel property and
     * requestRebind schedules the pass.
     */
    @Override
    public void setViewModel(@Nullable EditClassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Handles only plain change notifications (BR._all): for example area.set(...) reaches here as
     * localFieldId 1 and sets bit 1L << 1 = 2. Returning true asks for a rebind; other field ids
     * are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Snapshot and clear in one locked step, so a change arriving while views are written sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditClassViewModel viewModel = mViewModel;

        // Each field is re-registered under its fixed id before it is read, and this happens
        // before the dirty check, so registration is refreshed on every pass; a null field reads
        // as null.
        Object value0 = null;
        if (viewModel != null) {
            updateRegistration(0, viewModel.name);
            value0 = viewModel.name == null ? null : viewModel.name.get();
        }
        Object value1 = null;
        if (viewModel != null) {
            updateRegistration(1, viewModel.area);
            value1 = viewModel.area == null ? null : viewModel.area.get();
        }
        Object value2 = null;
        if (viewModel != null) {
            updateRegistration(2, viewModel.school);
            value2 = viewModel.school == null ? null : viewModel.school.get();
        }
        Object value3 = null;
        if (viewModel != null) {
            updateRegistration(3, viewModel.className);
            value3 = viewModel.className == null ? null : viewModel.className.get();
        }
        Object value4 = null;
        if (viewModel != null) {
            updateRegistration(4, viewModel.inviteCode);
            value4 = viewModel.inviteCode == null ? null : viewModel.inviteCode.get();
        }
        Object value5 = null;
        if (viewModel != null) {
            updateRegistration(5, viewModel.btText);
            value5 = viewModel.btText == null ? null : viewModel.btText.get();
        }
        if (dirtyFlags == 0) {
            return;
        }
        // Any dirty bit rewrites all six texts; a change to btText alone (bits = 32) still sets
        // etName again. Values are cast to CharSequence, so the fields must hold text or null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, (CharSequence) value0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAreaSel, (CharSequence) value1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchoolSel, (CharSequence) value2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassSel, (CharSequence) value3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, (CharSequence) value4);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFinish, (CharSequence) value5);
        // Commands are attached on each pass that writes views, so a new model's commands replace
        // the old; with no model each view gets null.
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.etName, viewModel == null ? null : viewModel.clickName, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAreaSel, viewModel == null ? null : viewModel.clickArea, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSchoolSel, viewModel == null ? null : viewModel.clickSchool, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvClassSel, viewModel == null ? null : viewModel.clickClazz, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvIvCode, viewModel == null ? null : viewModel.clickCode, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, viewModel == null ? null : viewModel.finish, false);
        com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModel == null ? null : viewModel.onBack, false);
    }
}
