/*
 * Shows a dialog fragment with two rows, one per sex, that preselects a radio button from which
 * and, after dismissing, reports the tapped row as 0 or 1 to the SexSelectListener. setSelectRadio
 * must be called before the view is created for the preselection to show, since onCreateView reads
 * which only then; the listener field is read at tap time.
 */
package com.telnorel.commonlibrary.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;

public class SelSexDialog extends BlurDialogFragment {

    RadioButton rbMen, rbWomen;
    int which;

    public static SelSexDialog newInstance() {
        SelSexDialog selectShareDialog = new SelSexDialog();
        selectShareDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.EtsyBlurDialogTheme2);
        return selectShareDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout alone define the visible
        // background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_sel_sex, container, false);
        rbMen = (RadioButton) view.findViewById(R.id.rbMen);
        rbWomen = (RadioButton) view.findViewById(R.id.rbWomen);
        ((LinearLayout) view.findViewById(R.id.llMen)).setOnClickListener(v -> {
            dismiss();
            if (selectListener != null) {
                selectListener.result(0);
            }
        });
        ((LinearLayout) view.findViewById(R.id.llWomen)).setOnClickListener(v -> {
            dismiss();
            if (selectListener != null) {
                selectListener.result(1);
            }
        });
        // which defaults to 0, so the men button is checked when setSelectRadio is never called;
        // values other than 0 or 1 leave both buttons as the layout sets them.
        if (which == 0) {
            rbMen.setChecked(true);
            rbWomen.setChecked(false);
        } else if (which == 1) {
            rbMen.setChecked(false);
            rbWomen.setChecked(true);
        }
        return view;
    }

    public SexSelectListener selectListener;

    public interface SexSelectListener {
        void result(int sex);
    }

    public void setSelectRadio(int state) {
        this.which = state;
    }

    public void setSelectListener(SexSelectListener selectListener) {
        this.selectListener = selectListener;
    }


}
