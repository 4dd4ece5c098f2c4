/*
 * Connects one inflated layout to a SelectHomeworkResViewModel by pushing click commands,
 * visibility and selected state from the view model into its views. setViewModel, invalidateAll,
 * or a change in one of four observables sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the mask under the lock and updates only the views whose
 * bits are set. The observables are (re)registered inside executeBindings through
 * updateRegistration. The slot ids 0 to 3 used there are the same ones onFieldChange switches on,
 * so the two methods must stay in step.
 */
package com.telnorel.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.baselibrary.binding.viewadapter.view.ViewAdapter;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;

public class TMActivitySelectHomeworkResBindingImpl extends TMActivitySelectHomeworkResBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, so mapBindings can place views that carry
        // an id. For example, layout_top lands in slot 10, which the private constructor casts to
        // RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 10);
        sViewsWithIds.put(R.id.ll_left, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.llTab, 15);
        sViewsWithIds.put(R.id.vView, 16);
        sViewsWithIds.put(R.id.frameLayout, 17);
    }
    /**
     * Bound views the base class exposes no field for are kept here, filled from slots 0, 3, 4, 6
     * and 7 of the bindings array.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;

    public TMActivitySelectHomeworkResBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, slots 0 to 17, covering every index the private
        // constructor reads; a larger slot number in sViewsWithIds would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TMActivitySelectHomeworkResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observer slots, one for each observable registered in
        // executeBindings with ids 0 to 3. The view arguments must follow the base-class
        // constructor's parameter order exactly.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[16]
            );
        // Clears the tag mapBindings used to locate this view, so the view's tag is free again
        // after binding.
        this.btnLeft.setTag(null);
        this.ivGrade.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvGrade.setTag(null);
        this.tvPubRes.setTag(null);
        this.tvPublish.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 (flag 5) is contained in every mask executeBindings tests: 0x3f, 0x30,
                // 0x31, 0x32, 0x34 and 0x38. Setting it alone therefore makes every value be
                // re-read and re-applied, so overwriting the pending bits instead of OR-ing loses
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work even before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel is rejected, and the false return tells the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.teacher.viewModel.SelectHomeworkResViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.teacher.viewModel.SelectHomeworkResViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also part of every block mask in executeBindings, so a new view model
            // re-reads all values and moves all four registrations to the new observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 tab2Visibility, 1 pub, 2 cus, 3
        // tab1Visibility; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTab2Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelPub((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTab1Visibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTab2Visibility(androidx.databinding.ObservableInt ViewModelTab2Visibility, int fieldId) {
        // Only a whole-object change counts; returning true tells the base class to schedule a
        // rebind for the bit just set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for pub, marking bit 0x2, which only the 0x32 blocks of executeBindings react
     * to.
     */
    private boolean onChangeViewModelPub(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for cus, marking bit 0x4, picked up only by the 0x34 blocks.
     */
    private boolean onChangeViewModelCus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for tab1Visibility, marking bit 0x8, picked up only by the 0x38 blocks.
     */
    private boolean onChangeViewModelTab1Visibility(androidx.databinding.ObservableInt ViewModelTab1Visibility, int fieldId) {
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.teacher.viewModel.SelectHomeworkResViewModel viewModel = mViewModel;
        int viewModelTab2VisibilityGet = 0;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnSelectCustom = null;
        java.lang.Boolean viewModelPubGet = null;
        java.lang.Boolean viewModelCusGet = null;
        int viewModelTab1VisibilityGet = 0;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnSelectPublic = null;
        androidx.databinding.ObservableInt viewModelTab2Visibility = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPub = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCus = null;
        androidx.databinding.ObservableInt viewModelTab1Visibility = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnClickPlatformRes = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnClickCustomRes = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;

        // 0x3f covers all six flags; with none set, no view-model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is tab2Visibility (0x1), the view model (0x10) and full invalidation (0x20).
            // For example, a change to tab2Visibility alone gives dirtyFlags 0x1: this block and
            // the ivGrade update run, and the other blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tab2Visibility
                        viewModelTab2Visibility = viewModel.tab2Visibility;
                    }
                    // Registering the current observable, possibly null, in slot 0 replaces
                    // whatever observable that slot held, so a swapped view model stops feeding
                    // the old one's changes.
                    updateRegistration(0, viewModelTab2Visibility);


                    // With no view model or no observable, the value stays 0, which is
                    // View.VISIBLE.
                    if (viewModelTab2Visibility != null) {
                        // read viewModel.tab2Visibility.get()
                        viewModelTab2VisibilityGet = viewModelTab2Visibility.get();
                    }
            }
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSelectCustom
                        viewModelOnSelectCustom = viewModel.onSelectCustom;
                        // read viewModel.onSelectPublic
                        viewModelOnSelectPublic = viewModel.onSelectPublic;
                        // read viewModel.onClickPlatformRes
                        viewModelOnClickPlatformRes = viewModel.onClickPlatformRes;
                        // read viewModel.onClickCustomRes
                        viewModelOnClickCustomRes = viewModel.onClickCustomRes;
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pub
                        viewModelPub = viewModel.pub;
                    }
                    updateRegistration(1, viewModelPub);


                    // If pub or the view model is absent, viewModelPubGet stays null and is passed
                    // on as null.
                    if (viewModelPub != null) {
                        // read viewModel.pub.get()
                        viewModelPubGet = viewModelPub.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cus
                        viewModelCus = viewModel.cus;
                    }
                    updateRegistration(2, viewModelCus);


                    if (viewModelCus != null) {
                        // read viewModel.cus.get()
                        viewModelCusGet = viewModelCus.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tab1Visibility
                        viewModelTab1Visibility = viewModel.tab1Visibility;
                    }
                    updateRegistration(3, viewModelTab1Visibility);


                    if (viewModelTab1Visibility != null) {
                        // read viewModel.tab1Visibility.get()
                        viewModelTab1VisibilityGet = viewModelTab1Visibility.get();
                    }
            }
        }
        // Re-attaches all five click handlers whenever the command set may have changed; a null
        // view model passes null commands.
        if ((dirtyFlags & 0x30L) != 0) {

            ViewAdapter.onClickCommand(this.btnLeft, viewModelOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelOnClickCustomRes, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelOnSelectPublic, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelOnSelectCustom, false);
            ViewAdapter.onClickCommand(this.tvPubRes, viewModelOnClickPlatformRes, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // ivGrade follows tab2Visibility, while mboundView6 below follows tab1Visibility.
            this.ivGrade.setVisibility(viewModelTab2VisibilityGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView6.setVisibility(viewModelTab1VisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // tvGrade's selected state follows cus, and tvPublish's below follows pub.
            ViewAdapter.isSelected(this.tvGrade, viewModelCusGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewAdapter.isSelected(this.tvPublish, viewModelPubGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tab2Visibility
        flag 1 (0x2L): viewModel.pub
        flag 2 (0x4L): viewModel.cus
        flag 3 (0x8L): viewModel.tab1Visibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
