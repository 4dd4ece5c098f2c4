/*
 * Shows a blurred dialog that lists six fixed scoring rules, each with its label in a darker
 * color, plus one OK button. onCreateView builds every rule line as a SpannableString and then
 * calls init to wire the button. init needs contentView to be inflated first.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

/**
 * 评分规则说明 模糊背景
 */
public class DialogRuleLeft extends BlurDialogFragment implements View.OnClickListener {

    View contentView;
    private String title = "";
    private String content = "";
    public View.OnClickListener confirmListener;

    public DialogRuleLeft() {
    }


    public static DialogRuleLeft newInstance() {
        Bundle args = new Bundle();
        DialogRuleLeft dialogFragment = new DialogRuleLeft();
        // Style 0 with the blur theme, as in the other dialogs of this package.
        dialogFragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the field rather than a local because init reads contentView to find btnOk.
        contentView = inflater.inflate(R.layout.dialog_rule_left, container, false);

        // 每条规则的标签部分加深显示
        SpannableString sp = new SpannableString("完整度: 对漏词或者未发音的进行评估；");
        // Span end 4 covers a three-character label plus the colon, as in 完整度:, so only the label
        // and colon take #333333. The space and the rule text keep the layout's color.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, 0);
        ((TextView) contentView.findViewById(R.id.tv1)).setText(sp);

        SpannableString sp2 = new SpannableString("准确度: 发音准确度（对已读部分的发音评价）；");
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, 0);
        ((TextView) contentView.findViewById(R.id.tv2)).setText(sp2);

        SpannableString sp3 = new SpannableString("流畅度: 根据语速、语速前后的变化和停顿给出流利性评价；");
        sp3.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 4, 0);
        ((TextView) contentView.findViewById(R.id.tv3)).setText(sp3);

        SpannableString sp4 = new SpannableString("声调: 声调得分；");
        // End 3 here because this label is two characters plus the colon.
        sp4.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, 0);
        ((TextView) contentView.findViewById(R.id.tv4)).setText(sp4);

        SpannableString sp5 = new SpannableString("无调发音: 声韵母得分。");
        // End 5 for a four-character label plus the colon.
        sp5.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, 0);
        ((TextView) contentView.findViewById(R.id.tv5)).setText(sp5);

        SpannableString sp6 = new SpannableString("发音: 综合声韵母得分和声调得分。");
        // End 3 again for a two-character label plus the colon.
        sp6.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, 0);
        ((TextView) contentView.findViewById(R.id.tv6)).setText(sp6);



        // Must run after contentView is assigned above; before that, contentView is null and init
        // would throw a NullPointerException.
        init();
        return contentView;
    }



    /**
     * btnOk calls the confirm listener, if one is set, and closes the dialog.
     */
    public void init() {
        contentView.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss. With no listener set, the button only closes
                // the dialog.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * 设置内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置确认按钮点击
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    @Override
    public void onClick(View v) {

    }
}
