/*
 * Collects a name and a class code and keeps the finish button enabled only while both are
 * non-empty. A text change in either input runs updateBtnStyle, which reads the view model's name
 * and code fields rather than the views. initData attaches both listeners before it applies an
 * optional "code" extra, so a pre-filled code is stored in the view model without any listener
 * being removed or re-added.
 */
package com.telnorel.teacher.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.databinding.TMActivityJoinClassBinding;
import com.telnorel.teacher.viewModel.JoinClassViewModel;

public class JoinClassActivity extends BaseActivity<TMActivityJoinClassBinding, JoinClassViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_join_class;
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

        // Both listeners re-check both fields, because the button depends on name and code
        // together.
        binding.etName.addTextChangedListener(new AfterTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                updateBtnStyle();
            }
        });

        binding.etCode.addTextChangedListener(new AfterTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {

                updateBtnStyle();
            }
        });

        // Checking the intent and its extras lets the screen open with no arguments; a null or
        // empty "code" extra leaves the code field as it is.
        if (getIntent() != null && getIntent().getExtras() != null) {

            if (!TextUtils.isEmpty(getIntent().getExtras().getString("code"))) {
                viewModel.code.set(getIntent().getExtras().getString("code"));
            }
        }
    }

    @Override
    public void initViewObservable() {

    }
    private void updateBtnStyle() {

    // TextUtils.isEmpty counts only null or "" as missing, so a name of "  " still counts as
    // filled here.
    if (TextUtils.isEmpty(viewModel.name.get()) || TextUtils.isEmpty(viewModel.code.get())) {
        // Grey background together with setEnabled(false) marks the button as unavailable; the
        // else branch restores the active background.
        binding.tvFinish.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
        binding.tvFinish.setEnabled(false);
    } else {
        binding.tvFinish.setBackgroundResource(R.drawable.shape_login_btn);
        binding.tvFinish.setEnabled(true);
    }
}

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
}
