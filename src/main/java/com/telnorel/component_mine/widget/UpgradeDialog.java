/*
 * Shows an app-update prompt as a blurred dialog fragment and drives its download-progress bar
 * from EventBus messages. setData must run before the view is created: onCreateView reads the
 * title, content and cancel flag it sets, and the finish handler reads the version from it.
 * onCreateView registers for events and onDestroyView unregisters, so updates arrive only while
 * the view exists. Progress events widen a bar over the background image. The finish event renames
 * the temp file to an .apk name and then either posts an event for an install dialog or installs
 * directly.
 */
package com.telnorel.component_mine.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.bean.MessageEvent;
import com.telnorel.commonlibrary.bean.VersionRt;
import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.component_mine.utils.AppManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeDialog extends BlurDialogFragment {
    View contentView;
    TextView tvConfirm, cancel;
    private Context context;
    public View.OnClickListener cancelListener;
    private boolean cancelable = false;
    private String title = "";
    private String content = "";
    private VersionRt versionRt;
    private boolean isShowCancel = true;
    public LinearLayout ll_progress;
    public ImageView iv_temp_progress;
    public View.OnClickListener confirmListener;
    public ImageView ivTempBg;
    public TextView tvNum;

    /**
     * Applies the blur dialog theme at creation, so the style is in place before the dialog is
     * built.
     */
    public static UpgradeDialog newInstance() {
        UpgradeDialog fragment = new UpgradeDialog();
        fragment.setStyle(BlurDialogFragment.STYLE_NORMAL, R.style.EtsyBlurDialogTheme2);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back is consumed without dismissing, so only the cancel button (when shown) or code can
        // close the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });


        View view = inflater.inflate(R.layout.h_m_dialog_upgrade, container, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) view.findViewById(R.id.tvContent)).setText(content);
        tvConfirm = view.findViewById(R.id.tvConfirm);

        // confirmListener is read here, so setConfirmListener must be called before the view is
        // created to take effect.
        tvConfirm.setOnClickListener(confirmListener);
        cancel = view.findViewById(R.id.tvCancel);
        iv_temp_progress = view.findViewById(R.id.iv_temp_progress);
        ivTempBg = view.findViewById(R.id.iv_temp_bg);
        tvNum = view.findViewById(R.id.tvNum);
        ll_progress = (LinearLayout) view.findViewById(R.id.ll_progress);

        if (isShowCancel) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike the GONE used once a
            // download starts.
            cancel.setVisibility(View.INVISIBLE);
        }
        cancel.setOnClickListener(v -> {
            // Dismisses first and then notifies, so cancelListener runs after the dialog has been
            // asked to close.
            dismiss();
            if (null != cancelListener) cancelListener.onClick(v);
        });
        EventBus.getDefault().register(this);
        startAnimator();
        return view;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setData(VersionRt versionRt) {
        this.versionRt = versionRt;
        this.title = "新版本" + versionRt.versionNumber;
        this.content = versionRt.versionDescription;
        // isShowCancel is true only when isForceUpdate equals 2, compared as a boxed Integer; any
        // other value hides cancel.
        this.isShowCancel = versionRt.isForceUpdate.equals(2);
    }

    /**
     * tvConfirm exists only after onCreateView, so this method and getConfirmTxt must not run
     * before it.
     */
    public void setConfirmTxt(String title) {
        tvConfirm.setText(title);
    }

    public String getConfirmTxt() {
        return tvConfirm.getText().toString().trim();
    }

    public void setCancelVisibility() {
        this.cancel.setVisibility(View.GONE);
    }

    public void startAnimator() {
        // Expects the background ImageView to hold an AnimationDrawable; setOneShot(false) makes
        // its frames loop.
        AnimationDrawable tempAnimation = (AnimationDrawable) ivTempBg.getDrawable();
        tempAnimation.setOneShot(false);
        tempAnimation.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Progress events show the bar and hide cancel, and nothing in this class makes cancel
        // visible again.
        if (TextUtils.equals(event.getType(), "setting_update_process")) {
            ll_progress.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
            // The event data must be an Integer percentage. The same value is shown as text, so 45
            // gives "45%".
            setProgress((Integer) event.getData());
            tvNum.setText(event.getData() + "%");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String e) {
        if (TextUtils.equals(e, "setting_apk_download_finish")) {
            setProgress(100);
            tvNum.setText("100%");
            // The temp and final names join the root path, versionCode, versionNumber and a fixed
            // suffix. Only the extension differs, so renameTo moves the download to its .apk name.
            File file = new File(FileUtils.getRootPath() + File.separator + versionRt.versionCode + versionRt.versionNumber + "llr.temp");
            File newFile = new File(FileUtils.getRootPath() + File.separator + versionRt.versionCode + versionRt.versionNumber + "llr.apk");
            file.renameTo(newFile);
            // When cancel was allowed, the dialog closes and posts the install-dialog event;
            // otherwise installation starts from here with the renamed file.
            if (isShowCancel) {
                dismiss();
                EventBus.getDefault().post("setting_show_install_dialog");
            } else {
                AppManager.Instanll(newFile, requireActivity());
            }
        }
    }

    public void setProgress(int progress) {
        // The bar width scales with the background image: 300 px at 45 percent gives 300 * 45 /
        // 100 = 135 px. Before layout the width is 0, so the bar stays empty, and negative results
        // are clamped to 0.
        int width = ivTempBg.getWidth();
        int progressWidth = width * progress / 100;
        if (progressWidth < 0) progressWidth = 0;
        ViewGroup.LayoutParams param = iv_temp_progress.getLayoutParams();
        param.width = progressWidth;
        iv_temp_progress.setLayoutParams(param);
    }

    public interface OnclickListener {
        void onClick(View view);
    }

    /**
     * Pairs with the registration in onCreateView, so a recreated view registers again without a
     * stale subscriber left behind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
