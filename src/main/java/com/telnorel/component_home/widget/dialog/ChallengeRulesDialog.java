/*
 * Shows the h_m_dialog_challenge_rules layout inside a blurred-background dialog fragment and
 * dismisses it when btnOk is tapped.
 */
package com.telnorel.component_home.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.component_home.R;

/**
 * The rules of the recitation challenge; its button closes it.
 */
public class ChallengeRulesDialog extends BlurDialogFragment {

    public ChallengeRulesDialog() {
        // The style is set in the constructor so it is in place before the dialog is created; it
        // comes from the common library's resources.
        setStyle(STYLE_NORMAL, com.telnorel.commonlibrary.R.style.EtsyBlurDialogTheme2);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment adds the returned view itself.
        View content = inflater.inflate(R.layout.h_m_dialog_challenge_rules, container, false);
        content.findViewById(R.id.btnOk).setOnClickListener(v -> dismiss());
        return content;
    }
}
