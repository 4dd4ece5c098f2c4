/*
 * Single-field name editor: a non-blank "name" extra pre-fills viewModel.input, and check enables
 * the confirm button only while viewModel.input is non-empty, running once after the pre-fill and
 * again after every edit.
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.databinding.MMActivityEditNameBinding;
import com.telnorel.component_mine.viewmodel.EditNameViewModel;

import org.apache.commons.lang3.StringUtils;

public class EditNameActivity extends BaseActivity<MMActivityEditNameBinding, EditNameViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_edit_name;
    }

    @Override
    public int initVariableId() {
        return com.telnorel.component_mine.BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // isNotBlank skips a missing or whitespace-only name, leaving the field empty and the
        // button in its layout state.
        if (getIntent() != null && StringUtils.isNotBlank(getIntent().getStringExtra("name"))) {
            viewModel.input.set(getIntent().getStringExtra("name"));

            // Called directly because the text watcher is only added below, so it cannot react to
            // this pre-fill.
            check();
        }

        // The watcher ignores the editable and calls check, which reads viewModel.input, so the
        // button follows typing only as far as the layout's binding keeps that field up to date.
        binding.etInput.addTextChangedListener((AfterTextWatch) editable -> {
            check();
        });
    }

    /**
     * Non-empty input gives the active background and an enabled button; empty or null input gives
     * the grey background and a disabled button.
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
