/*
 * Connects a grade-and-class fragment layout to a GradeClassViewModel in both directions. Four
 * ObservableField<String> values (className, identity, name, createTime) are shown in text views,
 * and edits to those views are written back through the inverse listeners. Six BindingCommand
 * fields from the view model become click handlers on six views. A change only sets a bit in
 * mDirtyFlags under the instance lock and asks for a rebind; executeBindings later takes and
 * clears all bits at once and updates only the views whose bits were set. Bits 0 to 3 track the
 * four fields, bit 4 the view model itself and bit 5 a full refresh.
 */
package com.telnorel.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;

public class TMFragmentGradeClassBindingImpl extends TMFragmentGradeClassBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 10 to 17 of the bindings
     * array. Slots 0 to 9 hold the views tagged for binding, so the array needs 18 entries, the
     * count passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 10);
        sViewsWithIds.put(R.id.btn_left, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.rlTop, 13);
        sViewsWithIds.put(R.id.ivAva, 14);
        sViewsWithIds.put(R.id.ll, 15);
        sViewsWithIds.put(R.id.llClass, 16);
        sViewsWithIds.put(R.id.rv, 17);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView4 shows className and also runs moreClass on click; mboundView7, 8 and 9 only
     * receive click commands (inviteStudent, inviteTeacher, editClass) and have no text binding.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when mboundView4's text changes and copies the shown text into viewModel.className.
        // If either the view model or that field is null, the edit is dropped rather than stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.className.get()
            //         is viewModel.className.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            com.telnorel.teacher.viewModel.fragment.GradeClassViewModel viewModel = mViewModel;
            // viewModel.className
            androidx.databinding.ObservableField<java.lang.String> viewModelClassName = null;
            // viewModel.className != null
            boolean viewModelClassNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelClassName = viewModel.className;

                viewModelClassNameJavaLangObjectNull = (viewModelClassName) != (null);
                if (viewModelClassNameJavaLangObjectNull) {




                    // ObservableField.set notifies only when the value differs, and the forward
                    // TextViewBindingAdapter.setText skips text that is unchanged, so this
                    // write-back does not bounce endlessly between view and field.
                    viewModelClassName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the className listener, from tvCreateTime into viewModel.createTime, with
     * the same two null checks.
     */
    private androidx.databinding.InverseBindingListener tvCreateTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.createTime.get()
            //         is viewModel.createTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCreateTime);
            // localize variables for thread safety
            // viewModel
            com.telnorel.teacher.viewModel.fragment.GradeClassViewModel viewModel = mViewModel;
            // viewModel.createTime != null
            boolean viewModelCreateTimeJavaLangObjectNull = false;
            // viewModel.createTime
            androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCreateTime = viewModel.createTime;

                viewModelCreateTimeJavaLangObjectNull = (viewModelCreateTime) != (null);
                if (viewModelCreateTimeJavaLangObjectNull) {




                    viewModelCreateTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvIdentity's text into viewModel.identity, dropping the edit when the model or field
     * is null.
     */
    private androidx.databinding.InverseBindingListener tvIdentityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.identity.get()
            //         is viewModel.identity.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvIdentity);
            // localize variables for thread safety
            // viewModel.identity != null
            boolean viewModelIdentityJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.identity
            androidx.databinding.ObservableField<java.lang.String> viewModelIdentity = null;
            // viewModel
            com.telnorel.teacher.viewModel.fragment.GradeClassViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIdentity = viewModel.identity;

                viewModelIdentityJavaLangObjectNull = (viewModelIdentity) != (null);
                if (viewModelIdentityJavaLangObjectNull) {




                    viewModelIdentity.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvName's text into viewModel.name, dropping the edit when the model or field is null.
     */
    private androidx.databinding.InverseBindingListener tvNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);
            // localize variables for thread safety
            // viewModel
            com.telnorel.teacher.viewModel.fragment.GradeClassViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public TMFragmentGradeClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 18-entry array, using binding
        // tags and the id table above; the private constructor then picks views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TMFragmentGradeClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the registration ids 0 to 3 used in
        // executeBindings and onFieldChange. Index 0 is the root view, the refresh layout.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.example.baselibrary.widget.RoundImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Each tagged view has its binding tag cleared once it has been captured into a field.
        this.ivAdd.setTag(null);
        this.llLeft.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvIdentity.setTag(null);
        this.tvName.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, leaving bit 5 alone. Every mask tested in
                // executeBindings includes 0x20, so this one bit refreshes all text and click
                // commands and is the only path that attaches the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from a field change, a new view model or a
            // full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted and any other id returns false. A value of the
        // wrong type fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.teacher.viewModel.fragment.GradeClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.teacher.viewModel.fragment.GradeClassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 makes the next bind re-read every field and command of the new model, because
            // 0x10 is part of each mask from 0x30 to 0x38.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding learn that its viewModel property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 className, 1
        // identity, 2 name, 3 createTime. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClassName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIdentity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCreateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClassName(androidx.databinding.ObservableField<java.lang.String> ViewModelClassName, int fieldId) {
        // ObservableField reports a set with BR._all, so only that id marks the field dirty.
        // Returning true makes the base class request a rebind; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdentity(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them in one locked step. A change that arrives while
        // views are being updated then sets fresh bits and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, and every model access below goes through this
        // copy.
        com.telnorel.teacher.viewModel.fragment.GradeClassViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelClassName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentity = null;
        java.lang.String viewModelIdentityGet = null;
        java.lang.String viewModelNameGet = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelCreateClass = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelInviteTeacher = null;
        java.lang.String viewModelCreateTimeGet = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelInviteStudent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelMoreClass = null;
        java.lang.String viewModelClassNameGet1 = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelEditClass = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;

        // 0x3f covers all six bits; when nothing is dirty, no view model field is read.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Commands are plain fields rather than observables, so they are re-read only when
                // the model or the full-refresh bit changed. With a null model they stay null and
                // are passed on as null below.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read the view model's click commands
                    viewModelCreateClass = viewModel.createClass;
                    viewModelInviteTeacher = viewModel.inviteTeacher;
                    viewModelInviteStudent = viewModel.inviteStudent;
                    viewModelOnBack = viewModel.onBack;
                    viewModelMoreClass = viewModel.moreClass;
                    viewModelEditClass = viewModel.editClass;
                }


                // read viewModel.className
                viewModelClassName = (((dirtyFlags & 0x31L) != 0) && viewModel != null) ? viewModel.className : null;
                // read viewModel.identity
                viewModelIdentity = (((dirtyFlags & 0x32L) != 0) && viewModel != null) ? viewModel.identity : null;
                // read viewModel.name
                viewModelName = (((dirtyFlags & 0x34L) != 0) && viewModel != null) ? viewModel.name : null;
                // read viewModel.createTime
                viewModelCreateTime = (((dirtyFlags & 0x38L) != 0) && viewModel != null) ? viewModel.createTime : null;


                // Example: after className.set the flags are 0x1. Then 0x1 & 0x31 is nonzero, so
                // slot 0 is re-registered and the text re-read, while 0x1 & 0x30 is zero and the
                // click commands are left alone. Passing a null field to updateRegistration clears
                // whatever observer that slot held.
                if ((dirtyFlags & 0x31L) != 0) {
                    updateRegistration(0, viewModelClassName);
                    if(viewModelClassName != null) {
                        // read viewModel.className.get()
                        viewModelClassNameGet1 = viewModelClassName.get();
                    }
                }


                if ((dirtyFlags & 0x32L) != 0) {
                    updateRegistration(1, viewModelIdentity);
                    if(viewModelIdentity != null) {
                        // read viewModel.identity.get()
                        viewModelIdentityGet = viewModelIdentity.get();
                    }
                }


                if ((dirtyFlags & 0x34L) != 0) {
                    updateRegistration(2, viewModelName);
                    if(viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
                }


                if ((dirtyFlags & 0x38L) != 0) {
                    updateRegistration(3, viewModelCreateTime);
                    if(viewModelCreateTime != null) {
                        // read viewModel.createTime.get()
                        viewModelCreateTimeGet = viewModelCreateTime.get();
                    }
                }
        }
        // All six click targets are rebound together, with null commands when the model is null.
        if ((dirtyFlags & 0x30L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivAdd, viewModelCreateClass, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llLeft, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelMoreClass, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelInviteStudent, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelInviteTeacher, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelEditClass, false);
        }
        // A null model or null field yields null text here, which clears the view.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelClassNameGet1);
        }
        // Bit 5 is set only by invalidateAll, so the watchers feeding the inverse listeners are
        // attached once per full refresh. A new view model does not reattach them, and none is
        // needed because the listeners read mViewModel each time they run.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCreateTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCreateTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvIdentity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvIdentityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
        // The setText calls for createTime, identity and name each run only under their own
        // field's bit, bit 4 or bit 5.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, viewModelCreateTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentity, viewModelIdentityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.className
        flag 1 (0x2L): viewModel.identity
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.createTime
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
