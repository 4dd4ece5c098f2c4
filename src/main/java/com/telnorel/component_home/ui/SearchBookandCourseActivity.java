/*
 * Hosts the book and course search screen. It supplies the layout, the viewModel binding variable
 * and the module's shared view model factory. Its own setup hooks are all empty.
 */
package com.telnorel.component_home.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMActivitySearchBookAndCourseBinding;
import com.telnorel.component_home.viewModel.SearchBookandCourseViewModel;

/**
 * 搜索图书 课程
 */
public class SearchBookandCourseActivity extends BaseActivity<HMActivitySearchBookAndCourseBinding, SearchBookandCourseViewModel> {


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_search_book_and_course;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        // Uses the same factory as the module's other screens, built from the Application.
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }
}
