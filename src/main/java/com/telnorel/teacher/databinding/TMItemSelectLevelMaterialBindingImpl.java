/*
 * Binds a selectable list row to a SelectLevelVM. The RecruitInformationRt in the view model's
 * data field supplies checkpointsName for the TextView, and its isSelect ObservableBoolean drives
 * the root's selected state, viewTag's visibility, and the text size and typeface. Three
 * observable slots are tracked: slot 1 for the data field, and slots 0 and 2 both for isSelect,
 * each feeding its own group of views. Every change ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes a snapshot of the bits, clears them and recomputes only the values
 * whose masks match.
 */
package com.telnorel.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.SelectLevelVM;

public class TMItemSelectLevelMaterialBindingImpl extends TMItemSelectLevelMaterialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view has an id without a binding expression, so no extra slots are needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TMItemSelectLevelMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is viewTag and 2 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TMItemSelectLevelMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 (flag 4) is part of every mask in executeBindings (0x1f, 0x1b, 0x1e, 0x1a,
                // 0x18), so all blocks run.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((SelectLevelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectLevelVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also part of every mask, so a new view model re-reads everything, including
            // itemClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 are both registered with the object returned by data.get().isSelect(), so
        // one change can dirty both view groups.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataIsSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.telnorel.teacher.bean.result.RecruitInformationRt>) object, fieldId);
            case 2 :
                return onChangeViewModelDataIsSelect1((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataIsSelect(androidx.databinding.ObservableBoolean ViewModelDataIsSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is part of only 0x1f and 0x1b, so it refreshes just the root's selected
                    // state and viewTag.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.telnorel.teacher.bean.result.RecruitInformationRt> ViewModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is part of every mask except 0x18, so a new data object refreshes
                    // everything but the click command.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataIsSelect1(androidx.databinding.ObservableBoolean ViewModelDataIsSelect1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is part of 0x1f and 0x1e only, so it refreshes just the text size and
                    // typeface.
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
            dirtyFlags = mDirtyFlags;
            // Copies the bits and clears them under the lock, so changes made during this pass
            // cause another rebind.
            mDirtyFlags = 0;
        }
        boolean viewModelDataIsSelect = false;
        androidx.databinding.ObservableBoolean viewModelDataIsSelect1 = null;
        androidx.databinding.ObservableField<com.telnorel.teacher.bean.result.RecruitInformationRt> viewModelData = null;
        boolean viewModelDataIsSelect1Get = false;
        float textSize = 0f;
        java.lang.String viewModelDataCheckpointsName = null;
        androidx.databinding.ObservableBoolean viewModelDataIsSelect2 = null;
        com.telnorel.teacher.viewModel.SelectLevelVM viewModel = mViewModel;
        com.telnorel.teacher.bean.result.RecruitInformationRt viewModelDataGet = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelItemClick = null;

        // 0x1f covers every input bit, and the later masks 0x1b, 0x1e and 0x1a are subsets of it,
        // so viewModelDataGet has already been read whenever a later block needs it.
        if ((dirtyFlags & 0x1fL) != 0) {


                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Points slot 1's listener at the current data field, or drops it when the field
                // is null.
                updateRegistration(1, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {


                if (viewModelDataGet != null) {
                    // read viewModel.data.get().isSelect
                    viewModelDataIsSelect2 = viewModelDataGet.isSelect();
                }
                // With no data, the boolean reference is null, so this drops slot 0's listener and
                // viewModelDataIsSelect stays false.
                updateRegistration(0, viewModelDataIsSelect2);


                if (viewModelDataIsSelect2 != null) {
                    // read viewModel.data.get().isSelect.get()
                    viewModelDataIsSelect = viewModelDataIsSelect2.get();
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {


                if (viewModelDataGet != null) {
                    // read viewModel.data.get().isSelect
                    viewModelDataIsSelect1 = viewModelDataGet.isSelect();
                }
                updateRegistration(2, viewModelDataIsSelect1);


                if (viewModelDataIsSelect1 != null) {
                    // read viewModel.data.get().isSelect.get()
                    viewModelDataIsSelect1Get = viewModelDataIsSelect1.get();
                }
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelDataIsSelect1Get) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.data.get().isSelect.get() ? @dimen/text_size_16sp : @dimen/text_size_14sp
                textSize = ((viewModelDataIsSelect1Get) ? (mboundView2.getResources().getDimension(R.dimen.text_size_16sp)) : (mboundView2.getResources().getDimension(R.dimen.text_size_14sp)));
        }
        // Runs for a data change, a new view model or a full invalidate; an isSelect change alone
        // leaves the name untouched.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModelDataGet != null) {
                    // read viewModel.data.get().checkpointsName
                    viewModelDataCheckpointsName = viewModelDataGet.getCheckpointsName();
                }
        }
        // Runs only for a new view model or a full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.getItemClick();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The selected state and viewTag's visibility both follow isSelect as read through
            // slot 0.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isSelected(this.mboundView0, viewModelDataIsSelect);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isVisible(this.viewTag, viewModelDataIsSelect);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Without a view model the command is null.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDataCheckpointsName);
        }
        // Example: isSelect true yields the text_size_16sp dimension, converted to pixels by
        // getDimension, and passes true to setTypeface. False, or missing data, yields
        // text_size_14sp and false.
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, textSize);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.setTypeface(this.mboundView2, viewModelDataIsSelect1Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data.isSelect
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel.data.isSelect
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.data.isSelect.get() is false
        flag 6 (0x40L): viewModel.data.isSelect.get() is true
    flag mapping end*/
}
