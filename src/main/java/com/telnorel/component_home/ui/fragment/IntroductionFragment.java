/*
 * Renders a textbook's introduction HTML in the tbsContent WebView. initData configures the
 * WebView, takes the text from the host CourseCatalogueActivity or else from a parent
 * LearnFragment, and loads it only when it is non-empty. setHtml lets a caller load other HTML
 * into the same view, adding an inline style to images.
 */
package com.telnorel.component_home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.utils.CommonUtil;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMFragmentIntroductionBinding;
import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.viewModel.IntroductionViewModel;

/**
 * 课本介绍界面
 */
public class IntroductionFragment extends BaseFragment<HMFragmentIntroductionBinding, IntroductionViewModel> {

    /**
     * Takes no arguments; the content comes from the host instead.
     */
    public static IntroductionFragment newInstance() {
        Bundle args = new Bundle();
        IntroductionFragment fragment = new IntroductionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.h_m_fragment_introduction;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getActivity().getApplication());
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
        WebSettings webSettings = binding.tbsContent.getSettings();
        // JavaScript is on, and the page is laid out at its viewport width and zoomed out to fit
        // the screen, with zoom controls hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding.tbsContent.setWebViewClient(new WebViewClient());
        String conetnt = "";
        // With neither host, the content stays empty and nothing is loaded.
        if (getActivity() instanceof CourseCatalogueActivity) {
            conetnt = ((CourseCatalogueActivity) getActivity()).getBookInfo().introduction;
        } else if (getParentFragment() instanceof LearnFragment){
            conetnt = ((LearnFragment) getParentFragment()).getBookInfo().introduction;
        }
        if (!TextUtils.isEmpty(conetnt)) {
            String html = CommonUtil.getHTMLContent(conetnt);
            binding.tbsContent.loadDataWithBaseURL("file://", html, "text/html","UTF-8", "about:blank");
        }
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * Prefixes every <img tag with a max-width:100% style so images scale to the view width;
     * binding must exist, so call this only after the view is created.
     */
    public void setHtml(String html) {
        html = html.replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        binding.tbsContent.loadDataWithBaseURL("file://", html, "text/html", "UTF-8", "about:blank");
    }

}
