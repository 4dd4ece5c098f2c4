/*
 * Screen for entering an activation code. On entry the input field is focused and the soft
 * keyboard is forced open, and an optional "code" extra pre-fills the field. Each edit copies the
 * text into viewModel.input and calls check, which enables or disables the confirm button. Below
 * the field, setContent renders the usage notes and turns the words "客服电话" into a link that opens
 * the phone dialer through clickPhone.
 */
package com.telnorel.component_mine.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.databinding.MMActivityCdkeyBinding;
import com.telnorel.component_mine.viewmodel.CDKEYViewModel;

public class CDKEYActivity extends BaseActivity<MMActivityCdkeyBinding, CDKEYViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_cdkey;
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
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {
        binding.etKey.requestFocus();
        binding.etKey.setFocusableInTouchMode(true);
        // ALWAYS_VISIBLE makes the keyboard open when the screen is entered instead of waiting for
        // a tap.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The watcher is registered before the pre-fill below, so setText triggers it, and
        // viewModel.input and the button state get updated without a separate check call.
        binding.etKey.addTextChangedListener((AfterTextWatch) editable -> {
            viewModel.input = editable.toString();
            check();
        });
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing "code" key gives "", which leaves the button disabled.
            viewModel.input = getIntent().getExtras().getString("code", "");
            binding.etKey.setText(viewModel.input);
            // Moves the cursor to the end of the pre-filled code.
            binding.etKey.setSelection(binding.etKey.getText().toString().length());
        }
        setContent("激活码说明：\n" +
                "1.激活码是由示例阅读平台通过特定渠道发放给用户的一种优惠形式，作为激活平台内会员的凭证；\n" +
                "2.每个激活码码只可激活一次，不可重复激活；\n" +
                "3.使用过程中遇到激活问题，请拨打客服电话，我们将竭诚为您服务；\n" +
                "4.最终解释权归示例阅读所有。");
    }

    @Override
    public void initViewObservable() {

    }

    /**
     * A non-empty input centres the text and enables the button with the active background; an
     * empty input left-aligns the text and disables the button with the grey background.
     */
    public void check() {
        if (!TextUtils.isEmpty(viewModel.input)) {
            binding.etKey.setGravity(Gravity.CENTER);
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_login_btn);
            binding.tvConfirm.setEnabled(true);
        } else {
            binding.etKey.setGravity(Gravity.START);
            binding.tvConfirm.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
            binding.tvConfirm.setEnabled(false);
        }
    }

    public void clickPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so it
        // needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "010-55501234"));
        startActivity(intent);
    }

    public void setContent(String content) {
        // The text view id comes from the common library's resources, so this screen's layout must
        // contain a view with that id.
        TextView tv = findViewById(com.telnorel.commonlibrary.R.id.tv);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(content);
        int stringColor = Color.parseColor("#FFAE0C");
        // The span covers the first occurrence of "客服电话", whose end is indexOfDY + 4, the length
        // of that phrase; if the notes text or this phrase changes, the two must still match.
        int indexOfDY = content.indexOf("客服电话");
        ClickableSpan dySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                clickPhone();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling but overrides the colour with orange and forces
                // an underline.
                super.updateDrawState(ds);
                ds.setColor(stringColor);
                ds.setUnderlineText(true);
            }
        };
        ssb.setSpan(dySpan, indexOfDY, (indexOfDY + 4), 0);
        // ClickableSpan gets taps only when the TextView uses LinkMovementMethod; the transparent
        // highlight hides the pressed-state background.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ssb, TextView.BufferType.SPANNABLE);
        tv.setHighlightColor(Color.TRANSPARENT);
    }
}
