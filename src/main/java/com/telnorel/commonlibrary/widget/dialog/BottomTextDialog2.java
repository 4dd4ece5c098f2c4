/*
 * Presents a bottom sheet as a blurred dialog fragment with up to three option rows and a cancel
 * row. The setters only store texts and the tv2 flag in fields, and onCreateView reads them when
 * the view is built. They must therefore be called before the fragment creates its view; later
 * calls change nothing on screen. onViewCreated then stretches the dialog window to full width,
 * and onClick forwards taps on the option rows to OnclickListener before dismissing.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

public class BottomTextDialog2 extends BlurDialogFragment implements View.OnClickListener {

    View contentView;
    TextView tv1;
    TextView tv2;
    TextView tv3;

    private Context context;
    private boolean cancelable = false;
    public OnclickListener onclickListener;

    String txt1;
    String txt2;
    String txt3;
    boolean isVisibilityTx2 = true;


    public BottomTextDialog2() {
    }

    public static BottomTextDialog2 newInstance() {
        BottomTextDialog2 dialogFragment = new BottomTextDialog2();
        // Style 0 with this theme; a fragment created through the bare constructor does not get
        // the theme.
        dialogFragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        return dialogFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets full width and content height. The attributes are read, changed and written back,
        // because changes only reach the window through setAttributes.
        final WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.dialog_bottom2, container, false);
        tv1 = contentView.findViewById(R.id.tv1);
        tv3 = contentView.findViewById(R.id.tv3);
        tv1.setOnClickListener(this);
        tv1.setText(txt1);

        tv2 = contentView.findViewById(R.id.tv2);
        tv2.setOnClickListener(this);

        tv3.setOnClickListener(this);

        tv2.setText(txt2);

        // tv3 gets its text and VISIBLE only for a non-empty txt3. For null or an empty string it
        // keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(txt3)) {
            tv3.setVisibility(View.VISIBLE);
            tv3.setText(txt3);
        }

        contentView.findViewById(R.id.tvCancel).setOnClickListener(this);

        // isVisibilityTx2 starts true, so tv2 stays shown unless setText2Visibility(false) ran
        // before the view was built.
        if (!isVisibilityTx2) {
            tv2.setVisibility(View.GONE);
        }

        return contentView;
    }


    public void setText1(String text) {
        this.txt1 = text;
    }

    public void setText2(String text) {
        this.txt2 = text;
    }

    public void setText3(String text) {
        this.txt3 = text;
    }

    public void setText2Visibility(boolean isVisibility) {
        this.isVisibilityTx2 = isVisibility;
    }

    @Override
    public void onClick(View v) {
        // All three option rows forward to the same listener, which can tell the rows apart by
        // v.getId(). tvCancel only dismisses and sends no callback.
        int id = v.getId();
        if (id == R.id.tv1) {
            if (onclickListener != null) {
                onclickListener.onClick(v);
            }
            dismiss();
        } else if (id == R.id.tv2) {
            if (onclickListener != null) {
                onclickListener.onClick(v);
            }
            dismiss();
        } else if (id == R.id.tv3) {
            if (onclickListener != null) {
                onclickListener.onClick(v);
            }
            dismiss();
        } else if (R.id.tvCancel == id) {
            dismiss();
        }
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void onClick(View v);
    }


}
