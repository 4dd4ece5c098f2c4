/*
 * Keeps a search screen's views in step with a SearchViewModel: the text of `et` is bound both
 * ways to `viewModel.search`, and four views get click commands from the model. Changes are
 * tracked as bits in `mDirtyFlags`: 0x1 means the search field's value changed, 0x2 means the
 * model was replaced, and 0x4 means a full refresh. `setViewModel`, `onFieldChange` and
 * `invalidateAll` set bits and call `requestRebind`, which leads to `executeBindings`. That method
 * takes and clears the bits, reads the model, and pushes values into the views. Text the user
 * types flows the other way through `etTextAttrChanged`.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

public class HMActivitySearchBindingImpl extends HMActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the 20-entry bindings array, from slot 6 to slot 19. Slots 0
        // to 5 are not listed here; they are the views this class binds expressions to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 6);
        sViewsWithIds.put(R.id.llDef, 7);
        sViewsWithIds.put(R.id.llHistory, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.llContent, 10);
        sViewsWithIds.put(R.id.rvHistory, 11);
        sViewsWithIds.put(R.id.ivNotFound, 12);
        sViewsWithIds.put(R.id.tvTips, 13);
        sViewsWithIds.put(R.id.llHot, 14);
        sViewsWithIds.put(R.id.rvHot, 15);
        sViewsWithIds.put(R.id.llData, 16);
        sViewsWithIds.put(R.id.tvRsTitle, 17);
        sViewsWithIds.put(R.id.refreshLayout, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.ImageView ivClear;
    // Inverse Binding Event Handlers
    private InverseBindingListener etTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         is viewModel.search.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(et);
            // localize variables for thread safety
            // viewModel
            com.telnorel.component_home.viewModel.SearchViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.search
            androidx.databinding.ObservableField<java.lang.String> viewModelSearch = null;
            // viewModel.search != null
            boolean viewModelSearchJavaLangObjectNull = false;


            // If there is no model yet, or its `search` field is null, the typed text is dropped
            // and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearch = viewModel.search;

                viewModelSearchJavaLangObjectNull = (viewModelSearch) != (null);
                if (viewModelSearchJavaLangObjectNull) {




                    // Setting the field notifies this binding, because `executeBindings`
                    // registered `search` as local field 0. That sets flag 0x1 and schedules a
                    // pass that writes the same text back. `TextViewBindingAdapter.setText`
                    // compares it with the current text and leaves an unchanged value alone, so
                    // the cursor is not reset.
                    viewModelSearch.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with all bits set, but the constructor's `invalidateAll` replaces this with 0x4
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public HMActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, indices 0 to 19, which covers every slot used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HMActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches; only `viewModel.search`
        // is watched, at id 0. The array entries must follow the order of the parameters of the
        // superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.telnorel.commonlibrary.widget.refreshlayout.AppSmartRefreshLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags on the bound views removes the binding markers that `mapBindings` used
        // to find them.
        this.et.setTag(null);
        this.ivDel.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivClear = (android.widget.ImageView) bindings[3];
        this.ivClear.setTag(null);
        this.tvRegister.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, yet every mask in `executeBindings` includes it. For example,
                // 0x4 & 0x7 and 0x4 & 0x6 are both non-zero, so the text, the watcher and the
                // click commands are all applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only `BR.viewModel` is accepted; any other id returns false to tell the caller the
        // variable is not in this layout. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads the commands and the `search` field, but it does not reinstall the
            // text watcher, which only bit 0x4 does.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of the bindable `viewModel` property on this binding hear about the new
        // model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the slot passed to `updateRegistration(0, ...)`; any other id returns false, and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearch((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearch(androidx.databinding.ObservableField<java.lang.String> ViewModelSearch, int fieldId) {
        // `ObservableField.set` reports its change as `BR._all`, so that is the only id that marks
        // the text dirty. Other ids return false.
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
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change made during
            // this pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.clearHistory
        com.example.baselibrary.binding.command.BindingCommand viewModelClearHistory = null;
        // viewModel
        com.telnorel.component_home.viewModel.SearchViewModel viewModel = mViewModel;
        // viewModel.onSearch
        com.example.baselibrary.binding.command.BindingCommand viewModelOnSearch = null;
        // viewModel.onBack
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        // viewModel.clearInput
        com.example.baselibrary.binding.command.BindingCommand viewModelClearInput = null;
        // viewModel.search
        androidx.databinding.ObservableField<java.lang.String> viewModelSearch = null;
        // viewModel.search.get()
        java.lang.String viewModelSearchGet = null;

        // Any of the three bits re-reads `search`. When only 0x1 is set, the 0x6 check below fails
        // and the commands are neither read nor applied.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clearHistory
                            viewModelClearHistory = viewModel.clearHistory;
                            // read viewModel.onSearch
                            viewModelOnSearch = viewModel.onSearch;
                            // read viewModel.onBack
                            viewModelOnBack = viewModel.onBack;
                            // read viewModel.clearInput
                            viewModelClearInput = viewModel.clearInput;
                        }
                }

                if (viewModel != null) {
                    // read viewModel.search
                    viewModelSearch = viewModel.search;
                }
                // Moves the listener for slot 0 from the previously watched field to this one;
                // when the value is null, the old listener is only removed.
                updateRegistration(0, viewModelSearch);


                if (viewModelSearch != null) {
                    // read viewModel.search.get()
                    viewModelSearchGet = viewModelSearch.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when the model or its `search` field is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, viewModelSearchGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is installed only on a full refresh (bit 0x4), which in practice is the
            // first pass after construction.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on 0x2 or 0x4. Each command is null when there is no model. `ivDel` triggers
            // clearHistory, `ivBack` triggers onBack, `ivClear` triggers clearInput and
            // `tvRegister` triggers onSearch.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivDel, viewModelClearHistory, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivClear, viewModelClearInput, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRegister, viewModelOnSearch, false);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.search
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
