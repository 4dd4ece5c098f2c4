/*
 * Drives the change-password form: edits to the phone, code and password fields decide whether the
 * finish button is enabled, and the view model's pSwitchEvent controls the get-code button. When
 * that event is true, the button is disabled and a 60-second countdown shows the remaining seconds
 * before restoring it; when false, the button is re-enabled at once. The single timer is cancelled
 * before a new one starts and again when the activity is destroyed.
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.databinding.MMActivityUpdatePwdBinding;
import com.telnorel.component_mine.viewmodel.UpdatePwdViewModel;

public class UpdatePwdActivity extends BaseActivity<MMActivityUpdatePwdBinding, UpdatePwdViewModel> {
    /**
     * At most one countdown is kept here; null before the first start and after onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_update_pwd;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        binding.etPhone.addTextChangedListener((AfterTextWatch) s -> updateBtnStyle());
        binding.etCode.addTextChangedListener((AfterTextWatch) s -> updateBtnStyle());
        binding.etPwd.addTextChangedListener((AfterTextWatch) s -> updateBtnStyle());
    }

    private void updateBtnStyle() {
        // Reads the view-model fields rather than the edit texts; finishing needs phone, password
        // and code all non-empty, and TextUtils.isEmpty treats null as empty.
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
        viewModel.uc.pSwitchEvent.observe(this, (pSwitchEvent) -> {
            // Reads the LiveData's current value rather than the lambda argument; a null value
            // would throw on unboxing.
            if (viewModel.uc.pSwitchEvent.getValue()) {
                binding.btnCode.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
                binding.btnCode.setEnabled(false);
                // Cancelling the earlier timer keeps two countdowns from writing to the same
                // button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Integer division turns the remaining milliseconds into seconds, e.g.
                        // 45300 ms shows 45.
                        binding.btnCode.setText(l / 1000 + "");
                    }

                    @Override
                    public void onFinish() {
                        binding.btnCode.setText("获取验证码");
                        binding.btnCode.setBackgroundResource(R.drawable.shape_orange_bg);
                        binding.btnCode.setEnabled(true);
                    }
                }.start();

            } else {
                binding.btnCode.setBackgroundResource(R.drawable.shape_orange_bg);
                binding.btnCode.setEnabled(true);
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops onTick and onFinish from touching the views of a
        // destroyed screen; clearing the field drops the timer reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
