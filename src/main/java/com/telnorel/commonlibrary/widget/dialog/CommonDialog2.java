/*
 * Shows a blurred dialog with a title, a message, and confirm and cancel buttons, sized to the
 * full window width. Values stored by the setters are read once in onCreateView, so they must be
 * set before the view exists. onViewCreated runs after onCreateView and widens the window. The
 * cancel button closes the dialog before calling its listener.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

/**
 * 标题  内容  确认  取消 模糊背景
 */
public class CommonDialog2 extends BlurDialogFragment  {

    View contentView;
    private Context context;
    private boolean cancelable = false;
    public OnclickListener onclickListener;
    private String title = "";
    private String content = "";
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    public CommonDialog2() {
    }

    public static CommonDialog2 newInstance() {
        CommonDialog2 dialogFragment = new CommonDialog2();
        // Style 0 with the blur theme; the bare constructor leaves the theme unset.
        dialogFragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike CommonDialog, the title and content are always written, with empty defaults, and
        // the button labels always come from the layout.
        View contentView = inflater.inflate(R.layout.dialog_common2, container, false);
        ((TextView) contentView.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) contentView.findViewById(R.id.tvContent)).setText(content);
        ((TextView) contentView.findViewById(R.id.tvConfirm)).setOnClickListener(confirmListener);
        ((TextView) contentView.findViewById(R.id.tvCancel)).setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });

        return contentView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets full width and content height. The changed attributes only reach the window through
        // setAttributes.
        final WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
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


    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void onClick(View v);
    }


}
