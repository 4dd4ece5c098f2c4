/*
 * Drives layout m_m_activity_edit_child_info from an EditChildInfoViewModel. The constructor
 * collects eight views into an array, clears their binding tags and calls invalidateAll, so the
 * first pass writes every value. Later changes come from setViewModel (bit 0x2), from the observed
 * nickName field (bit 0x1) or from invalidateAll (bit 0x4). Each one ORs its bit into mDirtyFlags,
 * and the next pass of executeBindings clears the flags and pushes the nickName text and three
 * click commands to the views. Text edited in ivName flows back into viewModel.nickName through
 * ivNameandroidTextAttrChanged.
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

public class MMActivityEditChildInfoBindingImpl extends MMActivityEditChildInfoBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to array slots 5 to 7. Slots
     * 0 to 4 hold the views that carry expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.ivAva, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The ImageView in slot 1. It has no public field and receives viewModel.onBack as its click
     * command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public MMActivityEditChildInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the five tagged views (0 to 4) and the three id-only views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MMActivityEditChildInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, later used for viewModel.nickName. The casts map array
        // slots to fields: 7 to ivAva, 2 to ivName, 3 to ivRelation, 5 to rlHeader, 4 to tvConfirm
        // and 6 to tvTitle.
        super(bindingComponent, root, 1
            , (com.example.baselibrary.widget.RoundImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the views, so they do not stay on the
        // views once mapping is done.
        this.ivName.setTag(null);
        this.ivRelation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones initial value of mDirtyFlags is
        // replaced here by 0x4 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x7 and 0x6, so a full invalidation runs every block
                // of executeBindings. It is also the only value that reinstalls the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters use, since setters may run on another thread
            // than the rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_mine.viewmodel.EditChildInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_mine.viewmodel.EditChildInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 satisfies the 0x7 and 0x6 masks, so the next pass rereads nickName and the
            // three commands but skips the watcher block, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Tells anyone observing this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one registered through updateRegistration(0, viewModelNickName). Any
            // other slot reports no change.
            case 0 :
                return onChangeViewModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelNickName, int fieldId) {
        // Only a whole-object change (BR._all) counts, which is how ObservableField.set reports.
        // Returning true lets the base class schedule the rebind.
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
            // Copies and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_mine.viewmodel.EditChildInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        java.lang.String viewModelNickNameJavaLangObjectNull = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelClickRelation = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelFinishCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;

        // Any of the three bits needs the nickName value, because the text is rewritten for every
        // kind of change.
        if ((dirtyFlags & 0x7L) != 0) {


                // The commands are reread only when the model itself changed or everything was
                // invalidated. For example, flags 0x1 (only the nickName text changed) give 0x1 &
                // 0x6 = 0, so this block is skipped.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clickRelation
                            viewModelClickRelation = viewModel.clickRelation;
                            // read viewModel.finishCommand
                            viewModelFinishCommand = viewModel.finishCommand;
                            // read viewModel.onBack
                            viewModelOnBack = viewModel.onBack;
                        }
                }


                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                }
                // Moves slot 0's listener to the current nickName field, dropping the old one. If
                // viewModel is null, the field is null and nothing is observed.
                updateRegistration(0, viewModelNickName);


                // With no model or no field, the text stays null and ivName is set to null.
                if (viewModelNickName != null) {
                    // read viewModel.nickName.get()
                    viewModelNickNameJavaLangObjectNull = viewModelNickName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For flags 0x1 only this call runs, and the click handlers bound earlier stay in
            // place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivName, viewModelNickNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on bit 0x4 (constructor or invalidateAll). Only the after-change listener
            // is given; the other two hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ivName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ivNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view gets the command current in viewModel, or null when there is no model.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivRelation, viewModelClickRelation, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvConfirm, viewModelFinishCommand, false);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener ivNameandroidTextAttrChanged = new InverseBindingListener() {
        // Reads ivName's text and stores it into viewModel.nickName only when both are non-null.
        // The set then raises onChangeViewModelNickName, which leads to a rebind that writes the
        // same text back; the adapter's setText leaves the view alone when the text is unchanged,
        // which keeps the cycle from repeating.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickName.get()
            //         is viewModel.nickName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ivName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telnorel.component_mine.viewmodel.EditChildInfoViewModel viewModel = mViewModel;
            // viewModel.nickName != null
            boolean viewModelNickNameJavaLangObjectNull = false;
            // viewModel.nickName
            androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickName = viewModel.nickName;

                viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNull) {




                    viewModelNickName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nickName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
