/*
 * Connects a screen's views to the observable fields and click commands of a MyClassViewModel, and
 * copies user edits back into those fields. The public constructor finds each view and installs
 * this binding on the root view. Changes are recorded as bits in mDirtyFlags: setViewModel sets
 * bit 7, and onFieldChange sets bits 0–6 when one of the seven observed fields changes; both then
 * ask for a rebind. executeBindings takes and clears the bits, reads only the values those bits
 * cover, and pushes them into the views. The first pass after construction is driven by bit 8
 * alone, and it also attaches the inverse listeners that send edits from the checkbox and text
 * views back into the view model.
 */
package com.privifen.component_student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privifen.component_student.BR;
import com.privifen.component_student.R;

/**
 * Lock-guarded reads and writes of mDirtyFlags keep bits set from other threads from being lost
 * between a rebind's snapshot and its clear.
 */
public class SMActivityMyClassBindingImpl extends SMActivityMyClassBinding  {

    /**
     * Null because this layout has no included layouts whose bindings must be built along with it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Views with ids but no
     * binding expressions take slots 11–27; bound views are found by tag and take slots 0–10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 11);
        sViewsWithIds.put(R.id.tv_register, 12);
        sViewsWithIds.put(R.id.rlTop, 13);
        sViewsWithIds.put(R.id.ivAva, 14);
        sViewsWithIds.put(R.id.ll, 15);
        sViewsWithIds.put(R.id.llClass, 16);
        sViewsWithIds.put(R.id.vShadowLayout, 17);
        sViewsWithIds.put(R.id.cvCanlender, 18);
        sViewsWithIds.put(R.id.ivLast, 19);
        sViewsWithIds.put(R.id.tvDate, 20);
        sViewsWithIds.put(R.id.ivNext, 21);
        sViewsWithIds.put(R.id.calendarLayout, 22);
        sViewsWithIds.put(R.id.calendarView, 23);
        sViewsWithIds.put(R.id.rlRvHead, 24);
        sViewsWithIds.put(R.id.tvHw, 25);
        sViewsWithIds.put(R.id.refreshLayout, 26);
        sViewsWithIds.put(R.id.rv, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The bound views that are not exposed as public fields on the parent type are kept here. This
     * one takes the onBack click command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows viewModel.jobNum and writes edits back to it through
     * mboundView7androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Takes the clickTodayOrAll command as its click handler.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbSelandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when cbSel's checked state changes. It copies isChecked() into viewModel.isCheck
        // and does nothing if the view model or that field is null. The set notifies the field's
        // observers, which here sets dirty bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheck.get()
            boolean callbackArg_0 = cbSel.isChecked();
            // mViewModel is read once into a local, so the null check and the use below see the
            // same reference even if setViewModel runs at the same time.
            com.privifen.component_student.viewmodel.MyClassViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = viewModel.isCheck;
                if (viewModelIsCheck != null) {
                    viewModelIsCheck.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies mboundView7's current text into viewModel.jobNum whenever the text changes. If the
     * view model or field is null, nothing is stored. Setting the field marks bit 0x4 through
     * onFieldChange.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.jobNum.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            com.privifen.component_student.viewmodel.MyClassViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelJobNum = viewModel.jobNum;
                if (viewModelJobNum != null) {
                    viewModelJobNum.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies tvClass's text into viewModel.className (bit 0x10 through onFieldChange). tvClass
     * also shows that field and carries the moreClass click command.
     */
    private androidx.databinding.InverseBindingListener tvClassandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.className.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvClass);
            com.privifen.component_student.viewmodel.MyClassViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelClassName = viewModel.className;
                if (viewModelClassName != null) {
                    viewModelClassName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies tvCreateTime's text into viewModel.createTime, which marks bit 0x2 through
     * onFieldChange.
     */
    private androidx.databinding.InverseBindingListener tvCreateTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.createTime.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCreateTime);
            com.privifen.component_student.viewmodel.MyClassViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = viewModel.createTime;
                if (viewModelCreateTime != null) {
                    viewModelCreateTime.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies tvIdentity's text into viewModel.identity, which marks bit 0x1 through onFieldChange.
     */
    private androidx.databinding.InverseBindingListener tvIdentityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.identity.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvIdentity);
            com.privifen.component_student.viewmodel.MyClassViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelIdentity = viewModel.identity;
                if (viewModelIdentity != null) {
                    viewModelIdentity.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies tvName's text into viewModel.name, which marks bit 0x40 through onFieldChange.
     */
    private androidx.databinding.InverseBindingListener tvNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvName);
            com.privifen.component_student.viewmodel.MyClassViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 28-slot array. Slots 0–10 are filled from tagged bound
     * views and slots 11–27 from sViewsWithIds. The slot indexes used in the private constructor
     * must match this layout.
     */
    public SMActivityMyClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Passing 7 to the superclass reserves seven observer slots. These are the localFieldIds 0–6
     * used by updateRegistration and onFieldChange.
     */
    private SMActivityMyClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (com.telnorel.commonlibrary.widget.calendaview.CalendarLayout) bindings[22]
            , (com.telnorel.commonlibrary.widget.calendaview.CalendarView) bindings[23]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (com.example.baselibrary.widget.RoundImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[17]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.cbSel.setTag(null);
        this.ivAdd.setTag(null);
        this.ivWinterHoliday.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvClass.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvIdentity.setTag(null);
        this.tvName.setTag(null);
        // Links root to this binding, so that binding lookups from the view return this object.
        setRootTag(root);
        // The first pass must set every value and attach the inverse listeners before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 8 replaces the all-ones starting value. Every test in
                // executeBindings includes bit 8, so 0x100 alone makes the pass read every value
                // and also run the listener block. That block tests only 0x100.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including those set by an inverse listener, means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.viewModel, so the caller can tell the
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((com.privifen.component_student.viewmodel.MyClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.privifen.component_student.viewmodel.MyClassViewModel ViewModel) {
        // Stored before the bit is set, so the pass that the bit triggers reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x80. A new view model therefore re-reads
            // every field and re-registers every observer, including the command fields, which are
            // not observed. The listener block is skipped because those listeners read mViewModel
            // at event time.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 identity, 1 createTime, 2
        // jobNum, 3 isCheck, 4 className, 5 isShowWinter, 6 name. A true result means a dirty bit
        // was set and a rebind is wanted.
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
                return onChangeViewModelIsShowWinter((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot outside 0–6 marks nothing.
        return false;
    }
    /**
     * The field's set() notifies with BR._all. Only that id marks the bit; any other property id
     * returns false and causes no rebind.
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
    /**
     * Same rule as identity, for bit 0x2.
     */
    private boolean onChangeViewModelCreateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x4.
     */
    private boolean onChangeViewModelJobNum(androidx.databinding.ObservableField<java.lang.String> ViewModelJobNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x8.
     */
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
    /**
     * Same rule, for bit 0x20.
     */
    private boolean onChangeViewModelIsShowWinter(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIsShowWinter, int fieldId) {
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
        // Runs on the rebind request. The bits are read and cleared in one locked step, so a
        // change that arrives during this pass sets fresh bits and starts another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIdentityGet = null;
        java.lang.String viewModelCreateTimeGet = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickJoinClass = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickTodayOrAll = null;
        java.lang.String viewModelJobNumGet = null;
        java.lang.String viewModelClassNameGet = null;
        java.lang.Boolean viewModelIsCheckValue = null;
        boolean viewModelIsCheckGet = false;
        java.lang.Integer viewModelIsShowWinterValue = null;
        int viewModelIsShowWinterGet = 0;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        // Reads mViewModel once, so every value in this pass comes from the same model, or from
        // none if it is null.
        com.privifen.component_student.viewmodel.MyClassViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelMoreClass = null;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIdentity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelJobNum = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelClassName = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIsShowWinter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        // 0x1ff covers all nine bits. If none is set, nothing is read and nothing below runs.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The four commands are plain fields, not observables. They are re-read only when the
            // view model is replaced (0x80) or everything is invalidated (0x100). Reassigning them
            // on the same model does not refresh the click handlers.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.clickJoinClass
                        viewModelClickJoinClass = viewModel.clickJoinClass;
                        // read viewModel.clickTodayOrAll
                        viewModelClickTodayOrAll = viewModel.clickTodayOrAll;
                        // read viewModel.moreClass
                        viewModelMoreClass = viewModel.moreClass;
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                    }
            }
            // 0x181 is bit 0 plus bits 7 and 8. For example, identity.set("a") sets 0x1, the test
            // passes, and only identity is re-read among the observed fields.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.identity
                        viewModelIdentity = viewModel.identity;
                    }
                    // Points observer slot 0 at the current field, or clears it when the field is
                    // null. Once a view model is replaced, its old field no longer marks bit 0.
                    updateRegistration(0, viewModelIdentity);

                    // A null field leaves the text null for setText.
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
            // 0x188 is bit 3 plus bits 7 and 8.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCheck
                        viewModelIsCheck = viewModel.isCheck;
                    }
                    updateRegistration(3, viewModelIsCheck);

                    // A null Boolean becomes false through safeUnbox below, so the checkbox shows
                    // unchecked.
                    if (viewModelIsCheck != null) {
                        // read viewModel.isCheck.get()
                        viewModelIsCheckValue = viewModelIsCheck.get();
                    }
                    // read safeUnbox(viewModel.isCheck.get())
                    viewModelIsCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckValue);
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
            // A null Integer becomes 0 through safeUnbox, which is View.VISIBLE. The value is
            // passed straight to setVisibility, so it must be one of the View visibility
            // constants.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowWinter
                        viewModelIsShowWinter = viewModel.isShowWinter;
                    }
                    updateRegistration(5, viewModelIsShowWinter);

                    if (viewModelIsShowWinter != null) {
                        // read viewModel.isShowWinter.get()
                        viewModelIsShowWinterValue = viewModelIsShowWinter.get();
                    }
                    // read safeUnbox(viewModel.isShowWinter.get())
                    viewModelIsShowWinterGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowWinterValue);
            }
            // 0x1c0 is bit 6 plus bits 7 and 8.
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
        // This shares mask 0x188 with the read above, so viewModelIsCheckGet is set whenever this
        // runs.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSel, viewModelIsCheckGet);
        }
        // Only the first pass or invalidateAll sets bit 8, so the watchers and listeners are
        // attached once, not on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            // No plain OnCheckedChangeListener is given; only the inverse listener, which writes
            // isCheck back, is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSel, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbSelandroidCheckedAttrChanged);
            // Only the inverse listener is attached to each text view; the before, on and after
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvClass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvClassandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCreateTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCreateTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvIdentity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvIdentityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
        }
        // With no view model, all four commands are null when passed here.
        if ((dirtyFlags & 0x180L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivAdd, viewModelClickJoinClass, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelClickTodayOrAll, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvClass, viewModelMoreClass, false);
        }
        // ivWinterHoliday's visibility is taken directly from isShowWinter.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.ivWinterHoliday.setVisibility(viewModelIsShowWinterGet);
        }
        // The setText calls each test their own field bit, so they run independently and their
        // order does not matter.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelJobNumGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClass, viewModelClassNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, viewModelCreateTimeGet);
        }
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
