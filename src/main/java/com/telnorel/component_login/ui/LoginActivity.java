/*
 * Runs the main login screen, opened through CC component navigation. The CC call id is captured
 * in initParam. Two watchers enable the login button only while both user name and password are
 * non-empty, and pSwitchEvent toggles password visibility. When the view model publishes login
 * info, the class-list and user-info tables are emptied, the new info is saved, and a success
 * result is returned before the screen finishes. The isNorFin flag ties returnResult to onDestroy:
 * without a prior success, onDestroy reports an error result for the call id, which covers
 * back-key exits and system finishes.
 */
package com.telnorel.component_login.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.manager.AppManager;
import com.telnorel.component_login.BR;
import com.telnorel.component_login.R;
import com.telnorel.component_login.ViewModelProviderFactory;
import com.telnorel.component_login.databinding.ActivityLoginBinding;
import com.telnorel.component_login.viewModel.LoginViewModel;
import com.telnorel.readaloud.dblib.SQLManager;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    /**
     * Id of the CC call that navigated here. A success result is only sent back when this is
     * non-null.
     */
    private String callId;

    @Override
    public int getLayoutId(Bundle state) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        callId = CCUtil.getNavigateCallId(this);
    }

    @Override
    public void initData() {
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the view model fields rather than s, so the same check serves both
                // watchers. TextUtils.isEmpty treats null like an empty string.
                if (!TextUtils.isEmpty(viewModel.userName.get())&&!TextUtils.isEmpty(viewModel.password.get())) {
                    binding.tvLogin.setBackgroundResource(R.mipmap.login_sel_but);
                    binding.tvLogin.setEnabled(true);
                } else {
                    binding.tvLogin.setBackgroundResource(R.mipmap.login_unsel_but);
                    binding.tvLogin.setEnabled(false);
                }
            }
        });

        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(viewModel.userName.get())&&!TextUtils.isEmpty(viewModel.password.get())) {
                    binding.tvLogin.setBackgroundResource(R.mipmap.login_sel_but);
                    binding.tvLogin.setEnabled(true);
                } else {
                    binding.tvLogin.setBackgroundResource(R.mipmap.login_unsel_but);
                    binding.tvLogin.setEnabled(false);
                }
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {

        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                // True reveals the password as plain text and shows the open icon.
                binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.ivShowPwd.setImageResource(R.mipmap.login_icon_open);
                //切换后将EditText光标置于末尾
                CharSequence charSequence = binding.etPwd.getText().toString();
                // Uses the full length as the index, which is valid for any text, including an
                // empty password at 0.
                binding.etPwd.setSelection(charSequence.length());
            } else {
                // False masks the password and shows the closed icon.
                binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.ivShowPwd.setImageResource(R.mipmap.login_icon_close);
                //切换后将EditText光标置于末尾
                CharSequence charSequence = binding.etPwd.getText().toString();
                binding.etPwd.setSelection(charSequence.length());
            }
        });
        //登录成功返回true
        viewModel.userLoginInfo.observe(this, userLoginInfo -> {
            // 清数据库
            SQLManager.deleteAll(MyClassListBean.class);
            // Clearing comes before the save, so the new record survives and neither table keeps
            // rows from a previous login.
            SQLManager.deleteAll(UserLoginInfoBean.class);
            //保存用户信息到数据库
            userLoginInfo.save();
            // Sends success to the caller, if any, and closes the screen.
            returnResult(true);
        });
    }

    /**
     * Public flag set only after a success result is sent. onDestroy checks it so that exactly one
     * outcome is reported per screen.
     */
    public boolean isNorFin = false;

    /**
     * 返回结果
     */
    private void returnResult(Boolean login) {
        // Guards against a second login emission after finish(), which would otherwise send
        // another result and re-run finish.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (callId != null) {
            CCResult result = CCResult.success("flag", login);
            CC.sendCCResult(callId, result);
            isNorFin = true;
        }
        // Called even with a null callId, so a login without a waiting caller still closes the
        // screen.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through AppManager, then the default handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //杀掉所有Activity退到桌面
            AppManager.getAppManager().AppExit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // super runs first. The error result then covers every close where no success was sent,
        // such as the back key.
        super.onDestroy();
        if (!isNorFin) {
            CCResult result = CCResult.error("flag");
            CC.sendCCResult(callId, result);
        }
    }
}
