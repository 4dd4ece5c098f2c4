/*
 * Syncs the login form with a LoginViewModel using a bitmask of pending changes. Replacing the
 * model, a new userName or password value, and invalidateAll each set a bit and ask for a rebind;
 * executeBindings then takes and clears the mask and refreshes only what those bits cover. Two
 * inverse listeners carry typed text from etPhone and etPwd back into the model's fields.
 * mDirtyFlags is read and written only under this object's monitor, so marks from another thread
 * are kept.
 */
package com.telnorel.component_login.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.component_login.BR;
import com.telnorel.component_login.R;

/**
 * Binds LoginViewModel: viewModel.userName both ways with etPhone; viewModel.password both ways with etPwd; ivShowPwd to viewModel.onPwdClickCommand; tvLogin to viewModel.loginOnClickCommand; tvForget to viewModel.onForgetActivity; tvRegister to viewModel.onRegisterActivity; tvWx to viewModel.wxOnClickCommand.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings gathers just the eight
     * views with binding expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills an eight-slot array from the root's tree: slot 0 is the root LinearLayout,
     * and slots 1 to 7 hold the bound views.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observable fields tracked with local ids 0 and 1; the slots follow
        // the parent's parameter order, so tvForget takes slot 5 before tvLogin takes slot 4.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tags mapBindings relied on to locate each view.
        this.mboundView0.setTag(null);
        this.etPhone.setTag(null);
        this.etPwd.setTag(null);
        this.ivShowPwd.setTag(null);
        this.tvLogin.setTag(null);
        this.tvForget.setTag(null);
        this.tvRegister.setTag(null);
        this.tvWx.setTag(null);
        // Stores this binding on the root so a later bind on the same root returns it.
        setRootTag(root);
        // Starts with the invalidateAll bit, because only that bit attaches the text watchers.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x8; since every check in executeBindings includes that bit, the
     * next pass refreshes everything, watchers included.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Stays true from the first change mark until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled; other ids return false, and an object of the wrong type for
     * that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnorel.component_login.viewModel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telnorel.component_login.viewModel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches the 0xf, 0xc, 0xd and 0xe masks, so a swapped model refreshes texts and
            // commands while the watchers stay attached.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id used in updateRegistration (0 userName, 1 password); returning true
     * makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        // ObservableField.set notifies with BR._all, so each new userName value marks 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // The password field marks 0x2 the same way; other ids return false and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a new password sets only 0x2. 0xf passes, so both fields are re-read; 0xc fails, so
     * commands stay; 0xd fails; 0xe passes and etPwd gets the text; 0x8 fails.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step keeps any change marked mid-pass for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnorel.component_login.viewModel.LoginViewModel viewModel = mViewModel;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnPwdClickCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelLoginOnClickCommand = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnForgetActivity = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelOnRegisterActivity = null;
        com.example.baselibrary.binding.command.BindingCommand viewModelWxOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                // Points local field 0's listener at the current userName object; null removes the
                // registration.
                updateRegistration(0, viewModelUserName);

                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(1, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }

            // The commands are not observable, so they are only re-read when the model itself
            // changed (0x4) or on invalidateAll (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onPwdClickCommand
                        viewModelOnPwdClickCommand = viewModel.onPwdClickCommand;
                        // read viewModel.loginOnClickCommand
                        viewModelLoginOnClickCommand = viewModel.loginOnClickCommand;
                        // read viewModel.onForgetActivity
                        viewModelOnForgetActivity = viewModel.onForgetActivity;
                        // read viewModel.onRegisterActivity
                        viewModelOnRegisterActivity = viewModel.onRegisterActivity;
                        // read viewModel.wxOnClickCommand
                        viewModelWxOnClickCommand = viewModel.wxOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivShowPwd, viewModelOnPwdClickCommand, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvLogin, viewModelLoginOnClickCommand, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvForget, viewModelOnForgetActivity, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRegister, viewModelOnRegisterActivity, false);
            com.example.baselibrary.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvWx, viewModelWxOnClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText ignores text equal to the current text, so the value
            // written back by the inverse listener does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPasswordGet);
        }
        // Attached once per invalidateAll; model swaps need no re-attach because the listeners
        // read mViewModel when text changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdandroidTextAttrChanged);
        }
    }
    /**
     * If the model or its userName is null, the typed text is discarded.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName: the text typed into etPhone goes back into the field.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.telnorel.component_login.viewModel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelUserName = viewModel.userName;
                if (viewModelUserName != null) {
                    // This fires onChangeViewModelUserName, which marks 0x1 and rebinds etPhone
                    // with the text it already holds.
                    viewModelUserName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors the phone listener for etPwd, with the same null handling, writing
     * viewModel.password and marking 0x2.
     */
    private InverseBindingListener etPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password: the text typed into etPwd goes back into the field.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            com.telnorel.component_login.viewModel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.password
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
