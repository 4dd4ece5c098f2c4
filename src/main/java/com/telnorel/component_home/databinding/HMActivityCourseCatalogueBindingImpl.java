/*
 * Keeps the course catalogue screen's views in step with a CourseCatalogueViewModel. Three
 * observable fields (right icon visibility, left icon visibility and book name) and three click
 * commands feed the views, and edits to the title text flow back into bookName. setViewModel,
 * invalidateAll and the per-field change handlers record what changed as bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits under the object's lock and
 * refreshes only the views whose bits are set. It also re-registers every observable it reads, so
 * later changes come back through onFieldChange under local ids 0, 1 and 2.
 */
package com.telnorel.component_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.binding.viewadapter.view.ViewAdapter;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.viewModel.CourseCatalogueViewModel;

/**
 * The layout has 17 view slots. Slots 0 to 6 are views set by expressions or passed to the
 * superclass (slot 2 is passed as the last view), and slots 7 to 16 are views found by id through
 * sViewsWithIds.
 */
public class HMActivityCourseCatalogueBindingImpl extends HMActivityCourseCatalogueBinding  {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, filling slots 7 to 16; these views
        // have no expressions and are only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.appBar, 10);
        sViewsWithIds.put(R.id.ivIcon, 11);
        sViewsWithIds.put(R.id.ivVip, 12);
        sViewsWithIds.put(R.id.llTab, 13);
        sViewsWithIds.put(R.id.tvCatalogue, 14);
        sViewsWithIds.put(R.id.tvIntroduction, 15);
        sViewsWithIds.put(R.id.line, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when tvTitle's text changes once the watcher from executeBindings is attached. It
        // copies the current text into viewModel.bookName and does nothing when the view model or
        // its bookName field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.bookName.get()
            //         is viewModel.bookName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // viewModel.bookName
            androidx.databinding.ObservableField<java.lang.String> viewModelBookName = null;
            // viewModel.bookName != null
            boolean viewModelBookNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CourseCatalogueViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBookName = viewModel.bookName;

                viewModelBookNameJavaLangObjectNull = (viewModelBookName) != (null);
                if (viewModelBookNameJavaLangObjectNull) {




                    viewModelBookName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 17-slot array before the private constructor reads it.
     */
    public HMActivityCourseCatalogueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HMActivityCourseCatalogueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration (local ids 0 to 2); the
        // rest passes the id-only views and slot 2 to the superclass.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Views in slots 0 to 6 are kept as fields for executeBindings, and each has its tag set
        // to null.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first full pass, which is also the pass that attaches the title's text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 alone is part of every mask tested in
                // executeBindings (0x19, 0x1a, 0x18, 0x1c, 0x10), so every view is refreshed, and
                // the initial all-ones value is replaced.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.CourseCatalogueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.CourseCatalogueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except 0x10, so the next pass re-reads all fields and
            // commands from the new model and re-registers the observables, but does not attach
            // the text watcher again.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding's viewModel property about the change, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration; any other id falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightIconVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLeftIconVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBookName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightIconVisible(androidx.databinding.ObservableInt ViewModelRightIconVisible, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty and returns true; any other
        // fieldId returns false and leaves the flags alone, and the two handlers below follow the
        // same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads to re-reading leftIconVisible and resetting mboundView4's visibility.
     */
    private boolean onChangeViewModelLeftIconVisible(androidx.databinding.ObservableInt ViewModelLeftIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to re-reading bookName and resetting tvTitle's text.
     */
    private boolean onChangeViewModelBookName(androidx.databinding.ObservableField<java.lang.String> ViewModelBookName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, changes that arrive during
            // this pass set new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand if the model or a field is null: 0 for visibility, which is
        // View.VISIBLE, and null for commands and text.
        int viewModelRightIconVisibleGet = 0;
        com.telnorel.component_home.viewModel.CourseCatalogueViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelRightIconVisible = null;
        BindingCommand viewModelClickCatalogue = null;
        int viewModelLeftIconVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelLeftIconVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBookName = null;
        java.lang.String viewModelBookNameGet = null;
        BindingCommand viewModelOnBack = null;
        BindingCommand viewModelClickIntroduction = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rightIconVisible
                        viewModelRightIconVisible = viewModel.rightIconVisible;
                    }
                    // Registration runs even with null, so that a listener on the previously read
                    // observable is dropped when the model or the field is replaced.
                    updateRegistration(0, viewModelRightIconVisible);


                    if (viewModelRightIconVisible != null) {
                        // read viewModel.rightIconVisible.get()
                        viewModelRightIconVisibleGet = viewModelRightIconVisible.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.leftIconVisible
                        viewModelLeftIconVisible = viewModel.leftIconVisible;
                    }
                    updateRegistration(1, viewModelLeftIconVisible);


                    if (viewModelLeftIconVisible != null) {
                        // read viewModel.leftIconVisible.get()
                        viewModelLeftIconVisibleGet = viewModelLeftIconVisible.get();
                    }
            }
            // Commands are not observable, so they are re-read only when the model itself changes
            // (0x8) or on a full pass (0x10).
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clickCatalogue
                        viewModelClickCatalogue = viewModel.clickCatalogue;
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                        // read viewModel.clickIntroduction
                        viewModelClickIntroduction = viewModel.clickIntroduction;
                    }
            }
            // Example: bookName changes, so its handler sets 0x4. 0x4 & 0x1c is nonzero, while 0x4
            // & 0x19, 0x4 & 0x1a and 0x4 & 0x18 are all 0, so only bookName is read and only
            // tvTitle's text is set.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookName
                        viewModelBookName = viewModel.bookName;
                    }
                    updateRegistration(2, viewModelBookName);


                    if (viewModelBookName != null) {
                        // read viewModel.bookName.get()
                        viewModelBookNameGet = viewModelBookName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The three header views get their click commands; null commands are passed when there
            // is no model.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBack, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelClickCatalogue, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelClickIntroduction, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The ObservableInt value is used directly as the visibility constant.
            this.mboundView4.setVisibility(viewModelLeftIconVisibleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView6.setVisibility(viewModelRightIconVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelBookNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on a full pass. Through it, edits to tvTitle reach
            // bookName via tvTitleandroidTextAttrChanged, while the three per-stage text callbacks
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightIconVisible
        flag 1 (0x2L): viewModel.leftIconVisible
        flag 2 (0x4L): viewModel.bookName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
