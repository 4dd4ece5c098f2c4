package com.telnorel.commonlibrary.widget.blur;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments; subclasses pick their theme with setStyle and build their
 * own views.
 */
public class BlurDialogFragment extends DialogFragment {
    public BlurDialogFragment() {
    }
}
