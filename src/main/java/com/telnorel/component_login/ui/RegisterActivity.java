/*
 * Runs the registration screen with phone, code and password fields. The three watchers share
 * updateBtnStyle, which enables the finish button only when all three view model fields are
 * non-empty. pSwitchEvent, observed through an explicit Observer, puts the code button into a
 * 60-second countdown with an "s" suffix on true, or re-enables it on false. onDestroy cancels the
 * held timer before teardown.
 */
package com.telnorel.component_login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.component_login.BR;
import com.telnorel.component_login.R;
import com.telnorel.component_login.ViewModelProviderFactory;
import com.telnorel.component_login.databinding.ActivityRegisterBinding;
import com.telnorel.component_login.viewModel.RegisterViewModel;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> {

    /**
     * The countdown started by the latest true event. It is cancelled and nulled in onDestroy so
     * no tick reaches the views afterwards.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId(Bundle state) {
        return R.layout.activity_register;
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
        // Each watcher discards s and re-checks the view model fields, so the check works only
        // once those fields hold the typed values.
        binding.etPhone.addTextChangedListener((AfterTextWatch) s -> updateBtnStyle());
        binding.etCode.addTextChangedListener((AfterTextWatch) s -> updateBtnStyle());
        binding.etPwd.addTextChangedListener((AfterTextWatch) s -> updateBtnStyle());
    }

    private void updateBtnStyle() {
        // The finish button needs user name, password and code all non-empty; null counts as
        // empty, so any unset field disables it.
        if (!TextUtils.isEmpty(viewModel.userName.get()) && !TextUtils.isEmpty(viewModel.password.get()) && !TextUtils.isEmpty(viewModel.code.get())) {
            binding.tvFinish.setBackgroundResource(R.mipmap.login_sel_but);
            binding.tvFinish.setEnabled(true);
        } else {
            binding.tvFinish.setBackgroundResource(R.mipmap.login_unsel_but);
            binding.tvFinish.setEnabled(false);
        }
    }

    @Override
    public void initViewObservable() {

        viewModel.uc.pSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Uses the LiveData's current value instead of the onChanged argument.
                if (viewModel.uc.pSwitchEvent.getValue()) {
                    binding.btnCode.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
                    binding.btnCode.setEnabled(false);
                    // Runs for 60000 ms with a tick each 1000 ms while the button stays disabled
                    // and grey.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Whole seconds with an "s" suffix: 7900 ms left shows 7s.
                            binding.btnCode.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, the button label, style and enabled state
                            // are restored so another code can be requested.
                            binding.btnCode.setText(R.string.btn_code);
                            binding.btnCode.setBackgroundResource(R.drawable.shape_orange_bg);
                            binding.btnCode.setEnabled(true);
                        }
                    }.start();
                } else {
                    // False re-enables the button at once with the orange style and starts no
                    // timer.
                    binding.btnCode.setBackgroundResource(R.drawable.shape_orange_bg);
                    binding.btnCode.setEnabled(true);
                }
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {

        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer, if one was started, before the activity is torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
