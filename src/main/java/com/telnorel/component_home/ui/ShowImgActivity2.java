/*
 * Shows an image by placing its URL in a minimal HTML page and loading that page into tbsContent.
 * The title bar text comes from the "title" extra. Without extras nothing is set up or loaded.
 */
package com.telnorel.component_home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.telnorel.commonlibrary.base.BaseTitleActivity;
import com.telnorel.commonlibrary.utils.CommonUtil;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMActivityShowImgWebBinding;
import com.telnorel.component_home.viewModel.ShowImgViewModel2;

public class ShowImgActivity2 extends BaseTitleActivity<HMActivityShowImgWebBinding, ShowImgViewModel2> {


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_show_img_web;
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
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {

        if (getIntent() != null && getIntent().getExtras() != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(getIntent().getExtras().getString("title"))?"":getIntent().getExtras().getString("title"));
            WebSettings settings = binding.tbsContent.getSettings();
            // Wide viewport plus overview mode zoom the page out to fit the view's width; the zoom
            // controls stay off.
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            // Setting a plain WebViewClient keeps link loads inside this view instead of handing
            // them to an external browser.
            binding. tbsContent.setWebViewClient(new WebViewClient());

            // The URL is HTML-encoded so quotes or ampersands cannot break the src attribute.
            // String.valueOf turns a missing extra into the text "null".
            String htmlHeader = "<html>\n" +
                    "    <head>\n" +
                    "        <title>\n" +
                    "        </title>\n" +
                    "        <meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\"/>\n" +
                    "        <meta name=\"viewport\" content=\"width=device-width,user-scalble=no\"/>\n" +
                    "    </head>\n" +
                    "<body   style=\"margin:0;padding:0\">\n" +
                    "<img src=\""+TextUtils.htmlEncode(String.valueOf(getIntent().getExtras().getString("img"))) +"\"/>\n"+
                    "</body>\n" +
                    "</html>";
            String html = CommonUtil.getHTMLContent(htmlHeader);
            binding.  tbsContent.loadDataWithBaseURL("file://", html, "text/html", "UTF-8", "about:blank");
        }
    }

    @Override
    public void initViewObservable() {

    }
}
