/*
 * Binds a HomeWorkViewModel to the home-work fragment's views: five text views and a checkbox in
 * two-way bindings, six click commands, and one visibility toggle. Change tracking uses a bitmask,
 * mDirtyFlags. Changes to observable fields reach onFieldChange and set one bit each. setViewModel
 * sets bit 0x80, and invalidateAll sets bit 0x100. executeBindings takes and clears the mask,
 * re-reads only the dirty values, re-registers observers and pushes the values to the views. The
 * inverse listeners, installed only on an invalidateAll pass, copy user edits back into the view
 * model's fields. The constructor must finish mapping the views before its invalidateAll call
 * schedules the first pass.
 */
package com.telnorel.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.example.baselibrary.binding.command.BindingCommand;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;

/**
 * Concrete binding that keeps the current view model, the dirty mask and the views that have no
 * public field in the parent binding.
 */
public class TMFragmentHomeWorkBindingImpl extends TMFragmentHomeWorkBinding {

    /**
     * No layouts are included with a binding of their own, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array that mapBindings fills. These views are found
     * by ID alone and take slots 12 to 33. Slots 0 to 11 belong to the views that carry binding
     * expressions, which are found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The highest slot used is 33 (R.id.rv), which is why the constructor asks mapBindings for
        // an array of 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.btn_left, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.cslDynamic, 16);
        sViewsWithIds.put(R.id.rcvDynamic, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.rlTop, 19);
        sViewsWithIds.put(R.id.ivAva, 20);
        sViewsWithIds.put(R.id.ll, 21);
        sViewsWithIds.put(R.id.llClass, 22);
        sViewsWithIds.put(R.id.vShadowLayout, 23);
        sViewsWithIds.put(R.id.cvCanlender, 24);
        sViewsWithIds.put(R.id.ivLast, 25);
        sViewsWithIds.put(R.id.tvDate, 26);
        sViewsWithIds.put(R.id.ivNext, 27);
        sViewsWithIds.put(R.id.calendarLayout, 28);
        sViewsWithIds.put(R.id.calendarView, 29);
        sViewsWithIds.put(R.id.rlRvHead, 30);
        sViewsWithIds.put(R.id.tvHw, 31);
        sViewsWithIds.put(R.id.refreshLayout, 32);
        sViewsWithIds.put(R.id.rv, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows viewModel.className in two-way form and also runs the moreClass command when tapped.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows viewModel.jobNum in two-way form.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Only a click target, for the clickTodayOrAll command.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // Inverse Binding Event Handlers

    private InverseBindingListener cbSelandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when cbSel changes its checked state and writes the new state into
        // viewModel.isCheck. That write fires the field's callback (flag 0x8), and the rebind
        // pushes the same value back to cbSel. The library's setChecked adapter does nothing when
        // the state is unchanged, so the round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheck
            //         is viewModel.isCheck.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbSel.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isCheck
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = null;
            // viewModel.isCheck != null
            boolean viewModelIsCheckJavaLangObjectNull = false;
            // viewModel
            com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel viewModel = mViewModel;


            // If no view model has been set yet, or its field is null, the user's change is
            // dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIsCheck = viewModel.isCheck;

                viewModelIsCheckJavaLangObjectNull = (viewModelIsCheck) != (null);
                if (viewModelIsCheckJavaLangObjectNull) {




                    // The primitive value is autoboxed into the Boolean field. ObservableField.set
                    // notifies only when the value differs, so an unchanged value causes no
                    // rebind.
                    viewModelIsCheck.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Text watcher callback for mboundView4: reads the current text as a String and stores it in
     * viewModel.className. The text adapter skips setText when the contents already match, which
     * stops the echo that follows from looping.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.className
            //         is viewModel.className.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.className != null
            boolean viewModelClassNameJavaLangObjectNull = false;
            // viewModel.className
            androidx.databinding.ObservableField<java.lang.String> viewModelClassName = null;
            // viewModel
            com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelClassName = viewModel.className;

                viewModelClassNameJavaLangObjectNull = (viewModelClassName) != (null);
                if (viewModelClassNameJavaLangObjectNull) {




                    viewModelClassName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as above for mboundView7, into viewModel.jobNum. Its echo arrives
     * through flag 0x4.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.jobNum
            //         is viewModel.jobNum.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.jobNum
            androidx.databinding.ObservableField<java.lang.String> viewModelJobNum = null;
            // viewModel.jobNum != null
            boolean viewModelJobNumJavaLangObjectNull = false;
            // viewModel
            com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelJobNum = viewModel.jobNum;

                viewModelJobNumJavaLangObjectNull = (viewModelJobNum) != (null);
                if (viewModelJobNumJavaLangObjectNull) {




                    viewModelJobNum.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for tvCreateTime into viewModel.createTime. Its echo arrives through flag 0x2.
     */
    private InverseBindingListener tvCreateTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.createTime
            //         is viewModel.createTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCreateTime);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.createTime != null
            boolean viewModelCreateTimeJavaLangObjectNull = false;
            // viewModel.createTime
            androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;
            // viewModel
            com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel viewModel = mViewModel;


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
     * Write-back for tvIdentity into viewModel.identity. Its echo arrives through flag 0x1.
     */
    private InverseBindingListener tvIdentityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.identity
            //         is viewModel.identity.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvIdentity);
            // localize variables for thread safety
            // viewModel.identity != null
            boolean viewModelIdentityJavaLangObjectNull = false;
            // viewModel.identity
            androidx.databinding.ObservableField<java.lang.String> viewModelIdentity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel viewModel = mViewModel;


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
     * Write-back for tvName into viewModel.name. Its echo arrives through flag 0x40.
     */
    private InverseBindingListener tvNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name
            androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel
            com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel viewModel = mViewModel;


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

    /**
     * mapBindings walks the root view tree once and puts each tagged or ID-listed view into its
     * slot of a 34-element array. The private constructor then reads from that array.
     */
    public TMFragmentHomeWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private TMFragmentHomeWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields this binding tracks. Local field IDs 0 to 6 are
        // shared by updateRegistration in executeBindings and by the switch in onFieldChange. The
        // casts must follow the parent constructor's parameter order, because a slot placed in the
        // wrong position would fail its cast at runtime.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[13]
            , (com.telnorel.commonlibrary.widget.calendaview.CalendarLayout) bindings[28]
            , (com.telnorel.commonlibrary.widget.calendaview.CalendarView) bindings[29]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (com.example.baselibrary.widget.RoundImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[23]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tag slot on
        // each view is free afterwards.
        this.cbSel.setTag(null);
        this.ivAdd.setTag(null);
        this.ivWinterHoliday.setTag(null);
        this.llLeft.setTag(null);
        // The root (slot 0) and slots 4, 7 and 8 have no field in the parent, so they are kept
        // here for executeBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rlTask.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvIdentity.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this same
        // instance.
        setRootTag(root);
        // Schedules the first full pass. Without it no values, listeners or commands would reach
        // the views until something else marked a flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 0x100 only. Every test in executeBindings includes
                // 0x100 (0x1ff, 0x180, 0x181 and so on), so every block runs. The block that
                // installs the listeners tests 0x100 alone, so listeners are attached only on
                // these passes.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, that is, between a change and the
            // executeBindings pass that clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable accepted; any other ID returns false. A null value
        // passes the cast, but an object of another type throws ClassCastException there.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the model first, then marks it dirty. A pass already scheduled on another thread
     * therefore reads the new model.
     */
    public void setViewModel(@Nullable com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is inside every read mask, so swapping the model re-reads all seven fields
            // and six commands and moves each observer registration to the new model's fields. It
            // is not in the 0x100-only listener test, but the listeners read mViewModel when they
            // fire, so they follow the swap.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's bindable viewModel property, then schedules a pass
        // for the flag just set.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration. For example, a change on
        // viewModel.isCheck arrives with ID 3 and sets 0x8. Any unknown ID returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIdentity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCreateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelJobNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelClassName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowWinter((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports every change with BR._all, so only that ID sets the bit. Returning
     * true tells the library to schedule a rebind; other property IDs return false and change
     * nothing. The six handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelIdentity(androidx.databinding.ObservableField<java.lang.String> ViewModelIdentity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJobNum(androidx.databinding.ObservableField<java.lang.String> ViewModelJobNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClassName(androidx.databinding.ObservableField<java.lang.String> ViewModelClassName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowWinter(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowWinter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared in one locked step. A change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIdentityGet = null;
        BindingCommand viewModelClickTodayOrAll = null;
        BindingCommand viewModelOnActivityDetail = null;
        java.lang.String viewModelClassNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;
        java.lang.Boolean viewModelIsCheckGet = null;
        BindingCommand viewModelCreateClass = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentity = null;
        java.lang.String viewModelJobNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelClassName = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelCreateTimeGet = null;
        BindingCommand viewModelMoreClass = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJobNum = null;
        BindingCommand viewModelOnBack = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowWinter = null;
        java.lang.Boolean viewModelIsShowWinterGet = null;
        BindingCommand viewModelClickTask = null;

        // 0x1ff covers all nine flags, so a pass that finds no flag set skips every read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is swapped (0x80) or on a full invalidate (0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickTodayOrAll
                        viewModelClickTodayOrAll = viewModel.clickTodayOrAll;
                        // read viewModel.onActivityDetail
                        viewModelOnActivityDetail = viewModel.onActivityDetail;
                        // read viewModel.clickTask
                        viewModelClickTask = viewModel.clickTask;
                        // read viewModel.createClass
                        viewModelCreateClass = viewModel.createClass;
                        // read viewModel.moreClass
                        viewModelMoreClass = viewModel.moreClass;
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                    }
            }
            // Example: if only identity changed, the mask is 0x1. 0x1 & 0x181 is nonzero, so this
            // block runs while the other field blocks are skipped, and later only tvIdentity's
            // text is updated.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.identity
                        viewModelIdentity = viewModel.identity;
                    }
                    // This runs even when viewModel is null. Passing null drops the observer on
                    // the old model's field, so an old model's changes no longer mark this
                    // binding.
                    updateRegistration(0, viewModelIdentity);


                    // A missing field leaves the text null, and a TextView given null text shows
                    // it empty.
                    if (viewModelIdentity != null) {
                        // read viewModel.identity.get()
                        viewModelIdentityGet = viewModelIdentity.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createTime
                        viewModelCreateTime = viewModel.createTime;
                    }
                    updateRegistration(1, viewModelCreateTime);


                    if (viewModelCreateTime != null) {
                        // read viewModel.createTime.get()
                        viewModelCreateTimeGet = viewModelCreateTime.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.jobNum
                        viewModelJobNum = viewModel.jobNum;
                    }
                    updateRegistration(2, viewModelJobNum);


                    if (viewModelJobNum != null) {
                        // read viewModel.jobNum.get()
                        viewModelJobNumGet = viewModelJobNum.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCheck
                        viewModelIsCheck = viewModel.isCheck;
                    }
                    // Registers under ID 3, which onFieldChange maps back to flag 0x8.
                    updateRegistration(3, viewModelIsCheck);


                    // A null field or null value leaves the Boolean null. safeUnbox later turns
                    // that into false, so the checkbox shows unchecked.
                    if (viewModelIsCheck != null) {
                        // read viewModel.isCheck.get()
                        viewModelIsCheckGet = viewModelIsCheck.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.className
                        viewModelClassName = viewModel.className;
                    }
                    updateRegistration(4, viewModelClassName);


                    if (viewModelClassName != null) {
                        // read viewModel.className.get()
                        viewModelClassNameGet = viewModelClassName.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowWinter
                        viewModelIsShowWinter = viewModel.isShowWinter;
                    }
                    // The Boolean can stay null here and is passed to isVisible as it is.
                    updateRegistration(5, viewModelIsShowWinter);


                    if (viewModelIsShowWinter != null) {
                        // read viewModel.isShowWinter.get()
                        viewModelIsShowWinterGet = viewModelIsShowWinter.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(6, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // safeUnbox maps null to false rather than throwing on unboxing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSel, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckGet));
        }
        // Attaches the inverse listeners. Only the checkbox's inverse listener is passed, with a
        // null OnCheckedChangeListener. The text adapter keeps track of the watcher it added to
        // each view, so repeated full passes swap that watcher rather than adding another.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSel, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSelandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCreateTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCreateTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvIdentity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvIdentityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
        // Re-attaches all six click commands together whenever the command set may have changed. A
        // null command comes through when no view model is set.
        if ((dirtyFlags & 0x180L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivAdd, viewModelCreateClass, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivWinterHoliday, viewModelOnActivityDetail, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llLeft, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelMoreClass, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelClickTodayOrAll, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlTask, viewModelClickTask, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isVisible(this.ivWinterHoliday, viewModelIsShowWinterGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // mboundView4 receives text here and a click command above. Its TextWatcher writes
            // edits back through mboundView4androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelClassNameGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelJobNumGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, viewModelCreateTimeGet);
        }
        // The text blocks are independent, so their order does not matter. Each depends only on
        // its own field's flag plus 0x80 and 0x100.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdentity, viewModelIdentityGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.identity
        flag 1 (0x2L): viewModel.createTime
        flag 2 (0x4L): viewModel.jobNum
        flag 3 (0x8L): viewModel.isCheck
        flag 4 (0x10L): viewModel.className
        flag 5 (0x20L): viewModel.isShowWinter
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
