package com.telnorel.commonlibrary.widget.blur;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments; subclasses pick their theme with setStyle and build their
 * own views.
 */
public class BlurDialogFragment extends DialogFragment {
    public BlurDialogFragment() {
    }

    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Told when the dialog goes away, however it was closed.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
