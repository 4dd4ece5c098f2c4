/*
 * Shows a consent dialog from dialog_policy whose body, set in initView, is a fixed text with two
 * bracketed agreement names that setContent turns into highlighted links. Every interaction
 * reports a string tag to the single OnclickListener: "user" and "private" for the two links,
 * "cancel" and "confirm" for the buttons, which then dismiss. The back key dismisses without
 * notifying the listener. Because clicks read onclickListener when they happen, setOnclickListener
 * may be called at any time before the user taps.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnorel.commonlibrary.R;

public class PolicyDialog extends Dialog implements View.OnClickListener {
    private boolean cancelable = false;
    private Activity context;
    View contentView;
    public OnclickListener onclickListener;

    public PolicyDialog(Activity context) {
        super(context, R.style.my_customDialogStyle);
        this.context = context;
        initView();
    }

    public PolicyDialog(Activity context, int cancelable) {
        super(context, R.style.my_customDialogStyle);
        this.context = context;
        initView();
    }

    /**
     * Unlike the other constructors, this one uses the default dialog theme and forwards
     * cancelListener to the platform dialog.
     */
    protected PolicyDialog(Activity context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_policy, null);
        setContentView(contentView);

        // Only the protected constructor can set cancelable to true; the others leave it false.
        // The back key is handled separately below.
        setCancelable(cancelable);

        // Both buttons route to this class's onClick(View), which tells them apart by view id.
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);

        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                } else
                    return false;
            }
        });

        String system = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
                "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";

        // The body is set at construction, so a later setContent call replaces the text and
        // rebuilds the spans.
        setContent(system);
    }

    public void setTitle(String title) {
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    /**
     * Precondition: content must contain the character 《 with at least six characters from it
     * onward, since both span ranges have a fixed length of six; otherwise setSpan throws
     * IndexOutOfBoundsException.
     */
    public void setContent(String content) {
        TextView tv_named = contentView.findViewById(R.id.tv_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(content);
        //内容用户协议点击
        int useStartIndex = content.indexOf("《");
        // Six characters cover an opening bracket, four characters and the closing bracket; in the
        // default text the first 《 starts 《用户协议》, because the earlier names are quoted with “ ”
        // rather than brackets.
        int userEndIndex = useStartIndex + 6;
        // The span reads onclickListener at click time and does nothing while it is null.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onclickListener != null) {
                    onclickListener.onClick("user");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFA900"));// 设置高亮的文字颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, useStartIndex, userEndIndex, 0);
        //内容隐私协议点击
        int privacyStartIndex = content.lastIndexOf("《");
        // lastIndexOf picks the last bracket, 《隐私政策》 in the default text; with only one bracket
        // both spans cover the same range.
        int privacyEndIndex = privacyStartIndex + 6;
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onclickListener != null) {
                    onclickListener.onClick("private");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFA900"));// 设置高亮的文字颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        }, privacyStartIndex, privacyEndIndex, 0);
        //使内容可点击显示正确颜色
        tv_named.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the spans attached to the shown text so LinkMovementMethod can find and
        // dispatch them.
        tv_named.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        //去掉点击时背景色
        tv_named.setHighlightColor(0);
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    @Override
    public void onClick(View v) {
        // The listener is notified before dismiss, so it runs while the dialog is still showing;
        // clicks from any other view id are ignored.
        if (v.getId() == R.id.tv_cancel) {
            if (onclickListener != null) {
                onclickListener.onClick("cancel");
            }
            PolicyDialog.this.dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            if (onclickListener != null) {
                onclickListener.onClick("confirm");
            }
            PolicyDialog.this.dismiss();
        }
    }

    public interface OnclickListener {
        void onClick(String type);
    }
}
