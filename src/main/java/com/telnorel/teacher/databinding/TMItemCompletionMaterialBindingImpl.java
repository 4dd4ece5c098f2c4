/*
 * Binds one list row to a CompletionLevelVM, filling a header image, name, score and creation time
 * from the WinterFinishRt held in the view model's data field, and attaching the view model's item
 * click command to the root ConstraintLayout. Setting the view model, or a new value in the
 * observed data field, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of those bits, clears them and updates only the views whose mask matches. The
 * score, the time and the tag image are shown only when the record's type equals 1.
 */
package com.telnorel.teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.viewModel.fragment.CompletionLevelVM;

public class TMItemCompletionMaterialBindingImpl extends TMItemCompletionMaterialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tabLine has an id but no binding expression, so it is registered here at slot 6;
        // mapBindings then places it in bindings[6] for the superclass field.
        sViewsWithIds.put(R.id.tabLine, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TMItemCompletionMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a seven-slot array (indices 0–6) holding the
        // tagged bound views plus the id-only tabLine.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TMItemCompletionMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can listen to; only slot 0
        // (viewModel.data) is used. Each cast must match the view type that mapBindings put at
        // that index.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.ivHeader.setTag(null);
        this.ivTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvScore.setTag(null);
        this.tvTime.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which is part of both the 0x7 and 0x6 masks in executeBindings,
                // so every block runs. Plain assignment is enough because all bindings are redone
                // anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and
        // an object of the wrong type under this id fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CompletionLevelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompletionLevelVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 (flag 1) lies in both the 0x7 and 0x6 masks, so a new view model refreshes both
            // the data views and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableField registered by updateRegistration(0, ...) in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.databinding.ObservableField<com.telnorel.teacher.bean.result.WinterFinishRt>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.databinding.ObservableField<com.telnorel.teacher.bean.result.WinterFinishRt> ViewModelData, int fieldId) {
        // Only a whole-object notification (BR._all), which ObservableField sends on set, marks
        // the data dirty; other property ids are ignored, and returning false asks for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies in 0x7 but not in 0x6, so a new data value rewrites the text and
                    // image views and leaves the click command alone.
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
            // Copies the bits and clears them under the lock, so a change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataPhoto = null;
        int viewModelDataType = 0;
        boolean viewModelDataTypeInt1 = false;
        java.lang.String viewModelDataCreateTime = null;
        androidx.databinding.ObservableField<com.telnorel.teacher.bean.result.WinterFinishRt> viewModelData = null;
        com.telnorel.teacher.bean.result.WinterFinishRt viewModelDataGet = null;
        java.lang.String viewModelDataName = null;
        java.lang.String viewModelDataScores = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelItemClick = null;
        com.telnorel.teacher.viewModel.fragment.CompletionLevelVM viewModel = mViewModel;

        // Runs for a data change, a new view model or a full invalidate. Each read is
        // null-guarded, so a missing view model or an empty data field leaves the strings null and
        // the type 0.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // Points listener slot 0 at the current data field, or drops it when the field is
                // null, so later set() calls reach onChangeViewModelData.
                updateRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.get()
                    viewModelDataGet = viewModelData.get();
                }


                if (viewModelDataGet != null) {
                    // read viewModel.data.get().photo
                    viewModelDataPhoto = viewModelDataGet.getPhoto();
                    // read viewModel.data.get().name
                    viewModelDataName = viewModelDataGet.getName();
                    // read viewModel.data.get().scores
                    viewModelDataScores = viewModelDataGet.getScores();
                    // read viewModel.data.get().type
                    viewModelDataType = viewModelDataGet.getType();
                    // read viewModel.data.get().createTime
                    viewModelDataCreateTime = viewModelDataGet.getCreateTime();
                }


            // read viewModel.data.get().type == 1
            viewModelDataTypeInt1 = (viewModelDataType)==(1);
        }
        // Runs only for a new view model or a full invalidate (0x6); a data change alone (0x1)
        // never re-reads itemClick.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.getItemClick();
                }
        }
        // Every data-driven view is written together, even when only one value changed.
        if ((dirtyFlags & 0x7L) != 0) {

            com.example.baselibrary.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivHeader, viewModelDataPhoto, 0);
            // The type-1 test drives three views. For example, type 1 shows ivTag, tvScore and
            // tvTime, while type 0, which is also the default when there is no data, hides all
            // three.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isVisible(this.ivTag, viewModelDataTypeInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, viewModelDataScores);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isVisible(this.tvScore, viewModelDataTypeInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelDataCreateTime);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.isVisible(this.tvTime, viewModelDataTypeInt1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Without a view model the command is null.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
