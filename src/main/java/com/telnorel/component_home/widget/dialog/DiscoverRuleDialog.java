/*
 * Shows a blurred dialog from a fixed layout whose btnOk closes it. newInstance applies the theme
 * and an empty argument bundle. onCreateView inflates the layout into content and then calls init
 * to wire the button.
 */
package com.telnorel.component_home.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

public class DiscoverRuleDialog extends BlurDialogFragment
        implements
        View.OnClickListener {

    View content;

    public static DiscoverRuleDialog newInstance() {
        Bundle args = new Bundle();
        DiscoverRuleDialog fragment = new DiscoverRuleDialog();
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme is taken from the common library's
        // R.
        fragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = inflater.inflate(com.telnorel.component_home.R.layout.h_m_dialog_dicover_rule, container, false);

        // init looks btnOk up inside content, so content must be assigned first.
        init();
        return content;
    }

    @SuppressLint("SetTextI18n")
    public void init() {
        content.findViewById(com.telnorel.component_home.R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * No view is registered to this method, because btnOk uses its own listener.
     */
    @Override
    public void onClick(View view) {
    }

}
