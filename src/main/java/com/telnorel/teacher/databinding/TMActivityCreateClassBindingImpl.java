/*
 * Keeps the create-class screen's views and a CreateClassViewModel in step in both directions.
 * Four ObservableField<String> fields (area, school, className, name) flow into four text views
 * during executeBindings. Edits flow back through four InverseBindingListener objects hooked up as
 * text watchers. Every change is a bit in mDirtyFlags: setViewModel, invalidateAll and the
 * onChangeViewModel... handlers set bits under this object's lock and ask for a rebind.
 * executeBindings takes and clears the bits at once, then touches only the views whose masks
 * match, and it also attaches the view model's click commands to six views.
 */
package com.telnorel.teacher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;

/**
 * Concrete binding whose view fields come from the parent class constructor; the flag map at the
 * end of the class names what each bit of mDirtyFlags stands for.
 */
public class TMActivityCreateClassBindingImpl extends TMActivityCreateClassBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the 23-entry bindings array for views that need a reference
     * but carry no binding expression; ids fill slots 7 to 22, while slots 0 to 6 hold the views
     * the bindings below write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 7);
        sViewsWithIds.put(R.id.rl_top, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
        sViewsWithIds.put(R.id.llArea, 10);
        sViewsWithIds.put(R.id.tvCode, 11);
        sViewsWithIds.put(R.id.vLine1, 12);
        sViewsWithIds.put(R.id.llSchool, 13);
        sViewsWithIds.put(R.id.tvSchool, 14);
        sViewsWithIds.put(R.id.vLine2, 15);
        sViewsWithIds.put(R.id.llClass, 16);
        sViewsWithIds.put(R.id.tvClass, 17);
        sViewsWithIds.put(R.id.vLine3, 18);
        sViewsWithIds.put(R.id.llName, 19);
        sViewsWithIds.put(R.id.tvName, 20);
        sViewsWithIds.put(R.id.vLine4, 21);
        sViewsWithIds.put(R.id.llComment, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Root slot 1, the image view whose clicks run viewModel.onBack.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etName and copies the text into viewModel.name; when the
        // view model or its name field is null the edit is dropped. The set() call comes back
        // through onChangeViewModelName as bit 0x8, and the resulting setText on etName gets the
        // same text it already shows.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull1 = false;
            // viewModel
            com.telnorel.teacher.viewModel.CreateClassViewModel viewModel = mViewModel;
            // viewModel.name
            ObservableField<java.lang.String> viewModelName = null;



            // The local copy is tested, not mViewModel, so one value is used for both the check
            // and the write.
            viewModelNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelNameJavaLangObjectNull) {


                viewModelName = viewModel.name;

                viewModelNameJavaLangObjectNull1 = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull1) {




                    viewModelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the etName listener, writing tvAreaSel's text into viewModel.area and
     * returning as bit 0x1.
     */
    private InverseBindingListener tvAreaSelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.area.get()
            //         is viewModel.area.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAreaSel);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelAreaJavaLangObjectNull = false;
            // viewModel.area
            ObservableField<java.lang.String> viewModelArea = null;
            // viewModel.area != null
            boolean viewModelAreaJavaLangObjectNull1 = false;
            // viewModel
            com.telnorel.teacher.viewModel.CreateClassViewModel viewModel = mViewModel;



            viewModelAreaJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAreaJavaLangObjectNull) {


                viewModelArea = viewModel.area;

                viewModelAreaJavaLangObjectNull1 = (viewModelArea) != (null);
                if (viewModelAreaJavaLangObjectNull1) {




                    viewModelArea.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvClassSel's text into viewModel.className; the set() returns as bit 0x4 through
     * onFieldChange case 2.
     */
    private InverseBindingListener tvClassSelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.className.get()
            //         is viewModel.className.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvClassSel);
            // localize variables for thread safety
            // viewModel.className
            ObservableField<java.lang.String> viewModelClassName = null;
            // viewModel.className != null
            boolean viewModelClassNameJavaLangObjectNull1 = false;
            // viewModel != null
            boolean viewModelClassNameJavaLangObjectNull = false;
            // viewModel
            com.telnorel.teacher.viewModel.CreateClassViewModel viewModel = mViewModel;



            viewModelClassNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelClassNameJavaLangObjectNull) {


                viewModelClassName = viewModel.className;

                viewModelClassNameJavaLangObjectNull1 = (viewModelClassName) != (null);
                if (viewModelClassNameJavaLangObjectNull1) {




                    viewModelClassName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvSchoolSel's text into viewModel.school; the set() returns as bit 0x2 through
     * onFieldChange case 1.
     */
    private InverseBindingListener tvSchoolSelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.school.get()
            //         is viewModel.school.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSchoolSel);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelSchoolJavaLangObjectNull = false;
            // viewModel.school != null
            boolean viewModelSchoolJavaLangObjectNull1 = false;
            // viewModel
            com.telnorel.teacher.viewModel.CreateClassViewModel viewModel = mViewModel;
            // viewModel.school
            ObservableField<java.lang.String> viewModelSchool = null;



            viewModelSchoolJavaLangObjectNull = (viewModel) != (null);
            if (viewModelSchoolJavaLangObjectNull) {


                viewModelSchool = viewModel.school;

                viewModelSchoolJavaLangObjectNull1 = (viewModelSchool) != (null);
                if (viewModelSchoolJavaLangObjectNull1) {




                    viewModelSchool.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view tree and fills a 23-slot array, using sViewsWithIds for the
     * id-only views.
     */
    public TMActivityCreateClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of observable fields this class can register, matching ids 0
     * to 3 in updateRegistration and the cases in onFieldChange.
     */
    private TMActivityCreateClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (TextView) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            );
        // Tags on the bound views served only to find them while mapping, so they are cleared once
        // each view sits in its field.
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAreaSel.setTag(null);
        this.tvClassSel.setTag(null);
        this.tvFinish.setTag(null);
        this.tvSchoolSel.setTag(null);
        // Links the root view back to this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // Mark everything dirty before any view model is set, so the first executeBindings
        // installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, which every mask in executeBindings contains (0x20, 0x30,
                // 0x31, 0x32, 0x34, 0x38), so one pass refreshes every view and installs the
                // watchers; e.g. 0x20 & 0x31 = 0x20, not zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable is known here; for any other id the result is false and
        // nothing changes.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.teacher.viewModel.CreateClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.teacher.viewModel.CreateClassViewModel ViewModel) {
        // The field is written before the bit, so the rebind reads the new view model. Bit 0x10
        // hits all read and update masks but not the watcher block (0x10 & 0x20 = 0); the watchers
        // stay in place because they read mViewModel each time they fire.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding's viewModel property that it changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 area, 1
        // school, 2 className, 3 name. Any other id returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArea((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSchool((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelClassName((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports a change to the whole object as BR._all; that change sets bit
     * 0x1 and returns true, which has the base class ask for a rebind. Other field ids are
     * ignored.
     */
    private boolean onChangeViewModelArea(ObservableField<java.lang.String> ViewModelArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the area handler, for school, bit 0x2.
     */
    private boolean onChangeViewModelSchool(ObservableField<java.lang.String> ViewModelSchool, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same for className, bit 0x4.
     */
    private boolean onChangeViewModelClassName(ObservableField<java.lang.String> ViewModelClassName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same for name, bit 0x8.
     */
    private boolean onChangeViewModelName(ObservableField<java.lang.String> ViewModelName, int fieldId) {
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
        // The bits are copied and cleared in one locked step, so a change during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.telnorel.teacher.viewModel.CreateClassViewModel viewModel = mViewModel;
        // read viewModel.area.get()
        java.lang.String viewModelAreaGet = null;
        // viewModel.finish
        com.example.baselibrary.binding.command.BindingCommand viewModelFinish = null;
        // viewModel.clickArea
        com.example.baselibrary.binding.command.BindingCommand viewModelClickArea = null;
        // viewModel.clickName
        com.example.baselibrary.binding.command.BindingCommand viewModelClickName = null;
        // read viewModel.name.get()
        java.lang.String viewModelNameGet = null;
        // read viewModel.className.get()
        java.lang.String viewModelClassNameGet = null;
        // viewModel.onBack
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        // read viewModel.school.get()
        java.lang.String viewModelSchoolGet = null;
        // viewModel.school
        ObservableField<java.lang.String> viewModelSchool = null;
        // read viewModel.area
        ObservableField<java.lang.String> viewModelArea = null;
        // viewModel.clickSchool
        com.example.baselibrary.binding.command.BindingCommand viewModelClickSchool = null;
        // read viewModel.className
        ObservableField<java.lang.String> viewModelClassName = null;
        // viewModel.name
        ObservableField<java.lang.String> viewModelName = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.clickClazz
        com.example.baselibrary.binding.command.BindingCommand viewModelClickClazz = null;



        // With a null view model every value below stays null, and the views are still updated
        // with those nulls rather than skipped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click commands are plain fields, not observables, so they are read only when the
        // view model is replaced (0x10) or on a full invalidation (0x20).
        if ((dirtyFlags & 0x30L) != 0 && viewModelJavaLangObjectNull) {




            viewModelFinish = viewModel.finish;
            viewModelClickArea = viewModel.clickArea;
            viewModelClickName = viewModel.clickName;
            viewModelOnBack = viewModel.onBack;
            viewModelClickSchool = viewModel.clickSchool;
            viewModelClickClazz = viewModel.clickClazz;
        }


        // 0x34 is the className bit 0x4 plus 0x10 and 0x20. Example: only className changed, so
        // dirtyFlags is 0x4; 0x4 & 0x34 is not zero but 0x4 & 0x38, 0x32 and 0x31 are, so only
        // tvClassSel is refreshed.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.className
                    viewModelClassName = viewModel.className;
                }
                // Moves the id-2 listener to the current className field, or drops it when that is
                // null, so later set() calls on it reach onFieldChange; this must happen on view
                // model changes too, because the field object itself may differ.
                updateRegistration(2, viewModelClassName);


                if (viewModelClassName != null) {
                    // read viewModel.className.get()
                    viewModelClassNameGet = viewModelClassName.get();
                }
        }
        // Name block: bit 0x8 with 0x10 and 0x20, listener id 3.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(3, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        // School block: bit 0x2 with 0x10 and 0x20, listener id 1.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.school
                    viewModelSchool = viewModel.school;
                }
                updateRegistration(1, viewModelSchool);


                if (viewModelSchool != null) {
                    // read viewModel.school.get()
                    viewModelSchoolGet = viewModelSchool.get();
                }
        }
        // Area block: bit 0x1 with 0x10 and 0x20, listener id 0.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.area
                    viewModelArea = viewModel.area;
                }
                updateRegistration(0, viewModelArea);


                if (viewModelArea != null) {
                    // read viewModel.area.get()
                    viewModelAreaGet = viewModelArea.get();
                }
        }
        // Uses the same mask as the name read above, so viewModelNameGet is always fresh when it
        // is written.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelNameGet);
        }
        // Only a full invalidation installs the watchers; the listeners are fixed fields, so they
        // never need to be swapped.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAreaSel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAreaSelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvClassSel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvClassSelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSchoolSel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSchoolSelandroidTextAttrChanged);
        }
        // Runs when the view model changes or on full invalidation; with a null view model each of
        // the six views gets a null command.
        if ((dirtyFlags & 0x30L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.etName, viewModelClickName, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvAreaSel, viewModelClickArea, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvClassSel, viewModelClickClazz, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, viewModelFinish, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSchoolSel, viewModelClickSchool, false);
        }
        // The mask matches the area read block, and the same holds for the class and school
        // updates below.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAreaSel, viewModelAreaGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassSel, viewModelClassNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchoolSel, viewModelSchoolGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.area
        flag 1 (0x2L): viewModel.school
        flag 2 (0x4L): viewModel.className
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
