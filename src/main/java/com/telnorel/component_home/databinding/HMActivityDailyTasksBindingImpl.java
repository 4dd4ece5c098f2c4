/*
 * Binds the daily-tasks layout to a DailyTaskModel. It resolves the layout's views into a 42-slot
 * array, hands most of them to the parent as fields, and keeps four bound views of its own.
 * Setting a view model, or a change in one of the model's four observable string fields, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the object lock and refreshes only the texts and click commands whose masks match. tvSignDayNum
 * and tvVipTips are bound both ways, so text changes in them are written back into the model's day
 * and vipTips fields, which marks those bits dirty again.
 */
package com.telnorel.component_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMActivityDailyTasksBindingImpl extends HMActivityDailyTasksBinding  {

    /**
     * No included layouts are mapped, so mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view to a fixed slot in the bindings array, covering slots 8 to 41. Slots
     * 0 to 7 are not listed here; mapBindings fills them with the root and the views whose tags
     * the constructor later clears. The array size of 42 passed in the constructor must therefore
     * exceed the highest slot used.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nf_root, 8);
        sViewsWithIds.put(R.id.tvAppell, 9);
        sViewsWithIds.put(R.id.shimmer_view_container, 10);
        sViewsWithIds.put(R.id.rlAva, 11);
        sViewsWithIds.put(R.id.ivAva, 12);
        sViewsWithIds.put(R.id.vipAva, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.llVip, 15);
        sViewsWithIds.put(R.id.tvLevel, 16);
        sViewsWithIds.put(R.id.llPb, 17);
        sViewsWithIds.put(R.id.pb, 18);
        sViewsWithIds.put(R.id.tvNum, 19);
        sViewsWithIds.put(R.id.cvSign, 20);
        sViewsWithIds.put(R.id.tvTitleSign, 21);
        sViewsWithIds.put(R.id.tvTitleTips, 22);
        sViewsWithIds.put(R.id.llWeek, 23);
        sViewsWithIds.put(R.id.llSignTips, 24);
        sViewsWithIds.put(R.id.tvSignTips, 25);
        sViewsWithIds.put(R.id.tvSignDay, 26);
        sViewsWithIds.put(R.id.ivBg, 27);
        sViewsWithIds.put(R.id.ivSign01, 28);
        sViewsWithIds.put(R.id.ivSign02, 29);
        sViewsWithIds.put(R.id.ivSign03, 30);
        sViewsWithIds.put(R.id.ivSign04, 31);
        sViewsWithIds.put(R.id.ivSign05, 32);
        sViewsWithIds.put(R.id.ivSign06, 33);
        sViewsWithIds.put(R.id.ivSign07, 34);
        sViewsWithIds.put(R.id.cvNovice, 35);
        sViewsWithIds.put(R.id.rvNovice, 36);
        sViewsWithIds.put(R.id.cvTask, 37);
        sViewsWithIds.put(R.id.rvTask, 38);
        sViewsWithIds.put(R.id.rlHeader, 39);
        sViewsWithIds.put(R.id.tv_register, 40);
        sViewsWithIds.put(R.id.line, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These bound views are held only here, not by the parent. mboundView3 and mboundView7 receive
     * click commands, and mboundView5 shows the newbie-task text.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvSignDayNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of tvSignDayNum at the moment it changes and stores it in
        // whatever model mViewModel holds then. If the model or its day field is null, the text is
        // dropped, and nothing is written until a model with a non-null field is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.day
            //         is viewModel.day.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSignDayNum);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.day
            androidx.databinding.ObservableField<java.lang.String> viewModelSignDay = null;
            // viewModel
            com.telnorel.component_home.viewModel.DailyTaskModel viewModel = mViewModel;
            // viewModel.day.set((java.lang.String) callbackArg_0)
            boolean viewModelSignDayJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignDay = viewModel.day;

                viewModelSignDayJavaLangObjectNull = (viewModelSignDay) != (null);
                if (viewModelSignDayJavaLangObjectNull) {




                    // When the field notifies its listeners, the call lands in
                    // onChangeViewModelDay and marks bit 0x2, so the next pass pushes the stored
                    // string back into tvSignDayNum.
                    viewModelSignDay.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvVipTipsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the day listener, but it copies tvVipTips' text into
        // viewModel.vipTips, with the same silent skip when the model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.vipTips
            //         is viewModel.vipTips.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvVipTips);
            // viewModel.vipTips.set((java.lang.String) callbackArg_0)
            boolean viewModelVipTipsJavaLangObjectNull = false;
            // viewModel.vipTips
            androidx.databinding.ObservableField<java.lang.String> viewModelVipTips = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telnorel.component_home.viewModel.DailyTaskModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVipTips = viewModel.vipTips;

                viewModelVipTipsJavaLangObjectNull = (viewModelVipTips) != (null);
                if (viewModelVipTipsJavaLangObjectNull) {




                    viewModelVipTips.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Resolves the root's views into a 42-element array, using sViewsWithIds for the id-only
     * views. It then delegates to the private constructor that unpacks the array.
     */
    public HMActivityDailyTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private HMActivityDailyTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves one local observable id per model field (0 to 3), matching the ids
        // used by onFieldChange and updateRegistration. The views that follow are cast from their
        // fixed slots and stored by the parent as public fields.
        super(bindingComponent, root, 4
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[35]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[20]
            , (cn.enjoytoday.shadow.ShadowLayout) bindings[37]
            , (com.example.baselibrary.widget.RoundImageView) bindings[12]
            , (com.example.baselibrary.widget.RoundImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.view.View) bindings[41]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.telnorel.commonlibrary.widget.ShimmerLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is reset to null after its slot is read, because the tag served
        // only to locate it. setRootTag then tags the root so this binding can be found from it.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDailyTips.setTag(null);
        this.tvSignDayNum.setTag(null);
        this.tvVip.setTag(null);
        this.tvVipTips.setTag(null);
        setRootTag(root);
        // Run last, once every view field is assigned, so the first full binding pass sees
        // complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone satisfies every mask tested in
                // executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38, 0x30 and 0x20). It is also the
                // only bit that attaches the two text watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is outstanding, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so callers can tell the
     * variable does not belong to this layout. A non-null value of the wrong type makes the cast
     * throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.DailyTaskModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.DailyTaskModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 matches every mask except the bare 0x20 check. A new model therefore
            // re-reads and re-registers all four fields and resets the click commands, while the
            // text watchers stay as attached.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding itself that its viewModel property changed, separately
        // from the rebind requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here must match the ids passed to updateRegistration in executeBindings.
        // An unknown id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewbieTask((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVipTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEverydayTask((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewbieTask(androidx.databinding.ObservableField<java.lang.String> ViewModelNewbieTask, int fieldId) {
        // Only a whole-object notification marks the text dirty. Any other field id returns false,
        // so the caller skips the rebind. The three handlers below follow the same rule for their
        // own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDay(androidx.databinding.ObservableField<java.lang.String> ViewModelDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipTips(androidx.databinding.ObservableField<java.lang.String> ViewModelVipTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEverydayTask(androidx.databinding.ObservableField<java.lang.String> ViewModelEverydayTask, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means changes that arrive during the
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewbieTaskGet = null;
        com.telnorel.component_home.viewModel.DailyTaskModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickRule = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEverydayTask = null;
        java.lang.String viewModelDayGet = null;
        java.lang.String viewModelEverydayTaskGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVipTips = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickGoVip = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDay = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNewbieTask = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        java.lang.String viewModelVipTipsGet = null;

        // 0x3f is the union of all six bits, so this block runs whenever anything is dirty. Each
        // inner mask pairs one field's bit with 0x10 and 0x20. For example, a change to day alone
        // (0x2) matches only 0x3f and 0x32, so only the day text is read and set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newbieTask
                        viewModelNewbieTask = viewModel.newbieTask;
                    }
                    // Runs even when the field is null, so replacing the model moves the listener
                    // for id 0 to the new model's field, or drops it when there is none.
                    updateRegistration(0, viewModelNewbieTask);


                    // A null field leaves viewModelNewbieTaskGet null, and that null is what is
                    // later passed to setText for mboundView5.
                    if (viewModelNewbieTask != null) {
                        // read viewModel.newbieTask.get()
                        viewModelNewbieTaskGet = viewModelNewbieTask.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.day
                        viewModelDay = viewModel.day;
                    }
                    updateRegistration(1, viewModelDay);


                    if (viewModelDay != null) {
                        // read viewModel.day.get()
                        viewModelDayGet = viewModelDay.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vipTips
                        viewModelVipTips = viewModel.vipTips;
                    }
                    updateRegistration(2, viewModelVipTips);


                    if (viewModelVipTips != null) {
                        // read viewModel.vipTips.get()
                        viewModelVipTipsGet = viewModelVipTips.get();
                    }
            }
            // The three commands are plain fields, not observables. They are re-read only when the
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickGoVip
                        viewModelClickGoVip = viewModel.clickGoVip;
                        // read viewModel.clickRule
                        viewModelClickRule = viewModel.clickRule;
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.everydayTask
                        viewModelEverydayTask = viewModel.everydayTask;
                    }
                    updateRegistration(3, viewModelEverydayTask);


                    if (viewModelEverydayTask != null) {
                        // read viewModel.everydayTask.get()
                        viewModelEverydayTaskGet = viewModelEverydayTask.get();
                    }
            }
        }
        // mboundView3 gets clickRule, mboundView7 gets onBack and tvVip gets clickGoVip. With no
        // model, all three receive null commands.
        if ((dirtyFlags & 0x30L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelClickRule, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvVip, viewModelClickGoVip, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNewbieTaskGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDailyTips, viewModelEverydayTaskGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignDayNum, viewModelDayGet);
        }
        // Only bit 0x20 attaches the two-way watchers, so they are installed on the first pass and
        // after invalidateAll, never on a plain model or field change. Because the listeners read
        // mViewModel at change time, they follow a new model without being reattached.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSignDayNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSignDayNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvVipTips, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvVipTipsandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipTips, viewModelVipTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newbieTask
        flag 1 (0x2L): viewModel.day
        flag 2 (0x4L): viewModel.vipTips
        flag 3 (0x8L): viewModel.everydayTask
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
