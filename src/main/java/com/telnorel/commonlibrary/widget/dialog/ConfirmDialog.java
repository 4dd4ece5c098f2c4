/*
 * Shows a title, a text and a confirm button from dialog_confirm on a transparent window. The
 * title and content live in fields that are saved to the instance state, so they survive
 * recreation. The click listener is not saved, so a dialog rebuilt from saved state without one
 * gets a button that only dismisses.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

/**
 * Notice with a title, a text and one confirm button over a blurred background. The confirm
 * listener does not dismiss: the caller closes the dialog itself.
 */
public class ConfirmDialog extends BlurDialogFragment {

    /**
     * Bundle keys for the two strings kept across recreation.
     */
    private static final String KEY_TITLE = "confirm_dialog_title";
    private static final String KEY_CONTENT = "confirm_dialog_content";

    private String title = "";
    private String content = "";
    private View.OnClickListener confirmListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is only read on recreation; otherwise the values from setTitle and setContent
        // stand.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE, "");
            content = savedInstanceState.getString(KEY_CONTENT, "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_CONTENT, content);
    }

    public static ConfirmDialog newInstance() {
        ConfirmDialog dialogFragment = new ConfirmDialog();
        // setStyle must come before the dialog is created; style 0 is DialogFragment's normal
        // style.
        dialogFragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the layout's own background visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View contentView = inflater.inflate(R.layout.dialog_confirm, container, false);
        ((TextView) contentView.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) contentView.findViewById(R.id.tvContent)).setText(content);
        View.OnClickListener listener = confirmListener;
        // A recreated fragment is a new instance with no listener, so the button falls back to
        // dismiss. On a first start without a listener, the button gets none.
        if (listener == null && savedInstanceState != null) {
            listener = v -> dismiss();
        }
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(listener);
        return contentView;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * The title is read only in onCreateView, so calls made after the view exists do not change
     * the shown text.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
