/*
 * Drives a phone-binding screen with phone, code and password fields. Three text watchers re-check
 * whether all three view model fields are filled and enable the finish button only then. The view
 * model's pSwitchEvent turns the code button into a 60-second countdown on true, or re-enables it
 * at once on false. The running timer is kept in a field so onDestroy can cancel it.
 */
package com.telnorel.component_login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.component_login.BR;
import com.telnorel.component_login.R;
import com.telnorel.component_login.ViewModelProviderFactory;
import com.telnorel.component_login.databinding.ActivityBindAccountBinding;
import com.telnorel.component_login.viewModel.BindPhoneViewModel;

public class BindPhoneActivity extends BaseActivity<ActivityBindAccountBinding, BindPhoneViewModel> {
    /**
     * Set each time pSwitchEvent delivers true and cleared in onDestroy, so a cancelled timer no
     * longer writes to the button after teardown.
     */
    private CountDownTimer countDownTimer;
    @Override
    public int getLayoutId(Bundle state) {
        return R.layout.activity_bind_account;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        binding.etPhone.requestFocus();
        // Keeps the soft keyboard shown on entry so the focused phone field can be typed into at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Each watcher ignores the edited text s and re-reads the view model fields, so a change
        // in any one field re-evaluates all three.
        binding.etPhone.addTextChangedListener((AfterTextWatch) s -> updateBtnStyle());
        binding.etCode.addTextChangedListener((AfterTextWatch) s -> updateBtnStyle());
        binding.etPwd.addTextChangedListener((AfterTextWatch) s -> updateBtnStyle());
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.btnCode.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
                binding.btnCode.setEnabled(false);
                // Ticks every 1000 ms over 60000 ms, and integer division shows whole seconds:
                // 59800 ms left shows 59.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.btnCode.setText(millisUntilFinished / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        // At the end the label, the orange style and the enabled state all come
                        // back together, so another code can be requested.
                        binding.btnCode.setText(R.string.btn_code);
                        binding.btnCode.setBackgroundResource(R.drawable.shape_orange_bg);
                        binding.btnCode.setEnabled(true);
                    }
                }.start();
            } else {
                // A false value re-enables the button straight away with the orange style and
                // starts no timer.
                binding.btnCode.setBackgroundResource(R.drawable.shape_orange_bg);
                binding.btnCode.setEnabled(true);
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {

        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void updateBtnStyle() {
        // TextUtils.isEmpty is true for null as well as for an empty string, so a field that was
        // never set keeps the button disabled.
        if (!TextUtils.isEmpty(viewModel.userName.get()) && !TextUtils.isEmpty(viewModel.password.get()) && !TextUtils.isEmpty(viewModel.code.get())) {
            binding.tvFinish.setBackgroundResource(R.mipmap.login_sel_but);
            binding.tvFinish.setEnabled(true);
        } else {
            binding.tvFinish.setBackgroundResource(R.mipmap.login_unsel_but);
            binding.tvFinish.setEnabled(false);
        }
    }
}
