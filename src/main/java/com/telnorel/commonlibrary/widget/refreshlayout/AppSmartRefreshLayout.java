/*
 * SmartRefreshLayout that installs the app's own header and footer when it is built. The header is
 * added as the first child view, full width and wrap-content high, and the footer is registered
 * through setRefreshFooter.
 */
package com.telnorel.commonlibrary.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AppSmartRefreshLayout extends SmartRefreshLayout {

    AppRefreshHeader appRefreshHeader;
    AppRefreshFooter appRefreshFooter;

    public AppSmartRefreshLayout(Context context) {
        // This constructor delegates to the two-argument constructor, which adds the header
        // and footer.
        this(context,null);
    }

    public AppSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        appRefreshHeader = new AppRefreshHeader(context);
        appRefreshHeader.setLayoutParams(params2);
        addView(appRefreshHeader,0);

        appRefreshFooter = new AppRefreshFooter(context);

        setRefreshFooter(appRefreshFooter);
    }


}
