/*
 * Builds a blurred confirmation dialog with a title, a message, and confirm and cancel buttons.
 * The setters only store values, and onCreateView applies them when the view is built, so they
 * must be called before the fragment creates its view. Confirm taps go straight to the caller's
 * listener, while cancel taps close the dialog and then notify the cancel listener.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

public class CommonDialog extends BlurDialogFragment  {

    View contentView;
    private Context context;
    private boolean cancelable = false;
    public OnclickListener onclickListener;
    private String title = "";
    private String content = "";
    private String confirm = "";
    private String cancel = "";
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    private Spanned contentSpanned;

    public CommonDialog() {
    }

    public static CommonDialog newInstance() {
        CommonDialog dialogFragment = new CommonDialog();
        dialogFragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        return dialogFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ColorDrawable(0) is a fully transparent color, so only the layout's own background is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View contentView = inflater.inflate(R.layout.dialog_common, container, false);
        ((TextView) contentView.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) contentView.findViewById(R.id.tvContent)).setText(content);
        // When a Spanned content is set, it replaces the plain content string, even if both
        // setters were called.
        if (contentSpanned != null) {
            ((TextView) contentView.findViewById(R.id.tvContent)).setText(contentSpanned);
        }

        TextView tvConfirm = contentView.findViewById(R.id.tvConfirm);
        TextView tvCancle = contentView.findViewById(R.id.tvCancel);
        // The confirm listener is attached as is, so the dialog does not dismiss on confirm and
        // the listener must do so. With no listener set, a tap does nothing.
        tvConfirm.setOnClickListener(confirmListener);
        // Empty confirm or cancel texts, which are the defaults, keep the button labels from the
        // layout.
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tvCancle.setText(cancel);
        }

        ((TextView) contentView.findViewById(R.id.tvCancel)).setOnClickListener(v -> {
            // Dismisses first, so the cancel listener runs after the dismiss request has been
            // made.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });

        return contentView;
    }

    /**
     * 设置确认按钮点击
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 设置取消按钮点击
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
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
     * 设置内容
     */
    public void setContent(Spanned content) {
        this.contentSpanned = content;
    }

    /**
     * 设置确认按钮文字
     */
    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    /**
     * 设置取消按钮文字
     */
    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void onClick(View v);
    }


}
