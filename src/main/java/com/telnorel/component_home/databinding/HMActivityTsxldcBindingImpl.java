/*
 * Binds a screen's views to a TSXLDCViewModel. Six entries (Ting, Shi, Xue, Lian, Du, Ce) take
 * their selected state from ObservableField<Boolean> values, five VIP icons take their visibility
 * from ObservableInt values, and the back button, the teacher-opus icon and five of the entries
 * get click commands. setViewModel, invalidateAll and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads and re-registers only the observables whose bits are set, and pushes their values
 * into the views. Every read and write of mDirtyFlags is synchronized on this binding.
 */
package com.telnorel.component_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

/**
 * Inherits the public view fields and mViewModel from HMActivityTsxldcBinding and adds the
 * dirty-flag bookkeeping and the binding pass.
 */
public class HMActivityTsxldcBindingImpl extends HMActivityTsxldcBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * which are 26 to 39. mapBindings fills slots 0 to 25 from the binding tags of the views that
     * do have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlHeader, 26);
        sViewsWithIds.put(R.id.tv_title, 27);
        sViewsWithIds.put(R.id.tabs, 28);
        sViewsWithIds.put(R.id.viewTing, 29);
        sViewsWithIds.put(R.id.viewShi, 30);
        sViewsWithIds.put(R.id.viewXue, 31);
        sViewsWithIds.put(R.id.viewLian, 32);
        sViewsWithIds.put(R.id.viewDu, 33);
        sViewsWithIds.put(R.id.rlCe, 34);
        sViewsWithIds.put(R.id.frameLayout, 35);
        sViewsWithIds.put(R.id.rlFTips, 36);
        sViewsWithIds.put(R.id.ivTip, 37);
        sViewsWithIds.put(R.id.cslTeacherOpus, 38);
        // Slot 39 is the highest index, so the array size of 40 passed to mapBindings covers every
        // slot from 0 to 39.
        sViewsWithIds.put(R.id.rcvTeacherOpus, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView21, 23 and 24 are image views with no public field in the superclass, so
     * executeBindings reaches them only through these references.
     */
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;

    /**
     * mapBindings walks the view tree under root and returns a 40-entry array indexed by slot,
     * which the private constructor then unpacks.
     */
    public HMActivityTsxldcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The value 11 is the local field count, one for each observable id from 0 to 10 used by
     * updateRegistration and onFieldChange. The casts must follow the superclass constructor's
     * parameter order, so a mismatched slot either throws ClassCastException or wires the wrong
     * view to a field.
     */
    private HMActivityTsxldcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[19]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[15]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[7]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (com.telnorel.commonlibrary.widget.MiniYuanTextView) bindings[11]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            );
        // Clears the tag that mapBindings used to find each view with an expression, now that the
        // view is held in a field.
        this.ivBack.setTag(null);
        this.ivDuVip.setTag(null);
        this.ivLianCk.setTag(null);
        this.ivLianVip.setTag(null);
        this.ivShiCk.setTag(null);
        this.ivShiVip.setTag(null);
        this.ivTeacherOpus.setTag(null);
        this.ivTingCk.setTag(null);
        this.ivTingVip.setTag(null);
        this.ivXueCk.setTag(null);
        this.ivXueVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.rlDu.setTag(null);
        this.rlLian.setTag(null);
        this.rlShi.setTag(null);
        this.rlTing.setTag(null);
        this.rlXue.setTag(null);
        this.tvCe.setTag(null);
        this.tvDu.setTag(null);
        this.tvLian.setTag(null);
        this.tvShi.setTag(null);
        this.tvTing.setTag(null);
        this.tvXue.setTag(null);
        // setRootTag records this binding on root so it can be looked up from the view.
        // invalidateAll then schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x1000 instead of OR-ing it in. Every mask in executeBindings includes 0x1000, so
     * the next pass refreshes every view whatever other bits were set. requestRebind then
     * schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. That holds from a setViewModel, invalidateAll or
     * observable change until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only a BR id, and it accepts only BR.viewModel. A value
     * that is not a TSXLDCViewModel throws ClassCastException at the cast, null passes through and
     * clears the model, and any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.TSXLDCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.TSXLDCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The listeners installed by updateRegistration call this method, and localFieldId is the
     * first argument of that call; for example, case 3 is viewModel.ting, registered under id 3.
     * Returning true makes the framework schedule a rebind, and an id outside 0 to 10 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDuVipIconVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelCe((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCeVipIconVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelXueVipIconVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTingVipIconVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelXue((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelLian((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelShiVipIconVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which ObservableField and ObservableInt send when their value
     * is set, marks bit 0x1 for viewModel.du. Any other fieldId returns false, so no rebind is
     * requested. Each of the methods below follows the same pattern with its own bit from the flag
     * mapping.
     */
    private boolean onChangeViewModelDu(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuVipIconVisible(androidx.databinding.ObservableInt ViewModelDuVipIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCe(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the visibility of mboundView23, the unnamed image in slot 23.
     */
    private boolean onChangeViewModelCeVipIconVisible(androidx.databinding.ObservableInt ViewModelCeVipIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShi(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXueVipIconVisible(androidx.databinding.ObservableInt ViewModelXueVipIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTingVipIconVisible(androidx.databinding.ObservableInt ViewModelTingVipIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXue(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelXue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLian(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLian, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is the highest observable bit. Together with 0x800 for viewModel and 0x1000 for
     * invalidateAll, the full set is 0x1fff, the outer mask tested in executeBindings.
     */
    private boolean onChangeViewModelShiVipIconVisible(androidx.databinding.ObservableInt ViewModelShiVipIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives during this pass sets
     * fresh bits for another pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelDuGet = null;
        // Reads the model once into a local, so every read in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        com.telnorel.component_home.viewModel.TSXLDCViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCeGet = null;
        java.lang.Boolean viewModelTingGet = null;
        java.lang.Boolean viewModelShiGet = null;
        java.lang.Boolean viewModelXueGet = null;
        java.lang.Boolean viewModelLianGet = null;
        // These ints stay 0 when the model or its observable is null. 0 is View.VISIBLE, so in
        // that case the VIP icons are shown.
        int duVipIconVisibleGet = 0;
        int ceVipIconVisibleGet = 0;
        int tingVipIconVisibleGet = 0;
        int xueVipIconVisibleGet = 0;
        int shiVipIconVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDu = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCe = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTing = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShi = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelXue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLian = null;
        androidx.databinding.ObservableInt duVipIconVisible = null;
        androidx.databinding.ObservableInt ceVipIconVisible = null;
        androidx.databinding.ObservableInt tingVipIconVisible = null;
        androidx.databinding.ObservableInt xueVipIconVisible = null;
        androidx.databinding.ObservableInt shiVipIconVisible = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickDu = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickTing = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickShi = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickXue = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickLian = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelTeacherOpusClick = null;

        // 0x1fff covers bits 0 to 12. This test guards only the observable reads; each view update
        // further down tests its own mask.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask combines one observable's bit with 0x800 and 0x1000. For example, 0x1801 =
            // 0x1000 + 0x800 + 0x1, so viewModel.du is re-read when it changes, when the model is
            // replaced, or on invalidateAll.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.du
                        viewModelDu = viewModel.du;
                    }
                    // Runs even when viewModelDu is null. It moves the id 0 listener to the
                    // current observable, or removes it, so changes to a replaced model's field
                    // stop setting bit 0x1.
                    updateRegistration(0, viewModelDu);


                    // viewModelDuGet stays null when the observable is missing, and that null is
                    // what isSelected receives below.
                    if (viewModelDu != null) {
                        // read viewModel.du.get()
                        viewModelDuGet = viewModelDu.get();
                    }
            }

            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duVipIconVisible
                        duVipIconVisible = viewModel.duVipIconVisible;
                    }
                    updateRegistration(1, duVipIconVisible);


                    if (duVipIconVisible != null) {
                        // read viewModel.duVipIconVisible.get()
                        duVipIconVisibleGet = duVipIconVisible.get();
                    }
            }

            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ce
                        viewModelCe = viewModel.ce;
                    }
                    updateRegistration(2, viewModelCe);


                    if (viewModelCe != null) {
                        // read viewModel.ce.get()
                        viewModelCeGet = viewModelCe.get();
                    }
            }

            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ting
                        viewModelTing = viewModel.ting;
                    }
                    updateRegistration(3, viewModelTing);


                    if (viewModelTing != null) {
                        // read viewModel.ting.get()
                        viewModelTingGet = viewModelTing.get();
                    }
            }

            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ceVipIconVisible
                        ceVipIconVisible = viewModel.ceVipIconVisible;
                    }
                    updateRegistration(4, ceVipIconVisible);


                    if (ceVipIconVisible != null) {
                        // read viewModel.ceVipIconVisible.get()
                        ceVipIconVisibleGet = ceVipIconVisible.get();
                    }
            }

            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shi
                        viewModelShi = viewModel.shi;
                    }
                    updateRegistration(5, viewModelShi);


                    if (viewModelShi != null) {
                        // read viewModel.shi.get()
                        viewModelShiGet = viewModelShi.get();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.xueVipIconVisible
                        xueVipIconVisible = viewModel.xueVipIconVisible;
                    }
                    updateRegistration(6, xueVipIconVisible);


                    if (xueVipIconVisible != null) {
                        // read viewModel.xueVipIconVisible.get()
                        xueVipIconVisibleGet = xueVipIconVisible.get();
                    }
            }

            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tingVipIconVisible
                        tingVipIconVisible = viewModel.tingVipIconVisible;
                    }
                    updateRegistration(7, tingVipIconVisible);


                    if (tingVipIconVisible != null) {
                        // read viewModel.tingVipIconVisible.get()
                        tingVipIconVisibleGet = tingVipIconVisible.get();
                    }
            }

            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.xue
                        viewModelXue = viewModel.xue;
                    }
                    updateRegistration(8, viewModelXue);


                    if (viewModelXue != null) {
                        // read viewModel.xue.get()
                        viewModelXueGet = viewModelXue.get();
                    }
            }

            // 0x1a00 = 0x1000 + 0x800 + 0x200, the bit for viewModel.lian.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lian
                        viewModelLian = viewModel.lian;
                    }
                    updateRegistration(9, viewModelLian);


                    if (viewModelLian != null) {
                        // read viewModel.lian.get()
                        viewModelLianGet = viewModelLian.get();
                    }
            }

            // 0x1c00 = 0x1000 + 0x800 + 0x400, the bit for viewModel.shiVipIconVisible.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shiVipIconVisible
                        shiVipIconVisible = viewModel.shiVipIconVisible;
                    }
                    updateRegistration(10, shiVipIconVisible);


                    if (shiVipIconVisible != null) {
                        // read viewModel.shiVipIconVisible.get()
                        shiVipIconVisibleGet = shiVipIconVisible.get();
                    }
            }
        }
        // The click commands are plain fields with no registration, so this block runs only on bit
        // 0x800 or 0x1000. Reassigning a command on the live model takes effect only after
        // setViewModel or invalidateAll, and with a null model every command passed below is null.
        if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickDu
                    viewModelClickDu = viewModel.clickDu;
                    // read viewModel.clickTing
                    viewModelClickTing = viewModel.clickTing;
                    // read viewModel.clickShi
                    viewModelClickShi = viewModel.clickShi;
                    // read viewModel.teacherOpusClick
                    viewModelTeacherOpusClick = viewModel.teacherOpusClick;
                    // read viewModel.clickXue
                    viewModelClickXue = viewModel.clickXue;
                    // read viewModel.clickLian
                    viewModelClickLian = viewModel.clickLian;
                    // read viewModel.onBack
                    viewModelOnBack = viewModel.onBack;
                }

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivTeacherOpus, viewModelTeacherOpusClick, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlDu, viewModelClickDu, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlLian, viewModelClickLian, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlShi, viewModelClickShi, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlTing, viewModelClickTing, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rlXue, viewModelClickXue, false);
        }
        // The int goes straight to setVisibility, so View.INVISIBLE (4) or View.GONE (8) from the
        // model pass through unchanged.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.ivDuVip.setVisibility(duVipIconVisibleGet);
        }
        // One Boolean drives the VIP icon, the unnamed icon in slot 21 and the label, so all three
        // switch selection together.
        if ((dirtyFlags & 0x1801L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivDuVip, viewModelDuGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.mboundView21, viewModelDuGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvDu, viewModelDuGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivLianCk, viewModelLianGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivLianVip, viewModelLianGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvLian, viewModelLianGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.ivLianVip.setVisibility(tingVipIconVisibleGet);
            this.ivTingVip.setVisibility(tingVipIconVisibleGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivShiCk, viewModelShiGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivShiVip, viewModelShiGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvShi, viewModelShiGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.ivShiVip.setVisibility(shiVipIconVisibleGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivTingCk, viewModelTingGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivTingVip, viewModelTingGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvTing, viewModelTingGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivXueCk, viewModelXueGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.ivXueVip, viewModelXueGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvXue, viewModelXueGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.ivXueVip.setVisibility(xueVipIconVisibleGet);
        }
        // ceVipIconVisible sets the visibility of the slot 23 image, which the next block also
        // marks selected from viewModel.ce.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.mboundView23.setVisibility(ceVipIconVisibleGet);
        }
        // The last block; ce selection is applied to the two unnamed images in slots 23 and 24 and
        // to tvCe.
        if ((dirtyFlags & 0x1804L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.mboundView23, viewModelCeGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.mboundView24, viewModelCeGet);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.tvCe, viewModelCeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.du
        flag 1 (0x2L): viewModel.duVipIconVisible
        flag 2 (0x4L): viewModel.ce
        flag 3 (0x8L): viewModel.ting
        flag 4 (0x10L): viewModel.ceVipIconVisible
        flag 5 (0x20L): viewModel.shi
        flag 6 (0x40L): viewModel.xueVipIconVisible
        flag 7 (0x80L): viewModel.tingVipIconVisible
        flag 8 (0x100L): viewModel.xue
        flag 9 (0x200L): viewModel.lian
        flag 10 (0x400L): viewModel.shiVipIconVisible
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
