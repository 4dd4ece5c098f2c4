/*
 * Finds the views of h_m_activity_voice_card_b by slot index and passes the VoiceCardViewModel's
 * clickWx, clickDetail and clickSave commands to ViewAdapter.onClickCommand with the text views in
 * slots 4, 5 and 6. Construction fills a seven-slot array, passes slots 1 to 3 to
 * HMActivityVoiceCardBBinding, and keeps the root and the three text views. Changes are tracked as
 * bits in mDirtyFlags: setViewModel sets 0x1, invalidateAll sets 0x2, and executeBindings consumes
 * both under the object lock before rebinding.
 */
package com.telnorel.component_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

/**
 * Binding of h_m_activity_voice_card_b: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMActivityVoiceCardBBindingImpl extends HMActivityVoiceCardBBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indexes for mapBindings; the three click views get 4 to 6, after the views exposed
        // by the parent class.
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.tv_register, 3);
        sViewsWithIds.put(R.id.clickWx, 4);
        sViewsWithIds.put(R.id.clickDetail, 5);
        sViewsWithIds.put(R.id.clickSave, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public HMActivityVoiceCardBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HMActivityVoiceCardBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become the parent's public view fields; the 0 is the local field count,
        // since nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        // Records this binding on the root view so DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        // Schedules the first bind, so the click views are wired, with null commands, even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a value that is not a
        // VoiceCardViewModel makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.VoiceCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.VoiceCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change callbacks on this binding before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen in one locked step, so a bit set while binding runs survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.VoiceCardViewModel viewModel = mViewModel;
        // For example, flags of 0x2 after construction give 0x2 & 0x3 = 2, so all three commands
        // are bound; once the flags are cleared to 0, the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModel == null ? null : viewModel.clickWx, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModel == null ? null : viewModel.clickDetail, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel == null ? null : viewModel.clickSave, false);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
