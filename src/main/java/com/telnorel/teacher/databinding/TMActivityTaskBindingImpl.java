/*
 * Binds a task-editing screen's views to a TaskViewModel: the material, time, remark and
 * pass-score strings are shown from ObservableFields and written back as the user edits, and the
 * clickable views are wired to the view model's BindingCommands. Changes are tracked as bits in
 * mDirtyFlags. setViewModel, invalidateAll and the onChangeViewModel* callbacks set bits, and
 * requestRebind schedules a pass. executeBindings then takes and clears the mask under the lock
 * and refreshes only the views whose bits are set. The four inverse listeners run on text edits
 * and push the new string into the matching field.
 */
package com.telnorel.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;

/**
 * Supplies the view lookup, dirty tracking and update logic for the abstract TMActivityTaskBinding
 * base, with one variable, viewModel.
 */
public class TMActivityTaskBindingImpl extends TMActivityTaskBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot in the bindings array.
        // Slots start at 11, after slots 0 to 10 used by the bound views, and end at 38, which is
        // why mapBindings is asked for 39 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 11);
        sViewsWithIds.put(R.id.tv_register, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.llMaterial, 14);
        sViewsWithIds.put(R.id.tvMaterial, 15);
        sViewsWithIds.put(R.id.vLine1, 16);
        sViewsWithIds.put(R.id.llSchool, 17);
        sViewsWithIds.put(R.id.tvType, 18);
        sViewsWithIds.put(R.id.radiogroup1, 19);
        sViewsWithIds.put(R.id.rbRead, 20);
        sViewsWithIds.put(R.id.rbRecite, 21);
        sViewsWithIds.put(R.id.vLine2, 22);
        sViewsWithIds.put(R.id.llScore, 23);
        sViewsWithIds.put(R.id.tvScore, 24);
        sViewsWithIds.put(R.id.vLine3, 25);
        sViewsWithIds.put(R.id.tvClass, 26);
        sViewsWithIds.put(R.id.rv, 27);
        sViewsWithIds.put(R.id.vLine6, 28);
        sViewsWithIds.put(R.id.llName, 29);
        sViewsWithIds.put(R.id.tvName, 30);
        sViewsWithIds.put(R.id.vLine4, 31);
        sViewsWithIds.put(R.id.llExplain, 32);
        sViewsWithIds.put(R.id.tvExplain, 33);
        sViewsWithIds.put(R.id.vLine5, 34);
        sViewsWithIds.put(R.id.llTips, 35);
        sViewsWithIds.put(R.id.cbTips, 36);
        sViewsWithIds.put(R.id.tvTips, 37);
        sViewsWithIds.put(R.id.llComment, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 of the bindings array, wired to viewModel.onBack in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.time.get()
            //         is viewModel.time.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            com.telnorel.teacher.viewModel.TaskViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.time
            androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
            // viewModel.time != null
            boolean viewModelTimeJavaLangObjectNull = false;



            // The view model and the field are both checked, so an edit made before setViewModel,
            // or while time is null, is dropped instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTime = viewModel.time;

                viewModelTimeJavaLangObjectNull = (viewModelTime) != (null);
                if (viewModelTimeJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // registration 1, so bit 0x2 is raised and etName is rebound. The adapter's
                    // setText skips text whose content has not changed, so this does not loop.
                    viewModelTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvExplainSelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvExplainSel);
            // viewModel.remark
            androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
            com.telnorel.teacher.viewModel.TaskViewModel viewModel = mViewModel;
            // viewModel.remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemark = viewModel.remark;

                viewModelRemarkJavaLangObjectNull = (viewModelRemark) != (null);
                if (viewModelRemarkJavaLangObjectNull) {




                    // Raises bit 0x4 through registration 2, which rebinds tvExplainSel.
                    viewModelRemark.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvMaterialSelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.material.get()
            //         is viewModel.material.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvMaterialSel);
            // viewModel.material
            androidx.databinding.ObservableField<java.lang.String> viewModelMaterial = null;
            // viewModel.material != null
            boolean viewModelMaterialJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.telnorel.teacher.viewModel.TaskViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMaterial = viewModel.material;

                viewModelMaterialJavaLangObjectNull = (viewModelMaterial) != (null);
                if (viewModelMaterialJavaLangObjectNull) {




                    // Raises bit 0x1 through registration 0, which rebinds tvMaterialSel.
                    viewModelMaterial.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvScoreSelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passScore.get()
            //         is viewModel.passScore.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvScoreSel);
            // viewModel.passScore != null
            boolean viewModelPassScoreJavaLangObjectNull = false;
            com.telnorel.teacher.viewModel.TaskViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passScore
            androidx.databinding.ObservableField<java.lang.String> viewModelPassScore = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassScore = viewModel.passScore;

                viewModelPassScoreJavaLangObjectNull = (viewModelPassScore) != (null);
                if (viewModelPassScoreJavaLangObjectNull) {




                    // Raises bit 0x8 through registration 3, which rebinds tvScoreSel.
                    viewModelPassScore.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit meanings follow the flag mapping at the end of the class. This all-ones start value is
     * replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TMActivityTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 39-slot array, using tags for bound
        // views and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private TMActivityTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields: material, time, remark and passScore,
        // registered as ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[28]
            );
        // Clears the tags that mapBindings used to find bound views, so they are free for other
        // uses.
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvExplainSel.setTag(null);
        this.tvFinish.setTag(null);
        this.tvMaterialSel.setTag(null);
        this.tvRight1.setTag(null);
        this.tvRight2.setTag(null);
        this.tvRight3.setTag(null);
        this.tvRight4.setTag(null);
        this.tvScoreSel.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is needed. Every test in executeBindings (0x3f, 0x30, 0x31, 0x32,
                // 0x34, 0x38, 0x20) includes it, so one pass refreshes every view and also
                // installs the text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Other ids return false so the caller can tell the
        // variable does not belong to this layout. An object of the wrong type makes the cast
        // throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.teacher.viewModel.TaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.teacher.viewModel.TaskViewModel ViewModel) {
        // Assigned before the bit is set, so the pass that follows reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is included in the masks 0x30 to 0x38. A new view model therefore makes
            // every field and command be read again, and every observable registration be moved to
            // the new fields.
            mDirtyFlags |= 0x10L;
        }
        // Lets anything observing this binding's own properties see the viewModel change before
        // the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the registration ids passed to updateRegistration in executeBindings.
        // An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaterial((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all marks material dirty, which is the id ObservableField reports when its
     * value is set. Any other id returns false. The three handlers below follow the same rule for
     * their own bits.
     */
    private boolean onChangeViewModelMaterial(androidx.databinding.ObservableField<java.lang.String> ViewModelMaterial, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x2, which rebinds etName from viewModel.time.
     */
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x4, which rebinds tvExplainSel from viewModel.remark.
     */
    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x8, which rebinds tvScoreSel from viewModel.passScore.
     */
    private boolean onChangeViewModelPassScore(androidx.databinding.ObservableField<java.lang.String> ViewModelPassScore, int fieldId) {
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
        // The mask is copied and cleared inside the lock. A change arriving during the pass then
        // sets bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeGet = null;
        com.telnorel.teacher.viewModel.TaskViewModel viewModel = mViewModel;
        java.lang.String viewModelMaterialGet = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickMaterial = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        java.lang.String viewModelPassScoreGet = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickScore = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelFinish = null;
        java.lang.String viewModelRemarkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassScore = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMaterial = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickExplain = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelBack = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickTime = null;

        // 0x3f covers flags 0 to 5. With no bit set, nothing is read, and every view test below
        // also fails.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Commands are read only when the view model is replaced (0x10) or everything is
            // invalidated (0x20). A change to a text field alone leaves the click handlers
            // untouched. With a null view model they stay null.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clickMaterial
                        viewModelClickMaterial = viewModel.clickMaterial;
                        // read viewModel.clickTime
                        viewModelClickTime = viewModel.clickTime;
                        // read viewModel.finish
                        viewModelFinish = viewModel.finish;
                        // read viewModel.clickExplain
                        viewModelClickExplain = viewModel.clickExplain;
                        // read viewModel.clickScore
                        viewModelClickScore = viewModel.clickScore;
                        // read viewModel.onBack
                        viewModelBack = viewModel.onBack;
                    }
            }
            // Example: after only material changes, dirtyFlags is 0x1. 0x1 & 0x31 is nonzero,
            // while 0x32, 0x34, 0x38 and 0x30 all give zero, so only material is read and only
            // tvMaterialSel is updated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.material
                        viewModelMaterial = viewModel.material;
                    }
                    // Called even when the field is null, so a registration held on the old view
                    // model's field is dropped when the view model changes.
                    updateRegistration(0, viewModelMaterial);


                    if (viewModelMaterial != null) {
                        // read viewModel.material.get()
                        viewModelMaterialGet = viewModelMaterial.get();
                    }
            }
            // Same steps as material, for time with registration 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            // Same steps, for remark with registration 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.remark;
                    }
                    updateRegistration(2, viewModelRemark);


                    if (viewModelRemark != null) {
                        // read viewModel.remark.get()
                        viewModelRemarkGet = viewModelRemark.get();
                    }
            }
            // Same steps, for passScore with registration 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passScore
                        viewModelPassScore = viewModel.passScore;
                    }
                    updateRegistration(3, viewModelPassScore);


                    if (viewModelPassScore != null) {
                        // read viewModel.passScore.get()
                        viewModelPassScoreGet = viewModelPassScore.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // A null time string reaches setText as null.
            TextViewBindingAdapter.setText(this.etName, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are installed only on a full invalidation (0x20), not on setViewModel. Each
            // listener reads mViewModel when it fires, so it follows a later view-model change
            // without being reinstalled.
            TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvExplainSel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvExplainSelandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvMaterialSel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMaterialSelandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvScoreSel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvScoreSelandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Several views share a command: tvRight1 and tvMaterialSel use clickMaterial,
            // tvRight2 and tvScoreSel use clickScore, etName and tvRight3 use clickTime, and
            // tvRight4 and tvExplainSel use clickExplain.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.etName, viewModelClickTime, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvExplainSel, viewModelClickExplain, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, viewModelFinish, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMaterialSel, viewModelClickMaterial, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRight1, viewModelClickMaterial, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRight2, viewModelClickScore, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRight3, viewModelClickTime, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRight4, viewModelClickExplain, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvScoreSel, viewModelClickScore, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Shows remark in tvExplainSel, the same view whose edits are written back to remark
            // by its listener.
            TextViewBindingAdapter.setText(this.tvExplainSel, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Shows material in tvMaterialSel.
            TextViewBindingAdapter.setText(this.tvMaterialSel, viewModelMaterialGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Shows passScore in tvScoreSel.
            TextViewBindingAdapter.setText(this.tvScoreSel, viewModelPassScoreGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.material
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.remark
        flag 3 (0x8L): viewModel.passScore
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
