/*
 * Shows a dialog with a single wheel that lists classes as grade-plus-class labels and reports the
 * chosen position back to the caller. The caller creates it with newInstance, sets the colour and
 * text size fields and calls setPicker with the class beans before showing it. onCreateView then
 * copies those values into a PickerOptions, and initPick builds the wheel from myClassListRts.
 * Submit passes the wheel's current position to the OnOptionSelectListener, cancel goes to the
 * options' cancel listener if one is present, and both close the dialog.
 */
package com.telnorel.teacher.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.commonlibrary.widget.wheelview.PickerOptions;
import com.telnorel.commonlibrary.widget.wheelview.adapter.ArrayWheelAdapter;
import com.telnorel.commonlibrary.widget.wheelview.view.WheelView;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class SelectClassDialog extends BlurDialogFragment implements View.OnClickListener {
    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_SUBMIT = "submit";
    private WheelView wheelView;
    /**
     * Styling inputs are read once in onCreateView, so changing them after the view exists does
     * not reach the wheel.
     */
    public int dividerColor;
    public int textColorCenter;
    public int textSizeContent;
    private PickerOptions mPickerOptions;
    /**
     * Display labels, one per bean passed to setPicker and in the same order, so a wheel index is
     * also an index into that bean list.
     */
    public List<String> myClassListRts = new ArrayList<>();
    public View contentView;

    public void setOnTimeSelectListener(SelectClassDialog.OnOptionSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Receives the 0-based wheel position on submit; if it stays null, submit only dismisses.
     */
    public SelectClassDialog.OnOptionSelectListener onTimeSelectListener;

    public static SelectClassDialog newInstance() {
        Bundle args = new Bundle();
        SelectClassDialog fragment = new SelectClassDialog();
        fragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        // The arguments bundle stays empty; all configuration arrives through the setters and
        // public fields instead.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, once the dialog window exists, so its attributes can be changed
        // here.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //这里设置你想要的高度
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //或者其他，如果要铺满屏幕宽度，使用LayoutParams.MATCH_PARENT；//这里设置你想要的宽度
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.t_m_dialog_select_class_winter, container, false);

        // A new options object is made on each view creation, so values from an earlier view are
        // not carried over.
        mPickerOptions = new PickerOptions(1);
        mPickerOptions.context = getActivity();

        mPickerOptions.dividerColor = dividerColor;


        mPickerOptions.textColorCenter = textColorCenter;
        mPickerOptions.textSizeContent = textSizeContent;

        Button btnSubmit = contentView.findViewById(R.id.btnSubmit);
        Button btnCancel = contentView.findViewById(R.id.btnCancel);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        wheelView = contentView.findViewById(R.id.wheelView);
        initPick();
        return contentView;
    }

    public void initPick() {
        wheelView.setTextSize(mPickerOptions.textSizeContent);
        wheelView.setItemsVisibleCount(3);
        wheelView.setAlphaGradient(mPickerOptions.isAlphaGradient);


        if (mPickerOptions.label1 != null) {
            wheelView.setLabel(mPickerOptions.label1);
        }


        wheelView.setCyclic(mPickerOptions.cyclic);
        wheelView.setTextXOffset(mPickerOptions.x_offset_one);
        wheelView.setTypeface(mPickerOptions.font);
        wheelView.setDividerColor(mPickerOptions.dividerColor);
        wheelView.setDividerType(mPickerOptions.dividerType);
        wheelView.setLineSpacingMultiplier(3.0F);
        wheelView.setTextColorOut(mPickerOptions.textColorOut);
        wheelView.setTextColorCenter(mPickerOptions.textColorCenter);
        wheelView.isCenterLabel(mPickerOptions.isCenterLabel);
        // The adapter is built over myClassListRts as it stands now, so setPicker has to run
        // before the view is created for the classes to appear. Position 0 is preselected, so
        // submitting without scrolling reports the first class.
        wheelView.setAdapter(new ArrayWheelAdapter<>(myClassListRts));
        wheelView.setCurrentItem(0);
        wheelView.setOnItemSelectedListener(index -> {

        });
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setContentTextSize(int textSizeContent) {
        this.textSizeContent = textSizeContent;
    }

    public void setPicker(List<MyClassListBean> classList) {

        // Clearing first lets setPicker be called again with a new list without keeping the old
        // labels.
        myClassListRts.clear();
        for (MyClassListBean bean : classList
                ) {
            String newName = null;
            // A name ending in 班 keeps it outside the brackets, so "3班" becomes "(3)班". A name
            // not ending in it, such as "3", also gives "(3)班", and an empty name gives "()班". The grade
            // is converted by StringUtil, followed by 年级.
            if (bean.name.endsWith("班")) {
                newName = "(" + bean.name.substring(0, bean.name.length() - 1) + ")" + bean.name.substring(bean.name.length() - 1);
            } else {
                newName = "(" + bean.name + ")班";
            }
            // For a bean with name "2班", the label is StringUtil's conversion of the grade, then
            // 年级, then "(2)班".
            myClassListRts.add(StringUtil.arabicNumToChineseNum(bean.grade) + "年级" + newName);
        }
    }

    public List<String> getMyClassListRts() {
        return myClassListRts;
    }

    @Override
    public void onClick(View v) {
        // Relies on the tags set in onCreateView; only the two buttons are registered with this
        // listener.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        } else if (tag.equals(TAG_CANCEL)) {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
        }
        // Either button closes the dialog, after its callback has run.
        dismiss();
    }

    public void returnData() {

        if (onTimeSelectListener != null) {
            // Reports the wheel's current item, 0-based, which matches an index into the list
            // given to setPicker.
            onTimeSelectListener.onOptionsSelect(wheelView.getCurrentItem());
        }
    }

    public interface OnOptionSelectListener {
        void onOptionsSelect(int options1);
    }
}
