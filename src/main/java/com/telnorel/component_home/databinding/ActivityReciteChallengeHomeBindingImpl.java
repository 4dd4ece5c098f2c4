/*
 * Concrete binding for the recite-challenge home screen: it maps the inflated tree into fields,
 * then keeps three views in step with the view model. The title follows viewModel.activitiesName,
 * tvRankTag follows viewModel.rankTag, and a click on llLeft runs viewModel.onBack. Changes are
 * recorded as bits in mDirtyFlags: one bit for each observable field, one for the view model and
 * one for a full invalidation. requestRebind schedules executeBindings, which clears the bits and
 * updates only the views whose mask overlaps them.
 */
package com.telnorel.component_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class ActivityReciteChallengeHomeBindingImpl extends ActivityReciteChallengeHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by resource id fill slots 4 to 20 of the bindings array; slots 0 to 3
        // (root, llLeft, tvTitle, tvRankTag) are absent here because they carry binding
        // expressions and are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 4);
        sViewsWithIds.put(R.id.btn_left, 5);
        sViewsWithIds.put(R.id.rcvLevel, 6);
        sViewsWithIds.put(R.id.rcvNotice, 7);
        sViewsWithIds.put(R.id.cslUser, 8);
        sViewsWithIds.put(R.id.shimmer_view_container, 9);
        sViewsWithIds.put(R.id.rlAva, 10);
        sViewsWithIds.put(R.id.ivHeaderImage, 11);
        sViewsWithIds.put(R.id.vipAva, 12);
        sViewsWithIds.put(R.id.tvNickName, 13);
        sViewsWithIds.put(R.id.ivRank, 14);
        sViewsWithIds.put(R.id.cslRankTop, 15);
        sViewsWithIds.put(R.id.tvRankTop, 16);
        sViewsWithIds.put(R.id.cslCertificate, 17);
        sViewsWithIds.put(R.id.ignore01, 18);
        sViewsWithIds.put(R.id.cslBgm, 19);
        sViewsWithIds.put(R.id.llRules, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReciteChallengeHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns 21 slots, indexes 0 to 20, matching the
        // highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityReciteChallengeHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves listener slots 0 and 1, the ids used for
        // activitiesName and rankTag in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.telnorel.commonlibrary.widget.ShimmerLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then tags
        // the root with this binding.
        this.llLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRankTag.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all three bound views even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any pending bits; 0x8 belongs to every mask tested in
                // executeBindings, so all bound views refresh.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel variable is handled; any other id returns false so the caller can
        // tell it was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.challenge.ReciteChallengeHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.challenge.ReciteChallengeHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so replacing the view model refreshes the title, the
            // rank tag and the click handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Ids 0 and 1 are the slots given to updateRegistration for activitiesName and
                // rankTag; any other id is ignored.
                return onChangeViewModelActivitiesName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRankTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActivitiesName(androidx.databinding.ObservableField<java.lang.String> ViewModelActivitiesName, int fieldId) {
        // Only a whole-object notification (BR._all, which ObservableField sends when its value is
        // set) marks bit 0x1; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRankTag(androidx.databinding.ObservableField<java.lang.String> ViewModelRankTag, int fieldId) {
        // Same rule as for activitiesName, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingObservableFieldGetZero = null;
        java.lang.String androidxDatabindingObservableFieldGetOne = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelActivitiesName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRankTag = null;
        com.telnorel.component_home.viewModel.challenge.ReciteChallengeHomeViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers 0x1, 0x4 and 0x8; for example, flags 0x2 from a rankTag change give
            // 0x2 & 0xd = 0, so the title is neither re-read nor reset.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activitiesName
                        viewModelActivitiesName = viewModel.activitiesName;
                    }
                    // Moves listener slot 0 to the current field, or drops the old registration
                    // when the field is null, so a replaced view model's field no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelActivitiesName);

                    // With a null view model or field the string stays null and is still passed
                    // through UiUtils.cutString with 14 and "..." before reaching tvTitle.
                    if (viewModelActivitiesName != null) {
                        androidxDatabindingObservableFieldGetZero = viewModelActivitiesName.get();
                    }
                    // read UiUtils.cutString(viewModel.activitiesName.get(), 14, "...")
                    androidxDatabindingObservableFieldGetZero = com.telnorel.commonlibrary.utils.UiUtils.cutString(androidxDatabindingObservableFieldGetZero, 14, "...");
            }
            // Mask 0xe covers 0x2, 0x4 and 0x8, so a change to activitiesName alone (0x1) leaves
            // the rank tag untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rankTag
                        viewModelRankTag = viewModel.rankTag;
                    }
                    updateRegistration(1, viewModelRankTag);

                    if (viewModelRankTag != null) {
                        androidxDatabindingObservableFieldGetOne = viewModelRankTag.get();
                    }
            }
            // onBack is a plain field with no listener, so it is re-read only when the view model
            // is replaced or everything is invalidated (mask 0xc).
            if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onBack
                            viewModelOnBack = viewModel.onBack;
                        }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llLeft, viewModelOnBack, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The rank tag text is set as read, without the cutString step applied to the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRankTag, androidxDatabindingObservableFieldGetOne);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidxDatabindingObservableFieldGetZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.activitiesName
        flag 1 (0x2L): viewModel.rankTag
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
