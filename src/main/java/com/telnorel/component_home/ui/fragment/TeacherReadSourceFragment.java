/*
 * Inflates the teacher reading-source layout and binds it through the BR.viewModel variable; every
 * init hook is empty, so the screen is static.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;

/**
 * Extends BaseFragment without type arguments, so its binding and view model types are raw.
 */
public class TeacherReadSourceFragment extends BaseFragment {

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_teacher_source;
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

    }

    @Override
    public void initViewObservable() {

    }
}
