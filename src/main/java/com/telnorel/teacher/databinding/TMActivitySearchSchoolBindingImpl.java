/*
 * Binds a search screen's layout to a SearchSchoolViewModel. It locates the layout's views once in
 * the constructor, pushes view-model values into them, and for the EditText also pushes typed text
 * back. State lives in mDirtyFlags, a bit set in which 0x1 means viewModel.search changed, 0x2
 * means a new view model was set and 0x4 means a full refresh. setViewModel, onFieldChange and
 * invalidateAll only set bits and ask for a rebind. executeBindings later reads and clears the
 * bits and updates just the views that depend on them. Typed text returns through
 * etandroidTextAttrChanged, which writes into viewModel.search, and that write sets bit 0x1 again.
 */
package com.telnorel.teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;

public class TMActivitySearchSchoolBindingImpl extends TMActivitySearchSchoolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout pulls in no other binding layouts.
        sIncludes = null;
        // Maps ids of views that have an id but no binding expression to their slot in the
        // bindings array; slots 0 to 5 are left for the root and the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.ivNotFound, 8);
        sViewsWithIds.put(R.id.llTip, 9);
        sViewsWithIds.put(R.id.tvTips, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.tv3, 12);
        sViewsWithIds.put(R.id.v_space, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public TMActivitySearchSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 given to mapBindings must cover the highest slot used, 15 for recyclerView, or
        // that lookup would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TMActivitySearchSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may watch; only slot 0, for
        // viewModel.search, is used.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (com.telnorel.commonlibrary.widget.UnderLineTextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that mapBindings used to find the views carrying expressions; views
        // listed in sViewsWithIds are found by id instead.
        this.et.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tv2.setTag(null);
        this.tvRegister.setTag(null);
        // Ties the root view to this binding so the binding can be looked up again from that view.
        setRootTag(root);
        // Queues the first full pass, which is also the only time the EditText watcher is
        // installed (bit 0x4).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes every mask tested in
                // executeBindings (0x7, 0x4 and 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while executeBindings was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.teacher.viewModel.SearchSchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.teacher.viewModel.SearchSchoolViewModel ViewModel) {
        // Stores the model before setting bit 0x2, so the pass that follows reads the new model's
        // search field and commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings, so several changes in a row fold into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the viewModel.search field registered in executeBindings; every other
                // slot is ignored and returns false.
                return onChangeViewModelSearch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearch(androidx.databinding.ObservableField<java.lang.String> ViewModelSearch, int fieldId) {
        // Only the whole-object change that ObservableField reports from set() marks bit 0x1;
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags inside the lock, so a change that lands during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchGet = null;
        com.telnorel.teacher.viewModel.SearchSchoolViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearch = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBackOnBackCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelSearchDataSearchCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClearInputClearInputCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickPhoneClickPhoneCommand = null;

        // Example: after construction and setViewModel the flags are 0x4 | 0x2 = 0x6, so this
        // block and every update below run; a later search.set gives only 0x1, so the text is
        // refreshed and the 0x4 and 0x6 blocks are skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model every local stays null, and null is what reaches the adapters
                // below.
                if (ViewModel != null) {
                    // read viewModel.search
                    viewModelSearch = ViewModel.search;
                    // read viewModel.onBack
                    viewModelOnBackOnBackCommand = ViewModel.onBack;
                    // read viewModel.searchData
                    viewModelSearchDataSearchCommand = ViewModel.searchData;
                    // read viewModel.clearInput
                    viewModelClearInputClearInputCommand = ViewModel.clearInput;
                    // read viewModel.clickPhone
                    viewModelClickPhoneClickPhoneCommand = ViewModel.clickPhone;
                }
                // Moves the slot 0 listener onto the current search field, so onFieldChange hears
                // set() calls on this field rather than on one from an earlier view model.
                updateRegistration(0, viewModelSearch);


                if (viewModelSearch != null) {
                    // read viewModel.search.get()
                    viewModelSearchGet = viewModelSearch.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, since the text depends on the view model, on its search field and
            // on a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, viewModelSearchGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on a full refresh, so the inverse listener is attached once rather than on
            // every text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etandroidTextAttrChanged);
        }
        // 0x6 leaves out 0x1: new search text does not change the click commands, which depend
        // only on which view model is set.
        if ((dirtyFlags & 0x6L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBackOnBackCommand, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelClearInputClearInputCommand, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tv2, viewModelClickPhoneClickPhoneCommand, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRegister, viewModelSearchDataSearchCommand, false);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes and copies that text into viewModel.search, doing
        // nothing if the view model or its search field is null; the set() then marks bit 0x1 and
        // a pass follows.
        @Override
        public void onChange() {
            // Inverse of viewModel.search.get()
            //         is viewModel.search.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // localize variables for thread safety
            // viewModel.search
            androidx.databinding.ObservableField<java.lang.String> viewModelSearch = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.search != null
            boolean viewModelSearchJavaLangObjectNull = false;
            // viewModel
            com.telnorel.teacher.viewModel.SearchSchoolViewModel ViewModel = mViewModel;



            // Works on the local copy of mViewModel taken above, so a setViewModel on another
            // thread cannot swap it between this check and the read of search.
            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearch = ViewModel.search;

                viewModelSearchJavaLangObjectNull = (viewModelSearch) != (null);
                if (viewModelSearchJavaLangObjectNull) {




                    viewModelSearch.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
