/*
 * Shows a dialog of up to four tappable options plus a fifth view that closes it, and reports
 * which option was tapped through a numeric tag on the clicked view. Options 3 and 4 appear only
 * if their visibility flags were set to true before the view was created. Tapping options 1 to 4
 * tags the view with 1 to 4, passes it to the OnclickListener if one is set, then dismisses; tv5
 * only dismisses.
 */
package com.telnorel.teacher.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

public class SortTimeDialog extends BlurDialogFragment implements View.OnClickListener {

    String txt1;
    String txt2;
    private Context context;
    private boolean cancelable = false;

    View contentView;
    TextView tv1, tv2, tv3, tv4, tv5;
    /**
     * Read only in onCreateView; a false flag makes the option GONE, so it takes no space in the
     * layout.
     */
    boolean isVisibilityTx3 = false;
    boolean isVisibilityTx4 = false;

    public static SortTimeDialog newInstance() {
        Bundle args = new Bundle();
        SortTimeDialog fragment = new SortTimeDialog();
        // This R is the imported commonlibrary one. The layout and view ids below use
        // com.telnorel.teacher.R explicitly.
        fragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, when the dialog window exists, so the window can be given full
        // width and a height that fits its content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //这里设置你想要的高度
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //或者其他，如果要铺满屏幕宽度，使用LayoutParams.MATCH_PARENT；//这里设置你想要的宽度
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(com.telnorel.teacher.R.layout.t_m_dialog_sort_time, container, false);
        tv1 = contentView.findViewById(com.telnorel.teacher.R.id.tv1);
        tv1.setOnClickListener(this);
        tv2 = contentView.findViewById(com.telnorel.teacher.R.id.tv2);
        tv2.setOnClickListener(this);
        tv3 = contentView.findViewById(com.telnorel.teacher.R.id.tv3);
        tv3.setOnClickListener(this);
        tv4 = contentView.findViewById(com.telnorel.teacher.R.id.tv4);
        tv4.setOnClickListener(this);
        tv5 = contentView.findViewById(com.telnorel.teacher.R.id.tv5);
        tv5.setOnClickListener(this);

        if (isVisibilityTx3) {
            tv3.setVisibility(View.VISIBLE);
        } else {
            tv3.setVisibility(View.GONE);
        }
        if (isVisibilityTx4) {
            tv4.setVisibility(View.VISIBLE);
        } else {
            tv4.setVisibility(View.GONE);
        }


        return contentView;
    }

    public void setText1(String txt) {
        this.txt1 = txt;
    }

    public void setText2(String txt) {
        this.txt2 = txt;
    }

    /**
     * Must be called before the dialog is shown, since the flag is applied only when the view is
     * created.
     */
    public void setText3Visibility(boolean b) {
        isVisibilityTx3 = b;
    }

    public void setText4Visibility(boolean b) {
        isVisibilityTx4 = b;
    }


    @Override
    public void onClick(View v) {
        // Each option overwrites its view's tag with its position, so the listener can read the
        // choice from view.getTag() as an Integer; for example, tapping tv3 delivers a view tagged
        // 3.
        int id = v.getId();
        if (id == com.telnorel.teacher.R.id.tv1) {
            if (onclickListener != null) {
                v.setTag(1);
                onclickListener.onClick(v);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        } else if (id == com.telnorel.teacher.R.id.tv2) {
            if (onclickListener != null) {
                v.setTag(2);
                onclickListener.onClick(v);
            }
            dismiss();
        } else if (id == com.telnorel.teacher.R.id.tv3) {
            if (onclickListener != null) {
                v.setTag(3);
                onclickListener.onClick(v);
            }
            dismiss();
        } else if (id == com.telnorel.teacher.R.id.tv4) {
            if (onclickListener != null) {
                v.setTag(4);
                onclickListener.onClick(v);
            }
            dismiss();
        } else if (id == com.telnorel.teacher.R.id.tv5) {
            // tv5 reports nothing to the listener and only closes the dialog.
            dismiss();
        }
    }

    /**
     * Receives the tapped option view; if it is null, taps only dismiss.
     */
    public OnclickListener onclickListener;

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    private void initView() {
    }

    public interface OnclickListener {
        void onClick(View view);
    }
}
