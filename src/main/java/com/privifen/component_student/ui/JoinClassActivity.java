/*
 * Screen where a student enters a name and a class code to join a class, with the layout bound to
 * the view model as BR.viewModel. initData keeps the name field limited to CJK ideographs. It
 * re-checks the finish button after every edit of either field and fills the code from the
 * launching intent's "code" extra. The finish button is enabled only while both the view model's
 * name and code are non-empty.
 */
package com.privifen.component_student.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.privifen.component_student.BR;
import com.privifen.component_student.R;
import com.privifen.component_student.ViewModelProviderFactory;
import com.privifen.component_student.databinding.SMActivityJoinClassBinding;
import com.privifen.component_student.viewmodel.JoinClassViewModel;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;

public class JoinClassActivity extends BaseActivity<SMActivityJoinClassBinding, JoinClassViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.s_m_activity_join_class;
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

        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes every run of characters outside U+4E00–U+9FA5, the CJK unified ideograph
                // block, so letters, digits and spaces disappear: "a张 b三" becomes "张三".
                String str=s.toString().replaceAll("[^\\u4e00-\\u9fa5]+","");
                // The listener is detached while the Editable is rewritten, because replace()
                // would otherwise call afterTextChanged again and recurse. It is reattached
                // straight after.
                binding.etName.removeTextChangedListener(this);
                s.replace(0, s.length(), str.trim());

                binding.etName.addTextChangedListener(this);
                updateBtnStyle();
            }
        });

        binding.etCode.addTextChangedListener((AfterTextWatch) str -> {
            updateBtnStyle();
        });

        // A missing intent, missing extras or an empty "code" extra leaves the view model's code
        // as it was.
        if (getIntent()!=null && getIntent().getExtras()!=null && !TextUtils.isEmpty(getIntent().getExtras().getString("code")))
            viewModel.code.set(getIntent().getExtras().getString("code"));
    }



    /**
     * Checks the view model's name and code, not the text in the fields. A null or empty value in
     * either one greys the finish button and disables it.
     */
    private void updateBtnStyle(){

        if (!TextUtils.isEmpty(viewModel.name.get()) && !TextUtils.isEmpty(viewModel.code.get())) {
            binding.tvFinish.setBackgroundResource(R.drawable.shape_login_btn);
            binding.tvFinish.setEnabled(true);
        } else {
            binding.tvFinish.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
            binding.tvFinish.setEnabled(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this,(String str)->{
            switch (str){
                case "go_to_student_join":

                    break;
            }
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
}
