/*
 * Shows a dialog with a single wheel offering four fixed sort orders (submit time ascending and
 * descending, score ascending and descending) and reports the choice as a 1-based code. The caller
 * creates it with newInstance and may set the colour and text size fields before showing it.
 * onCreateView copies those fields into a PickerOptions, and initPick fills the list and builds
 * the wheel. Submit passes the code to the OnOptionSelectListener, cancel goes to the options'
 * cancel listener if one is present, and both close the dialog.
 */
package com.telnorel.teacher.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.commonlibrary.widget.wheelview.PickerOptions;
import com.telnorel.commonlibrary.widget.wheelview.adapter.ArrayWheelAdapter;
import com.telnorel.commonlibrary.widget.wheelview.view.WheelView;
import com.telnorel.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class SelectSortDialog extends BlurDialogFragment implements View.OnClickListener {
    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_SUBMIT = "submit";
    private WheelView wheelView;
    public int dividerColor;
    public int textColorCenter;
    public int textSizeContent;
    private PickerOptions mPickerOptions;
    /**
     * Holds the four sort labels and is refilled by initPick each time the view is created, so
     * anything added from outside beforehand is replaced.
     */
    public List<String> myClassListRts = new ArrayList<>();
    public View contentView;

    public void setOnTimeSelectListener(SelectSortDialog.OnOptionSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Receives the 1-based sort code on submit; if it is null, submit only dismisses.
     */
    public SelectSortDialog.OnOptionSelectListener onTimeSelectListener;

    public static SelectSortDialog newInstance() {
        Bundle args = new Bundle();
        SelectSortDialog fragment = new SelectSortDialog();
        fragment.setStyle(0, R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, once the dialog window exists, so its size can be set here.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //这里设置你想要的高度
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //或者其他，如果要铺满屏幕宽度，使用LayoutParams.MATCH_PARENT；//这里设置你想要的宽度
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.t_m_dialog_select_class_winter, container, false);

        mPickerOptions = new PickerOptions(1);
        mPickerOptions.context = getActivity();

        // Styling fields are read here, so setters called after the view exists have no effect on
        // the wheel.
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
        // The order of these entries fixes the codes returned by returnData: index 0 gives 1 (time
        // ascending), up to index 3 giving 4 (score descending).
        myClassListRts.clear();
        myClassListRts.add("提交时间升序");
        myClassListRts.add("提交时间降序");
        myClassListRts.add("得分升序");
        myClassListRts.add("得分降序");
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
        wheelView.setAdapter(new ArrayWheelAdapter<>(myClassListRts));
        // The first order is preselected, so submitting without scrolling returns 1.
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

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        // The tags come from onCreateView; only the two buttons use this listener.
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        } else if (tag.equals(TAG_CANCEL)) {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
        }
        // Runs for both buttons, after any callback.
        dismiss();
    }

    public void returnData() {

        if (onTimeSelectListener != null) {
            // Adds one so codes start at 1, unlike SelectClassDialog, which reports raw indices;
            // for example, the wheel at index 2 (score ascending) yields 3.
            onTimeSelectListener.onOptionsSelect(wheelView.getCurrentItem() + 1);
        }
    }

    public interface OnOptionSelectListener {
        void onOptionsSelect(int options1);
    }
}
