/*
 * Shows a blurred dialog from a fixed layout in which tvConfirm and ivClose both close it.
 * newInstance applies the theme and an empty argument bundle. onCreateView inflates the layout
 * into content and then calls init to wire both views.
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

public class GetVipDialog extends BlurDialogFragment
        implements
        View.OnClickListener {

    View content;

    public static GetVipDialog newInstance() {
        Bundle args = new Bundle();
        GetVipDialog fragment = new GetVipDialog();
        // Style 0 is DialogFragment.STYLE_NORMAL, with EtsyBlurDialogTheme3 taken from the common
        // library's R.
        fragment.setStyle(0, R.style.EtsyBlurDialogTheme3);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = inflater.inflate(com.telnorel.component_home.R.layout.h_m_dialog_get_vip, container, false);

        // init searches content for both views, so it must run after the inflate.
        init();
        return content;
    }

    @SuppressLint("SetTextI18n")
    public void init() {
        content.findViewById(com.telnorel.component_home.R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Closing by ivClose and closing by tvConfirm behave the same, and neither passes a result
        // back.
        content.findViewById(com.telnorel.component_home.R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

}
