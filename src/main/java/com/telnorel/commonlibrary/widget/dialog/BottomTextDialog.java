/*
 * Shows a bottom sheet style Dialog with two text rows, a cancel row and a custom row. Each
 * constructor stores the context and flags, then calls initView, which inflates the layout,
 * applies cancelability, wires every row to onClick and installs a back-key handler. Taps on the
 * two text rows reach OnclickListener, and the dialog closes itself after every handled tap.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.R;

public class BottomTextDialog extends Dialog implements View.OnClickListener {

    View contentView;
    TextView tv1;
    TextView tv2;
    TextView custom;

    private Context context;
    /**
     * Defaults to false, so the themeResId constructor makes initView call setCancelable(false).
     */
    private boolean cancelable = false;
    public OnclickListener onclickListener;

    public BottomTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public BottomTextDialog(Context context, boolean cancelable) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }

    protected BottomTextDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the root size attributes of the layout are not applied
        // against a container.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        setContentView(contentView);
        setCancelable(cancelable);

        tv1 = contentView.findViewById(R.id.tv1);
        tv1.setOnClickListener(this);

        tv2 = contentView.findViewById(R.id.tv2);
        tv2.setOnClickListener(this);

        custom = contentView.findViewById(R.id.custom);
        custom.setOnClickListener(this);

        contentView.findViewById(R.id.tv3).setOnClickListener(this);

        // The key listener sees keys before the dialog's own back handling. Returning true
        // consumes the key, so back dismisses the dialog even when it is non-cancelable, and both
        // the down and up back events reach dismiss.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setText1(String text) {
        tv1.setText(text);
    }

    public void setText2(String text) {
        tv2.setText(text);
    }

    public void setText2Visibility() {
        // GONE removes tv2 from the layout so it takes no space; nothing in this class makes it
        // visible again.
        tv2.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv1 and tv2 share one listener, which can tell them apart by v.getId(). The listener
        // runs before dismiss, and only these two rows call it.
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
            dismiss();
        } else if (R.id.custom == id) {
            ComponentCaller.launchFreeReadingActivity();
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
