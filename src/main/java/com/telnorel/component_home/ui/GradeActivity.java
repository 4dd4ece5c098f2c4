/*
 * Shell for the grade screen: it inflates h_m_activity_grade and binds a GradeViewModel from the
 * shared factory, and its own setup hooks add nothing.
 */
package com.telnorel.component_home.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMActivityGradeBinding;
import com.telnorel.component_home.viewModel.GradeViewModel;

import me.tatarka.bindingcollectionadapter2.BR;

public class GradeActivity extends BaseActivity<HMActivityGradeBinding, GradeViewModel> {
    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_grade;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        // The id comes from the BR class of the bindingcollectionadapter2 library import, not from
        // the module's own BR.
        return BR.viewModel;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }
}
