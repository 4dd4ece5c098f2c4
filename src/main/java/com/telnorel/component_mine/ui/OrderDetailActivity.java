/*
 * Shows one order and lets the user pay it again through the WeChat SDK. initParam creates the
 * IWXAPI, and initData reads "orderId" from the extras and asks the view model for the order. The
 * view model posts "1" when orderDetailRt is filled, which fills the views. It posts "3" when
 * viewModel.req is ready, which sends that request through api. setContent adds a notice where
 * "客服电话" is a link that opens the dialer.
 */
package com.telnorel.component_mine.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.databinding.MMActivityOrderDetailBinding;
import com.telnorel.component_mine.viewmodel.OrderDetailViewModel;

import java.math.BigDecimal;

public class OrderDetailActivity extends BaseActivity<MMActivityOrderDetailBinding, OrderDetailViewModel> {
    /**
     * Created in initParam and used on the "3" event, so it must exist before a payment request is
     * posted.
     */
    public IWXAPI api;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_order_detail;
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
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initData() {
        // Without extras no fetch starts and the fields stay empty; a missing "orderId" key reads
        // as 0.
        if(getIntent() != null && getIntent().getExtras() != null){
            viewModel.orderId = getIntent().getExtras().getInt("orderId");
            viewModel.getOrderDetail();
        }
        // The text must contain "客服电话", because setContent places the clickable span by searching
        // for it.
        setContent("*若您成功扣款，但账单验证失败：\n1.点击进行支付再次验证，不会重复扣款；\n2.若多次尝试失败，您可以拨打客服电话，我们会尽快帮您解决");
    }
    @Override
    public void initViewObservable() {
        viewModel.uc.requestEvent.observe(this, type -> {
            switch (type) {
                case "1"://刷新
                    BigDecimal transAmt;
                    // Paid orders show dealAmount and others show amount, both divided by 100. For
                    // example 1999 gives 19.99, and 500 gives 5.0, which setScale turns into
                    // "5.00".
                    if(viewModel.orderDetailRt.payResult == 1){
                        transAmt = BigDecimal.valueOf((viewModel.orderDetailRt.dealAmount * 1.0) / 100);
                    }else {
                        transAmt = BigDecimal.valueOf((viewModel.orderDetailRt.amount * 1.0) / 100);
                    }
                    BigDecimal bigDecimal = transAmt.setScale(2, BigDecimal.ROUND_HALF_UP);
                    binding.tvAmount.setText(bigDecimal.toString());
                    binding.tvNo.setText(viewModel.orderDetailRt.orderNo);
                    binding.tvName.setText(viewModel.orderDetailRt.orderName);
                    // paymentways 2 shows "ios"; any other value shows 微信.
                    binding.tvType.setText(viewModel.orderDetailRt.paymentways == 2 ? "ios" : "微信");
                    binding.tvTime.setText(viewModel.orderDetailRt.createTime);
                    binding.tvState.setText(viewModel.orderDetailRt.payResult == 1 ? "已支付" : "未支付");
                    // The pay button is hidden once payResult is 1, so only unpaid orders can
                    // start payment.
                    if(viewModel.orderDetailRt.payResult == 1){
                        binding.tvPay.setVisibility(View.GONE);
                    }else {
                        binding.tvPay.setVisibility(View.VISIBLE);
                    }
                    break;
                case "3"://发起支付
                    api.sendReq(viewModel.req);
                    break;
            }
        });
    }

    public void setContent(String content) {
        // The view id comes from the common library's R, so this layout must include a view with
        // that id.
        TextView tv = (TextView) findViewById(com.telnorel.commonlibrary.R.id.tv);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);

        String key = "客服电话";
        // If the key were absent, index would be -1 and setSpan would throw, which is why the text
        // passed in must contain the key.
        int index = content.indexOf(key);
        int end = index+key.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            //点击动作
            @Override
            public void onClick(View widget) {
                clickPhone();
            }
            //点击的区域的状态
            @Override
            public void updateDrawState(TextPaint ds){
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFAE0C"));
                ds.setUnderlineText(true);
            }
        };
        // The span covers exactly the key text, from index up to index plus its length.
        builder.setSpan(clickableSpan, index, end, 0);

        // The ClickableSpan only receives taps with LinkMovementMethod set. The transparent
        // highlight stops a colored background from showing on press.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(builder, TextView.BufferType.SPANNABLE);
        tv.setHighlightColor(Color.TRANSPARENT);
    }

    public void clickPhone(){
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "000-00000000");
        intent.setData(data);
        startActivity(intent);
    }
}
