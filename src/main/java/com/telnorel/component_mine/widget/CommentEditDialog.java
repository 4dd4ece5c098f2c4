/*
 * Collects a comment of up to 200 characters in a dialog with a live count. The finish button
 * background switches between blank and non-blank states. initView wires the text watcher, the
 * finish and close buttons, and a delayed task that focuses the field and opens the keyboard.
 * onStop removes that task if it has not yet run. Tapping finish with non-empty trimmed text hands
 * it to the OnClickListener and closes the dialog.
 */
package com.telnorel.component_mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.baselibrary.utils.ToastUtils;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.interfaces.AfterTextWatch;
import com.telnorel.component_mine.R;

import org.apache.commons.lang3.StringUtils;

public class CommentEditDialog extends Dialog {
    CommonAdapter adapter;
    View contentView;
    ImageView btnSubmit;
    TextView tv_title;
    Runnable run;
    OnItemClickListener listener;
    private boolean cancelable = false;
    private Context context;
    public OnClickListener onClickListener;

    public CommentEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public CommentEditDialog(Context context, boolean cancelable) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }

    protected CommentEditDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        this.cancelable = cancelable;
        initView();
    }


    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.m_m_dialog_comment_edit, null);
        EditText editText = contentView.findViewById(R.id.etContent);
        TextView tvNum = contentView.findViewById(R.id.tvNum);
        TextView tvFinish = contentView.findViewById(R.id.tvFinish);
        // The counter starts at 0, with the "/200" limit drawn in grey through HTML font markup.
        tvNum.setText(Html.fromHtml("0<font color='#cccccc'>/200</font>"));
        editText.addTextChangedListener((AfterTextWatch) editable -> {
            // Blank text, including only spaces, resets the counter to 0 and greys the finish
            // button, even when the raw length is above 0.
            if (StringUtils.isBlank(editText.getText().toString())) {
                tvNum.setText(Html.fromHtml("0<font color='#cccccc'>/200</font>"));
                tvFinish.setBackgroundResource(R.drawable.shape_r50_e5e5e5);
            } else {
                tvFinish.setBackgroundResource(R.drawable.shape_login_btn);
                // Text over 200 characters is cut to the first 200. setText fires this watcher
                // again, and that second pass sees length 200 and only updates the counter;
                // pasting 230 characters ends at "200/200".
                if (editText.getText().toString().length() > 200) {
                    editText.setText(editText.getText().toString().substring(0, 200));
                }
                tvNum.setText(Html.fromHtml(editText.getText().toString().length() + "<font color='#cccccc'>/200</font>"));
            }
        });

        tvFinish.setOnClickListener(view -> {
            String content = editText.getText().toString().trim();
            // Empty trimmed text shows a prompt toast and returns without calling the listener.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.getInstant().showToast("请输入评论");
                return;
            }
            // Dismisses only when a listener is set; with none, the tap does nothing and the
            // dialog stays open.
            if (onClickListener != null) {
                onClickListener.onClick(content);
                this.dismiss();
            }
        });

        tv_title = contentView.findViewById(R.id.tv_title);
        btnSubmit = contentView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(view -> dismiss());

        // Focus the input and show the keyboard once the dialog is laid out
        btnSubmit.postDelayed(run = new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after being posted. The Runnable is kept in run so onStop can remove
                // it if the dialog stops first.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 300);


        setContentView(contentView);
        this.setCancelable(cancelable);

        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                return true;
            }
            return false;
        });
    }


    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Stores the listener and forwards it only when an adapter is present.
     */
    public void setAdapterListener(OnItemClickListener listener) {
        this.listener = listener;
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    /**
     * Removing the pending task stops it from focusing the field and opening the keyboard after
     * the dialog has stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (run != null) {
            btnSubmit.removeCallbacks(run);
        }
    }

    public interface OnAdapterClick {
    }

    /**
     * Receives the trimmed, non-empty comment text when finish is tapped.
     */
    public interface OnClickListener {
        void onClick(String value);
    }
}
