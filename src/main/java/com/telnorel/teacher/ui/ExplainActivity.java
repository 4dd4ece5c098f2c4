/*
 * Lets the user edit a remark of at most 50 characters and shows a live counter next to it.
 * initParam seeds the view model's explain field from the "remark" extra, and each text change in
 * etJob re-runs setStyle. setStyle enables the finish button only for non-blank text, cuts the
 * stored text to 50 characters and renders a counter such as "12/50" with the "/50" part in grey.
 */
package com.telnorel.teacher.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.databinding.TMActivityExplainBinding;
import com.telnorel.teacher.viewModel.ExplainViewModel;

import org.apache.commons.lang3.StringUtils;

public class ExplainActivity extends BaseActivity<TMActivityExplainBinding, ExplainViewModel> {
    /**
     * Copy of the "remark" extra read in initParam; the view model's explain field holds the value
     * that the code checks.
     */
    String remark;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_explain;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        remark = getIntent().getExtras().getString("remark");
        viewModel.explain.set(remark);

        // Shows 0/50 at first; setStyle then recomputes the counter from the seeded remark.
        binding.tvNum.setText(Html.fromHtml("0" + "<font color='#cccccc'>/50</font>"));
        setStyle();
    }

    @Override
    public void initData() {
        binding.etJob.addTextChangedListener(new AfterTextWatch() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the view model's explain value rather than the Editable s.
                setStyle();
            }
        });
    }


    @Override
    public void initViewObservable() {

    }

    private void setStyle() {

        // isBlank treats null, empty and whitespace-only text alike, so "   " disables the button
        // and resets the counter to 0/50.
        if (StringUtils.isBlank(viewModel.explain.get())) {
            binding.tvFinish.setEnabled(false);
            binding.tvFinish.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
            binding.tvNum.setText(Html.fromHtml("0" + "<font color='#cccccc'>/50</font>"));
        } else {
            binding.tvFinish.setEnabled(true);
            binding.tvFinish.setBackgroundResource(R.drawable.shape_login_btn);

            // Text over 50 characters is cut to its first 50 in the view model, so a 53-character
            // value ends up as 50/50.
            if (viewModel.explain.get().length() > 50) {
                viewModel.explain.set(viewModel.explain.get().substring(0, 50));

            }

            String check = viewModel.explain.get().length() + "<font color='#cccccc'>/50</font>";
            binding.tvNum.setText(Html.fromHtml(check));
        }
    }


    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }
}
