/*
 * Shows a blurred dialog with the sign-in rules from a fixed layout. newInstance applies the
 * common blur theme with empty arguments, and onCreateView inflates the layout and calls init,
 * which makes the OK button dismiss the dialog.
 */
package com.telnorel.component_home.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

public class SignRuleDialog extends BlurDialogFragment implements View.OnClickListener {

    View content;


    public static SignRuleDialog newInstance() {
        Bundle args = new Bundle();
        SignRuleDialog fragment = new SignRuleDialog();
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init reads the button through this field, so it must be assigned before init is called.
        content = inflater.inflate(com.telnorel.component_home.R.layout.h_m_dialog_sign_rule, container, false);
        init();
        return content;
    }

    public void init() {

        content.findViewById(com.telnorel.component_home.R.id.btnOk).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Does nothing; the OK button uses the anonymous listener set in init instead.
     */
    @Override
    public void onClick(View v) {

    }

}
