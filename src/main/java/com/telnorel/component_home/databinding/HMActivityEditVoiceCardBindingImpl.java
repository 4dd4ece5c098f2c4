/*
 * Connects the edit-voice-card layout to an EditVoiceCardViewModel. The constructor maps the
 * tagged views once, setViewModel and changes to leavingMessage set bits in mDirtyFlags, and
 * executeBindings turns those bits into view updates. Three click views receive the view model's
 * commands, and tv is bound both ways to leavingMessage through an inverse listener. All flag
 * reads and writes take the lock on this.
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
 * Binding of h_m_activity_edit_voice_card: the views are found by id; the view model's click commands are bound to their views.
 */
public class HMActivityEditVoiceCardBindingImpl extends HMActivityEditVoiceCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, slots 1 to 26
        // feed the superclass fields in that order, and slots 27 to 29 hold the click views kept
        // here, so the array size passed to mapBindings is 30. Changing a slot without changing
        // its cast in the constructor would cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurringView, 1);
        sViewsWithIds.put(R.id.cpC, 2);
        sViewsWithIds.put(R.id.ivAva, 3);
        sViewsWithIds.put(R.id.ivCode, 4);
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.ll, 8);
        sViewsWithIds.put(R.id.llNoMusic, 9);
        sViewsWithIds.put(R.id.playBar, 10);
        sViewsWithIds.put(R.id.rlCard, 11);
        sViewsWithIds.put(R.id.rlHeader, 12);
        sViewsWithIds.put(R.id.rlTxt, 13);
        sViewsWithIds.put(R.id.rvCover, 14);
        sViewsWithIds.put(R.id.rvMusic, 15);
        sViewsWithIds.put(R.id.rvTag, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.tv, 18);
        sViewsWithIds.put(R.id.tvContent, 19);
        sViewsWithIds.put(R.id.tvDay, 20);
        sViewsWithIds.put(R.id.tvMonth, 21);
        sViewsWithIds.put(R.id.tvName, 22);
        sViewsWithIds.put(R.id.tvNoMusic, 23);
        sViewsWithIds.put(R.id.tvPay, 24);
        sViewsWithIds.put(R.id.tv_register, 25);
        sViewsWithIds.put(R.id.tvYear, 26);
        sViewsWithIds.put(R.id.clickNoMusic, 27);
        sViewsWithIds.put(R.id.clickLocalImg, 28);
        sViewsWithIds.put(R.id.clickSave, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;

    public HMActivityEditVoiceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private HMActivityEditVoiceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched observables, matching the single local id 0 used for
        // leavingMessage.
        super(bindingComponent, root, 1
            , (com.telnorel.commonlibrary.widget.blur.BlurringView) bindings[1]
            , (com.telnorel.commonlibrary.widget.CircularProgressView) bindings[2]
            , (com.example.baselibrary.widget.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.example.baselibrary.widget.RoundImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView29 = (android.widget.TextView) bindings[29];
        setRootTag(root);
        // Queues a first executeBindings even before a view model is set, so that pass binds null
        // commands and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything. Assigning instead of or-ing drops other bits
            // without harm, since 0x2 alone passes both masks in executeBindings.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_home.viewModel.EditVoiceCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnorel.component_home.viewModel.EditVoiceCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. notifyPropertyChanged then tells listeners on the
            // binding itself, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local id 0: viewModel.leavingMessage, shown and edited in tv
        if (localFieldId == 0 && fieldId == BR._all) {
            // ObservableField.set notifies with BR._all, so a new leavingMessage value lands here
            // and sets bit 0x4. Returning true makes the base class schedule a rebind, while other
            // ids or fields are ignored.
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
            // Copying and clearing the flags in one locked step means a bit set after this point
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_home.viewModel.EditVoiceCardViewModel viewModel = mViewModel;
        // 0x3 means a new view model or a full invalidation. A text change alone (0x4) skips this
        // branch, so the commands and the watcher are not rebound on every keystroke.
        if ((dirtyFlags & 0x3L) != 0) {
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView27, viewModel == null ? null : viewModel.clickNoMusic, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView28, viewModel == null ? null : viewModel.clickLocalImg, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView29, viewModel == null ? null : viewModel.clickSave, false);
            // Only the inverse listener is attached, with no before, on or after callbacks, and it
            // carries edits back into leavingMessage.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tv, null, null, null, tvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> message = viewModel == null ? null : viewModel.leavingMessage;
            // Registers this binding on the current leavingMessage under local id 0, dropping any
            // earlier one, so its later set calls reach onFieldChange.
            updateRegistration(0, message);
            // Typing sets leavingMessage, bit 0x4 brings this branch back, and setText receives
            // the same string. TextViewBindingAdapter.setText skips text that has not changed,
            // which ends the round trip there.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, message == null ? null : message.get());
        }
    }
    // writes text typed into tv back to viewModel.leavingMessage
    private androidx.databinding.InverseBindingListener tvandroidTextAttrChanged = () -> {
        // Before a view model is set, or while leavingMessage is null, typed text is not stored
        // anywhere.
        if (mViewModel != null && mViewModel.leavingMessage != null) {
            mViewModel.leavingMessage.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tv));
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
