/*
 * Shows either a remote page or inline HTML or text in the WebView of m_m_activity_us. The binding
 * and UsViewModel come from BaseActivity, using the layout id, the variable id and the factory
 * returned here. initData reads the extras, sets the title, turns on JavaScript and DOM storage,
 * and then picks loadUrl or loadDataWithBaseURL by the scheme of the trimmed url.
 */
package com.telnorel.component_mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.databinding.MMActivityUsBinding;
import com.telnorel.component_mine.viewmodel.UsViewModel;

/**
 * Shows a web page or an HTML/text string (e.g. an agreement's contents) under a title bar.
 * Extras: "url" (an http(s) address, or the contents themselves) and optional "title".
 */
public class WebActivity extends BaseActivity<MMActivityUsBinding, UsViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_us;
    }

    @Override
    public int initVariableId() {
        return com.telnorel.component_mine.BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        // Supplies the factory that BaseActivity uses to create the UsViewModel.
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // With no title extra, the layout's own text stays.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding.webview.setWebViewClient(new WebViewClient());
        // A missing extra becomes an empty string, which loads as a blank HTML page.
        if (url == null) {
            url = "";
        }
        String trimmed = url.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            binding.webview.loadUrl(trimmed);
        } else {
            // The untrimmed string is loaded as text/html with a null base URL, so relative links
            // in it have no base to resolve against.
            binding.webview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy releases the activity.
        binding.webview.destroy();
        super.onDestroy();
    }
}
