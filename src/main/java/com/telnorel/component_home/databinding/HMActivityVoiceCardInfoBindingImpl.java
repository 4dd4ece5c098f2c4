/*
 * Finds the views of h_m_activity_voice_card_info by slot index and passes the
 * VoiceCardInfoViewModel's clickWx, clickDetail and clickSave commands to
 * ViewAdapter.onClickCommand with the text views in slots 6, 7 and 8. A nine-slot array from
 * mapBindings supplies slots 1 to 5 to HMActivityVoiceCardInfoBinding, while this class keeps the
 * root and the three text views. Bits in mDirtyFlags link setViewModel and invalidateAll to
 * executeBindings, which reads and clears them under the object lock.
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
 * Binding of h_m_activity_voice_card_info: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMActivityVoiceCardInfoBindingImpl extends HMActivityVoiceCardInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views exposed by the parent class take slots 1 to 5; the click text views follow at 6 to
        // 8.
        sViewsWithIds.put(R.id.cpC, 1);
        sViewsWithIds.put(R.id.ivCover, 2);
        sViewsWithIds.put(R.id.ivPlay, 3);
        sViewsWithIds.put(R.id.rlCard, 4);
        sViewsWithIds.put(R.id.rlPlay, 5);
        sViewsWithIds.put(R.id.clickWx, 6);
        sViewsWithIds.put(R.id.clickDetail, 7);
        sViewsWithIds.put(R.id.clickSave, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public HMActivityVoiceCardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HMActivityVoiceCardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects; a view of another type at that id
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.telnorel.commonlibrary.widget.CircularProgressView) bindings[1]
            , (com.example.baselibrary.widget.RoundImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView8 = (android.widget.TextView) bindings[8];
        // Tags the root with this binding so DataBindingUtil.getBinding on that view returns this
        // object.
        setRootTag(root);
        // Schedules the initial bind so the clicks are wired, with null commands, before any view
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-invalidate bit; executeBindings handles it the same way as a view model
            // change.
            mDirtyFlags = 0x2L;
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
            // Throws ClassCastException if the value is not a VoiceCardInfoViewModel; null is
            // accepted.
            setViewModel((com.telnorel.component_home.viewModel.VoiceCardInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.VoiceCardInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks, then schedules the rebind that applies the new
        // commands.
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
            // Taking and zeroing the flags under the lock keeps a concurrent setViewModel from
            // being dropped: its 0x1 lands after the reset and triggers another pass.
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.VoiceCardInfoViewModel viewModel = mViewModel;
        // For example, setViewModel after construction leaves 0x3; masked, it is 3, so all three
        // commands are rebound from the new view model.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModel == null ? null : viewModel.clickWx, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModel == null ? null : viewModel.clickDetail, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModel == null ? null : viewModel.clickSave, false);
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
