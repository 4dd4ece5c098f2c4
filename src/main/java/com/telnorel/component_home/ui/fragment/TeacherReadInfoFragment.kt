/*
 * Shows a teacher-reading page with a header whose title comes from the view model and an
 * introduction image rendered inside a WebView. initData reads the data from the host activity,
 * HTML-escapes its image address into a minimal page, passes that page through
 * CommonUtil.getHTMLContent and loads the result. The fragment has no parameters or observers of
 * its own.
 */
package com.telnorel.component_home.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.example.baselibrary.base.BaseFragment
import com.telnorel.commonlibrary.utils.CommonUtil
import com.telnorel.component_home.BR
import com.telnorel.component_home.R
import com.telnorel.component_home.ViewModelProviderFactory
import com.telnorel.component_home.databinding.HMFragmentTeacherInfoBinding
import com.telnorel.component_home.ui.TeacherReadActivity
import com.telnorel.component_home.viewModel.TeacherReadInfoViewModel

class TeacherReadInfoFragment :
    BaseFragment<HMFragmentTeacherInfoBinding, TeacherReadInfoViewModel>() {
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.h_m_fragment_teacher_info
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initFactory(): ViewModelProvider.Factory {
        return ViewModelProviderFactory.getInstance(requireActivity().application)
    }

    override fun initParam() {
    }

    override fun initData() {
        // The cast throws ClassCastException unless the host is TeacherReadActivity, and its data
        // must already be set when this runs.
        val activity = requireActivity() as TeacherReadActivity
        val data = activity.data
        val tvTitle = binding.header.findViewById<TextView>(R.id.tv_title)
        // The back arrow finishes the whole host activity, not just this fragment.
        binding.header.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            requireActivity().finish()
        }
        tvTitle.text = viewModel?.title
        val webSettings = binding.tbsContent.getSettings()
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.builtInZoomControls = false //关闭内置缩放控件
        webSettings.displayZoomControls = false //隐藏缩放按钮
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.tbsContent.setWebViewClient(WebViewClient())
        val htmlContent = CommonUtil.getHTMLContent("""<html>
            <head>
                <title>
                </title>
                <meta http-equiv="Content-Type" content="text/html;charset=utf-8"/>
                <meta name="viewport" content="width=device-width,user-scalble=no"/>
            </head>
        <body   style="margin:0;padding:0">
        <img src="${TextUtils.htmlEncode(data.intrImg)}"/>
        </body>
        </html>""")
        binding.tbsContent.loadDataWithBaseURL("file://",
            htmlContent,
            "text/html",
            "UTF-8",
            "about:blank")
    }

    override fun initViewObservable() {
    }
}
