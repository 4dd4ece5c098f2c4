/*
 * Runs the feedback screen, where the user types feedback and sees a live character counter. After
 * the layout is bound, initData shows an empty counter and attaches a text watcher that calls
 * setStyle on each edit. setStyle reads the text from viewModel.content, not from the edit field.
 * It enables or disables the finish button, cuts the text to 200 characters and redraws the
 * counter.
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;
import android.text.Html;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.databinding.MMActivityFeedbackBinding;
import com.telnorel.component_mine.viewmodel.FeedbackViewModel;

import org.apache.commons.lang3.StringUtils;

public class FeedbackActivity extends BaseActivity<MMActivityFeedbackBinding, FeedbackViewModel> {


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_feedback;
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

        // The counter starts at 0, with "/200" drawn in grey through HTML font markup.
        binding.tvNum.setText(Html.fromHtml("0<font color='#cccccc'>/200</font>"));

        // The editable passed to the watcher is ignored, because setStyle takes the current text
        // from viewModel.content.
        binding.etFeedback.addTextChangedListener((AfterTextWatch) editable -> {
            setStyle();
        });
    }

    private void setStyle() {
        // Null, empty or whitespace-only content all count as blank here. Blank content disables
        // the button, shows the unselected background and resets the counter to 0.
        if (StringUtils.isBlank(viewModel.content.get())) {
            binding.tvFinish.setEnabled(false);
            binding.tvFinish.setBackgroundResource(R.mipmap.login_unsel_but);
            binding.tvNum.setText(Html.fromHtml("0<font color='#cccccc'>/200</font>"));
        } else {
            binding.tvFinish.setEnabled(true);
            binding.tvFinish.setBackgroundResource(R.mipmap.login_sel_but);

            // Limit feedback to 200 characters
            if (viewModel.content.get().length() > 200) {
                // If 205 characters are typed, the first 200 are kept and written back to content.
                // The counter below then reads the new length of 200.
                String str = viewModel.content.get().substring(0, 200);

                viewModel.content.set(str);
            }

            // The count is the current length after any cut, followed by a grey "/200". For
            // example, 37 characters show as 37/200.
            String tab = viewModel.content.get().length() + "<font color='#cccccc'>/200</font>";

            binding.tvNum.setText(Html.fromHtml(tab));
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
