/*
 * Prompts for an app upgrade and then follows the APK download on screen. setData and the listener
 * setters must be called before the view is created, because onCreateView copies the title,
 * content and confirm listener into the views only once. While its view exists it is registered on
 * the default EventBus. Integer progress events widen a progress image against the background
 * image's width. The "apk_download_finish" string renames the temporary file to an .apk and then
 * either closes and posts "show_install_dialog" or installs directly, depending on whether cancel
 * was allowed.
 */
package com.telnorel.component_home.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnorel.commonlibrary.R;
import com.telnorel.commonlibrary.bean.MessageEvent;
import com.telnorel.commonlibrary.bean.VersionRt;
import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.commonlibrary.widget.blur.BlurDialogFragment;
import com.telnorel.component_home.utils.AppManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeDialog extends BlurDialogFragment {


    View contentView;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    TextView tvConfirm;
    TextView cancel;
    private boolean cancelable = false;
    private Context context;
    private String title = "";
    private String content = "";
    /**
     * Needed when the download finishes, because both file names are built from it, so setData
     * must have been called by then.
     */
    private VersionRt versionRt;
    public ImageView iv_temp_progress;
    public ImageView ivTempBg;

    public TextView tvNum;
    public LinearLayout ll_progress;

    public static UpgradeDialog newInstance() {
        UpgradeDialog tvDialog = new UpgradeDialog();
        tvDialog.setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme2);
        return tvDialog;
    }

    public interface OnclickListener {
        void onClick(View view);
    }

    /**
     * Stays true unless setData replaces it. It decides both whether cancel is visible and what
     * happens after the download finishes.
     */
    private boolean isShowCancel = true;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A colour of 0 is fully transparent, so only the layout's own drawing shows around the
        // content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key stops it from closing the dialog; other keys are passed
                // on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        View v = inflater.inflate(R.layout.h_m_dialog_upgrade, container, false);
        TextView title = v.findViewById(R.id.tvTitle);
        title.setText(this.title);
        TextView content = v.findViewById(R.id.tvContent);
        content.setText(this.content);
        tvConfirm = v.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this.confirmListener);
        cancel = v.findViewById(R.id.tvCancel);
        iv_temp_progress = v.findViewById(R.id.iv_temp_progress);
        ivTempBg = v.findViewById(R.id.iv_temp_bg);
        tvNum = v.findViewById(R.id.tvNum);
        ll_progress = v.findViewById(R.id.ll_progress);

        if (isShowCancel) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            cancel.setVisibility(View.INVISIBLE);
        }
        cancel.setOnClickListener(v1 -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v1);
            }
        });
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // view exists.
        EventBus.getDefault().register(this);
        // Relies on ivTempBg having been found above.
        startAnimator();
        return v;
    }


    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setData(VersionRt versionRt) {
        this.versionRt = versionRt;
        this.title = "新版本" + versionRt.versionNumber;
        this.content = versionRt.versionDescription;
        // Cancel stays available only when isForceUpdate equals the integer 2; any other value
        // hides it and leads to a direct install when the download finishes.
        isShowCancel = versionRt.isForceUpdate.equals(2);
    }

    /**
     * tvConfirm is only set in onCreateView, so this and getConfirmTxt work only after the view is
     * created.
     */
    public void setConfirmTxt(String txt) {
        tvConfirm.setText(txt);
    }

    public String getConfirmTxt() {
        return tvConfirm.getText().toString().trim();
    }

    public void setCancelVisibility() {
        cancel.setVisibility(View.GONE);
    }

    public void startAnimator() {
        Log.e("veb", "startAnimator");
        // The image's drawable must be an AnimationDrawable for this cast; it loops because
        // one-shot is turned off.
        AnimationDrawable anim = (AnimationDrawable) ivTempBg.getDrawable();
        anim.setOneShot(false);
        anim.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The data of a progress event is expected to be an Integer percentage. Once progress
        // starts arriving, cancel is hidden for the rest of the download.
        if (TextUtils.equals(event.getType(), "update_process")) {
            ll_progress.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
            Log.e("veb", "update_process:" + event.getData());
            setProgress((Integer) event.getData());
            tvNum.setText(event.getData() + "%");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String data) {
        if (TextUtils.equals(data, "apk_download_finish")) {
            setProgress(100);
            tvNum.setText("100%");
            // For example, versionCode 12 and versionNumber "1.2.0" give "121.2.0llr.temp" under
            // the root path, and the same prefix with "llr.apk" after renaming.
            File tempFile = new File(FileUtils.getRootPath() + File.separator + versionRt.versionCode + versionRt.versionNumber + "llr.temp");
            File newFile = new File(FileUtils.getRootPath() + File.separator + versionRt.versionCode + versionRt.versionNumber + "llr.apk");
            tempFile.renameTo(newFile);
            // When cancel was allowed, installing is left to whoever handles
            // "show_install_dialog"; otherwise the APK is installed straight away.
            if (isShowCancel) {
                dismiss();
                EventBus.getDefault().post("show_install_dialog");
            } else {
                AppManager.Instanll(newFile, requireActivity());
            }
        }
    }

    public void setProgress(int progress) {
        // Integer math on the background's measured width: a width of 300 at 45 percent gives 135.
        // Negative results are clamped to 0, and a background not yet laid out gives 0.
        int width = ivTempBg.getWidth() * progress / 100;
        if (width < 0) {
            width = 0;
        }

        ViewGroup.LayoutParams params = iv_temp_progress.getLayoutParams();
        params.width = width;
        iv_temp_progress.setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
