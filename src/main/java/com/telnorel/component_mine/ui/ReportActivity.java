/*
 * Collects a report on an opus: six toggle buttons pick report kinds, and a text field holds up to
 * 200 characters of detail. initData reads the opus id from the launching intent and wires every
 * toggle and the text field to shared handlers. Each change ends in check(), which trims the text,
 * refreshes the character counter with its grey /200 suffix and enables the finish button only
 * while at least one kind is chosen. The chosen kinds live in viewModel.cbList and the text in
 * viewModel.content.
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;
import android.text.Html;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.databinding.MMActivityReportBinding;
import com.telnorel.component_mine.viewmodel.ReportViewModel;

import org.apache.commons.lang3.StringUtils;

public class ReportActivity extends BaseActivity<MMActivityReportBinding, ReportViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_report;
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
        // Shows the empty counter as 0 followed by a grey /200 until the first text change calls
        // check().
        binding.tvNum.setText(Html.fromHtml("0" + "<font color='#cccccc'>/200</font>"));
    }

    @Override
    public void initData() {
        // getInt returns 0 when the extras lack an opusId key, so a missing id leaves 0 in the
        // view model.
        if (getIntent() != null && getIntent().getExtras() != null)
            viewModel.opusId = getIntent().getExtras().getInt("opusId");


        // All six toggles share updateKind, so each button's tag must hold its numeric kind.
        binding.rb1.setOnCheckedChangeListener((buttonView, isChecked) -> updateKind(buttonView, isChecked));
        binding.rb2.setOnCheckedChangeListener((buttonView, isChecked) -> updateKind(buttonView, isChecked));
        binding.rb3.setOnCheckedChangeListener((buttonView, isChecked) -> updateKind(buttonView, isChecked));
        binding.rb4.setOnCheckedChangeListener((buttonView, isChecked) -> updateKind(buttonView, isChecked));
        binding.rb5.setOnCheckedChangeListener((buttonView, isChecked) -> updateKind(buttonView, isChecked));
        binding.rb6.setOnCheckedChangeListener((buttonView, isChecked) -> updateKind(buttonView, isChecked));

        binding.etFeedback.addTextChangedListener((AfterTextWatch) s -> check());
    }

    @Override
    public void initViewObservable() {

    }

    public void updateKind(CompoundButton buttonView, boolean isChecked) {
        // Flips the tag's membership in cbList on every callback without reading isChecked, so the
        // list matches the buttons only while each check and uncheck fires exactly once; a
        // non-numeric tag throws NumberFormatException.
        int tag = Integer.valueOf(buttonView.getTag().toString());
        if (viewModel.cbList.contains(tag)) {
            // remove the value, not the element at that index
            viewModel.cbList.remove(Integer.valueOf(tag));
        } else {
            viewModel.cbList.add(tag);
        }
        check();
    }

    public void check() {
        // Text over 200 characters is cut back to 200 before counting, e.g. a 250-character paste
        // is trimmed and the counter reads 200/200.
        if (StringUtils.isNotBlank(viewModel.content.get())) {
            if (viewModel.content.get().length() > 200)
                viewModel.content.set(viewModel.content.get().substring(0, 200));
            String re = viewModel.content.get().length() + "<font color='#cccccc'>/200</font>";
            binding.tvNum.setText(Html.fromHtml(re));
        } else {
            // Null or whitespace-only text lands here untrimmed; StringUtils.length gives 0 for
            // null and the raw length otherwise, so three spaces read 3/200.
            binding.tvNum.setText(Html.fromHtml(StringUtils.length(viewModel.content.get()) + "<font color='#cccccc'>/200</font>"));
        }

        // The text is optional: only a chosen kind enables finishing.
        if (viewModel.cbList.size() > 0) {
            binding.tvFinish.setEnabled(true);
            binding.tvFinish.setBackgroundResource(R.mipmap.login_sel_but);
        } else {
            binding.tvFinish.setEnabled(false);
            binding.tvFinish.setBackgroundResource(R.mipmap.login_unsel_but);
        }
    }
}
