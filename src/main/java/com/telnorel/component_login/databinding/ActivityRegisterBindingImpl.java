/*
 * Keeps the register form and a RegisterViewModel in sync in both directions. Going forward,
 * setViewModel, invalidateAll and onFieldChange set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the model's four observable fields and five commands, and writes only
 * the parts whose bits are set into the views. Going back, four InverseBindingListener fields,
 * installed on a full bind, copy the checkbox state and typed text into the matching
 * ObservableField. That field's change notice returns through onFieldChange, with registration
 * slots 0 to 3 tied to bits 0x1 to 0x8.
 */
package com.telnorel.component_login.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import android.widget.CompoundButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.component_login.BR;
import com.telnorel.component_login.R;

/**
 * Binds RegisterViewModel: the back ImageView to viewModel.onBack; viewModel.userName, code and password both ways with etPhone, etCode and etPwd; viewModel.isCheck both ways with cbSel; btnCode to viewModel.getCode; tvFinish to viewModel.finish; tvUa and tvPa to the two agreement commands.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take slots 10 to 13. Slots 0 to 9 hold the root, the
        // back ImageView and the eight bound views, and the constructor casts each slot to its
        // type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 10);
        sViewsWithIds.put(R.id.tv_register, 11);
        sViewsWithIds.put(R.id.llCode, 12);
        sViewsWithIds.put(R.id.tvAnd, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching the updateRegistration ids 0 to 3 for isCheck, code,
        // userName and password; the slot indices jump around because arguments follow the
        // parent's parameter order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.btnCode.setTag(null);
        this.etPwd.setTag(null);
        this.tvFinish.setTag(null);
        this.cbSel.setTag(null);
        this.tvUa.setTag(null);
        this.tvPa.setTag(null);
        setRootTag(root);
        // The first pass has only bit 0x20 set, and every mask in executeBindings includes it, so
        // everything is bound and the listeners are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this 0x20 bit makes executeBindings attach the text watchers and checkbox
                // listener, so calling invalidateAll is what installs them.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.telnorel.component_login.viewModel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.viewModel, so the caller knows the variable
            // does not belong to this layout.
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_login.viewModel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 appears in the 0x3f, 0x30 and every per-view mask, so a new model re-reads
            // all fields and commands and rewrites every view.
            mDirtyFlags |= 0x10L;
        }
        // mViewModel is @Bindable, so observers of the binding itself are told the variable
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the library
        // the binding became dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCheck, int fieldId) {
        // Only a whole-object notice counts, the BR._all id that ObservableField.set reports; any
        // other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 makes the next pass rewrite etCode and no other view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 refreshes etPhone alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 refreshes etPwd alone.
                    mDirtyFlags |= 0x8L;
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
            // Notifications that arrive while this pass runs set bits for a new pass instead of
            // being cleared along with these.
            mDirtyFlags = 0;
        }
        com.telnorel.component_login.viewModel.RegisterViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnBack = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelGetCode = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelFinish = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnUserProtocolActivity = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnProtocolActivity = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = null;
        boolean viewModelIsCheckGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;

        // 0x3f covers every bit, so any dirtiness re-reads all four fields; the per-view masks
        // below decide which views are actually written.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCheck
                    viewModelIsCheck = viewModel.isCheck;
                }
                // Points slot 0 at the current isCheck field and replaces any earlier one; a null
                // model or field leaves the slot with nothing to watch, so a replaced field stops
                // marking this binding dirty.
                updateRegistration(0, viewModelIsCheck);

                if (viewModelIsCheck != null) {
                    // read viewModel.isCheck.get()
                    viewModelIsCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheck.get());
                }

                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.code;
                }
                updateRegistration(1, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.code.get()
                    viewModelCodeGet = viewModelCode.get();
                }

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                updateRegistration(2, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(3, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }

            // Commands are read only when the model itself changed or on a full bind (bits 0x10 or
            // 0x20); field edits alone never touch the click handlers.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onBack
                        viewModelOnBack = viewModel.onBack;
                        // read viewModel.getCode
                        viewModelGetCode = viewModel.getCode;
                        // read viewModel.finish
                        viewModelFinish = viewModel.finish;
                        // read viewModel.onUserProtocolActivity
                        viewModelOnUserProtocolActivity = viewModel.onUserProtocolActivity;
                        // read viewModel.onProtocolActivity
                        viewModelOnProtocolActivity = viewModel.onProtocolActivity;
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null model every command stays null and is passed on as null.
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnBack, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCode, viewModelGetCode, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvFinish, viewModelFinish, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvUa, viewModelOnUserProtocolActivity, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPa, viewModelOnProtocolActivity, false);
        }
        // Example: ticking cbSel makes isCheck.set mark 0x1. Since 0x1 & 0x31 is nonzero,
        // setChecked runs, while 0x1 & 0x30 is zero, so commands are skipped. setChecked changes
        // the box only when its state differs, which keeps the inverse listener from looping.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSel, viewModelIsCheckGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGet);
        }
        // Example: typing in etPhone sets userName, whose notice marks 0x4. Since 0x4 & 0x34 is
        // nonzero, etPhone is written again, but TextViewBindingAdapter.setText returns early for
        // unchanged text, so the edit does not echo back.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGet);
        }
        // A new model set later through setViewModel keeps these listeners, which read mViewModel
        // each time they fire and so write into whichever model is current.
        if ((dirtyFlags & 0x20L) != 0) {

            // No plain OnCheckedChangeListener is passed, so the inverse listener is the only
            // callback this attaches to cbSel.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbSel, (CompoundButton.OnCheckedChangeListener)null, cbSelandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
    }
    private InverseBindingListener cbSelandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheck: the state of cbSel goes back into the field.
            boolean callbackArg_0 = cbSel.isChecked();
            // A null model, or a null isCheck field, drops the new checkbox state.
            com.telnorel.component_login.viewModel.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsCheck = viewModel.isCheck;
                if (viewModelIsCheck != null) {
                    viewModelIsCheck.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code: the text typed into etCode goes back into the field.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // Runs on every text change in etCode; a null model or null code field drops the typed
            // text.
            com.telnorel.component_login.viewModel.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCode = viewModel.code;
                if (viewModelCode != null) {
                    viewModelCode.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName: the text typed into etPhone goes back into the field.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.telnorel.component_login.viewModel.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = viewModel.userName;
                if (viewModelUserName != null) {
                    // This set reaches onChangeViewModelUserName through slot 2, closing the loop
                    // traced in executeBindings.
                    viewModelUserName.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password: the text typed into etPwd goes back into the field.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            com.telnorel.component_login.viewModel.RegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    // This set comes back through slot 3 as bit 0x8, so etPwd is handed the same
                    // text again and the adapter ignores it.
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCheck
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
