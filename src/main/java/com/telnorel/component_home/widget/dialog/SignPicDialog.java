/*
 * Shows a blurred dialog after a daily sign-in, with a background picture and a tip about the
 * experience earned. newInstance packs the image, a record list, user info and the sign task into
 * the fragment arguments. onCreateView inflates the layout and then calls init, which reads those
 * arguments back, loads the picture and builds the highlighted tip. The close button dismisses the
 * dialog, and an optional listener can be set for the class's own onClick.
 */
package com.telnorel.component_home.widget.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.component_home.data.SignTaskRt;
import com.telnorel.component_home.data.SignWeekRecordRt;
import com.telnorel.component_home.data.UserCUserInfoRt;

import java.io.Serializable;
import java.util.List;

public class SignPicDialog extends BlurDialogFragment implements View.OnClickListener {

    /**
     * Root of the inflated layout, assigned in onCreateView before init runs; init looks up every
     * view through it.
     */
    View content;


    public static SignPicDialog newInstance(String img, List<SignWeekRecordRt> list, UserCUserInfoRt userInfo, SignTaskRt signTask) {
        Bundle args = new Bundle();
        args.putString("img", img);
        // The cast requires the runtime list type to be Serializable (for example an ArrayList),
        // otherwise it throws ClassCastException here.
        args.putSerializable("data", (Serializable) list);
        args.putSerializable("UserCUserInfoRt", userInfo);
        args.putSerializable("SignTaskRt", signTask);
        SignPicDialog fragment = new SignPicDialog();
        fragment.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = inflater.inflate(com.telnorel.component_home.R.layout.h_m_dialog_sign_pic, container, false);
        init();
        return content;
    }

    public void init() {
        TextView tvTip = content.findViewById(com.telnorel.component_home.R.id.tvTip);
        ImageView ivBg = content.findViewById(com.telnorel.component_home.R.id.ivBg);

        String img = getArguments().getString("img");
        UserCUserInfoRt userInfo = (UserCUserInfoRt) getArguments().getSerializable("UserCUserInfoRt");
        SignTaskRt signTask = (SignTaskRt) getArguments().getSerializable("SignTaskRt");

        //设置背景图
        ImageUtils.showImage(requireActivity(), img, com.telnorel.component_home.R.mipmap.ic_default_rect,
                com.telnorel.component_home.R.mipmap.ic_default_rect, ivBg);

        //设置经验值
        int value = 10;
        // This text is overwritten inside the branch below and is not shown on its own.
        String tips = "今日已签到，获得拼图一块，增加经验值+" + value;
        // The tip is only set when the sign task has at least one everyday task; otherwise tvTip
        // keeps whatever the layout defines.
        if (signTask != null && signTask.everydayTask != null && signTask.everydayTask.size() > 0) {
            for (SignTaskRt.EverydayTaskBean bean : signTask.everydayTask) {
                // The first task of type 1 supplies the value; if no task has type 1, the value
                // stays at 10.
                if (bean.type == 1) {
                    value = bean.empiricalValue;
                    break;
                }
            }
            tips = "今日已签到，获得拼图一块，增加经验值+" + value;

            // Members get a second clause that repeats the same value as their reward.
            if (userInfo != null && userInfo.mobileMemberFlag == 1) {
                tips = tips + "，会员奖励经验值+" + value;
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(com.telnorel.component_home.R.color.app_main_color));
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(com.telnorel.component_home.R.color.app_main_color));
                SpannableStringBuilder ss = new SpannableStringBuilder(tips);
                // The span starts at the first "+" and covers it and the next two characters, so a
                // value of 20 highlights "+20".
                ss.setSpan(colorSpan1, tips.indexOf("+"), tips.indexOf("+") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // highlight "+" and the member reward value, whatever its length
                ss.setSpan(colorSpan2, tips.lastIndexOf("+"), tips.lastIndexOf("+") + 1 + String.valueOf(value).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTip.setText(ss);
            } else {
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(com.telnorel.component_home.R.color.app_main_color));
                SpannableStringBuilder ss = new SpannableStringBuilder(tips);
                ss.setSpan(colorSpan1, tips.indexOf("+"), tips.indexOf("+") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTip.setText(ss);
            }
        }

        // The close button dismisses directly and does not go through the optional listener.
        content.findViewById(com.telnorel.component_home.R.id.btn).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public OnClickListener listener;

    @Override
    public void onClick(View v) {
        // Clicks are forwarded only once setListener has provided a listener; otherwise they are
        // ignored.
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(View v);
    }

}
