/*
 * Edits a material's title and content and enables the finish button only while both are
 * non-blank. initParam pre-fills the view model from the "title" and "readContents" extras. After
 * that, each text change in etName or etJob calls setStyle, which reads the view model's name and
 * content fields and switches the button's enabled state and background together.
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
import com.telnorel.teacher.databinding.TMActivityMaterialBinding;
import com.telnorel.teacher.viewModel.MaterialViewModel;

import org.apache.commons.lang3.StringUtils;

public class MaterialActivity extends BaseActivity<TMActivityMaterialBinding, MaterialViewModel> {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_material;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        if (getIntent() != null && getIntent().getExtras() != null) {

            // Content is copied only when a non-empty title extra is present; a "readContents"
            // extra without a title is ignored.
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("title"))) {
                viewModel.name.set(getIntent().getExtras().getString("title"));
                viewModel.content.set(getIntent().getExtras().getString("readContents"));
            }
        }
    }

    @Override
    public void initData() {
        // Both inputs share one check, since either field can make the button valid or invalid.
        binding.etName.addTextChangedListener(new AfterTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                setStyle();

            }
        });

        binding.etJob.addTextChangedListener(new AfterTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {

                setStyle();
            }
        });
    }

    @Override
    public void initViewObservable() {

    }

    private void setStyle() {


        // A blank value in either field, for example a title of "   ", disables the button;
        // isBlank also covers null.
        if (StringUtils.isBlank(viewModel.content.get()) || StringUtils.isBlank(viewModel.name.get())) {
            binding.tvFinish.setEnabled(false);
            binding.tvFinish.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
        } else {
            // Enabling and the active background are always set as a pair, matching the disabled
            // branch above.
            binding.tvFinish.setEnabled(true);
            binding.tvFinish.setBackgroundResource(R.drawable.shape_login_btn);
        }


    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
}
