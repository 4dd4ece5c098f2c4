/*
 * Shared single-field text input screen. Intent extras supply a type stored on the view model, a
 * title, a parameter label and optional prefilled content. The confirm button is enabled with the
 * active drawable only while the view model's input is non-empty. That is checked at start-up when
 * content was prefilled, and again after each edit.
 */
package com.telnorel.teacher.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.databinding.TMActivityEditTextBinding;
import com.telnorel.teacher.viewModel.EditTextViewModel;

public class EditTextActivity extends BaseActivity<TMActivityEditTextBinding, EditTextViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_edit_text;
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
        if (getIntent() != null && getIntent().getExtras() != null) {
            viewModel.type = getIntent().getExtras().getString("type");
        }
        // Title, parameter label and prefilled content are applied only when a non-empty title is
        // present.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            binding.tvTitle.setText(getIntent().getStringExtra("title"));
            binding.tvParams.setText(getIntent().getStringExtra("params"));
            if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
                viewModel.input.set(getIntent().getStringExtra("content"));
                check();
            }
        }
        binding.etInput.addTextChangedListener((AfterTextWatch) s -> {
            check();
        });

    }

    /**
     * Empty or null input disables confirm and greys it out; any text enables it.
     */
    public void check() {
        if (!TextUtils.isEmpty(viewModel.input.get())) {
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_login_btn);
            binding.tvConfirm.setEnabled(true);
        } else {
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
            binding.tvConfirm.setEnabled(false);
        }

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
}
