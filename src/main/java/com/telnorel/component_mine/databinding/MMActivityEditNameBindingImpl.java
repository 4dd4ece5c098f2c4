/*
 * Drives layout m_m_activity_edit_name from an EditNameViewModel. Its construction and dirty-bit
 * scheme are the same as for the child-info binding: 0x1 for the observed input field, 0x2 for a
 * new model and 0x4 for full invalidation. executeBindings first sets the onBack and save commands
 * on btnLeft and tvConfirm, then writes the input text into etInput, and installs the text watcher
 * only on a full invalidation. Typing in etInput is copied back into viewModel.input through
 * etInputandroidTextAttrChanged, which makes the input field two-way.
 */
package com.telnorel.component_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;

public class MMActivityEditNameBindingImpl extends MMActivityEditNameBinding {

    /**
     * The layout includes no other layouts, so there are none to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the id-only views slots 4 to 8. Slots 0 to 3 are the root and the three views with
     * binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 4);
        sViewsWithIds.put(R.id.ll_left, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.ll_input, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MMActivityEditNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: four tagged views plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MMActivityEditNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slot count is 1, for viewModel.input. Slot mapping: 1 to btnLeft, 2 to
        // etInput, 7 to line, 4 to llHeader, 8 to llInput, 5 to llLeft, 3 to tvConfirm and 6 to
        // tvTitle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the tags left by mapping from every view that carries an expression, including
        // the root at slot 0.
        this.btnLeft.setTag(null);
        this.etInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x4, which makes the first executeBindings run
        // every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit here is enough, because 0x4 matches the 0x7, 0x6 and 0x4 checks alike.
                mDirtyFlags = 0x4L;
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
        // Any other variable id is rejected with false and leaves the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_mine.viewmodel.EditNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_mine.viewmodel.EditNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock that executeBindings also takes, so a pass running at the same
            // time cannot lose this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds viewModel.input, registered in executeBindings.
                return onChangeViewModelInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInput(androidx.databinding.ObservableField<java.lang.String> ViewModelInput, int fieldId) {
        // ObservableField.set notifies with BR._all. Narrower field ids fall through and trigger
        // no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means a change made during the pass is kept
            // for the following pass.
            mDirtyFlags = 0;
        }
        com.telnorel.component_mine.viewmodel.EditNameViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInput = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelSave = null;
        java.lang.String viewModelInputJavaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.input
                    viewModelInput = viewModel.input;
                }
                // Re-points slot 0's listener at the current input field. If the model was
                // swapped, the old field stops triggering rebinds.
                updateRegistration(0, viewModelInput);


                if (viewModelInput != null) {
                    // read viewModel.input.get()
                    viewModelInputJavaLangObjectNull = viewModelInput.get();
                }


                // Example: flags 0x1 (input changed) give 0x1 & 0x6 = 0, so the commands are not
                // reread and the click handlers stay as they were.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onBack
                            viewModelOnBack = viewModel.onBack;
                            // read viewModel.save
                            viewModelSave = viewModel.save;
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnLeft, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvConfirm, viewModelSave, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every kind of change rewrites the text. A null model or field sets null text on
            // etInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, viewModelInputJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only when bit 0x4 is set. Setting a new model does not reinstall it, and
            // the listener itself reads mViewModel at call time.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies etInput's current text into viewModel.input when both exist. The resulting field
        // change schedules a rebind that writes the same text back, which the adapter's setText
        // skips when nothing differs.
        @Override
        public void onChange() {
            // Inverse of viewModel.input.get()
            //         is viewModel.input.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telnorel.component_mine.viewmodel.EditNameViewModel viewModel = mViewModel;
            // viewModel.input != null
            boolean viewModelInputJavaLangObjectNull = false;
            // viewModel.input
            androidx.databinding.ObservableField<java.lang.String> viewModelInput = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInput = viewModel.input;

                viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
                if (viewModelInputJavaLangObjectNull) {




                    viewModelInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.input
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
