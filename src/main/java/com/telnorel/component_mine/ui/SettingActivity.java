/*
 * Builds the settings screen: a six-row list whose click positions open the password page or the
 * feedback page, request one of three agreements, or run a version check, plus the upgrade flow
 * that follows a check. initData registers with EventBus and onDestroy unregisters, so string
 * events reach the screen on the main thread while it is alive. A version check goes through
 * viewModel.getVersion, and its result arrives on uc.upgradeEvent and is handed to
 * showUpgradeDialog. That method either offers an already downloaded package or shows
 * UpgradeDialog to start a download through AppManager. A later install event rebuilds the package
 * path from viewModel.versionRt.
 */
package com.telnorel.component_mine.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.bean.VersionRt;
import com.telnorel.commonlibrary.utils.CommonUtil;
import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.component_mine.BR;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.ViewModelProviderFactory;
import com.telnorel.component_mine.bean.SettingItem;
import com.telnorel.component_mine.databinding.MMActivitySettingBinding;
import com.telnorel.component_mine.utils.AppManager;
import com.telnorel.component_mine.viewmodel.SettingViewModel;
import com.telnorel.component_mine.widget.UpgradeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<MMActivitySettingBinding, SettingViewModel> {

    /**
     * Created once in initData; the bind code reads its data list to find the last row.
     */
    CommonAdapter adapter;

    /**
     * Holds whichever install prompt was built last, by either showUpgradeDialog or
     * onMessageEvent.
     */
    CommonDialog commonDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.m_m_activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; EventBus rejects a second registration of the
        // same instance.
        EventBus.getDefault().register(this);
        setStatusBar(Color.WHITE, true);
        adapter = new CommonAdapter<SettingItem>(R.layout.m_m_item_setting) {
            @Override
            protected void onBindView(BaseViewHolder holder, SettingItem model) {
                // Looks up the item's position in the adapter data so that only the final row
                // loses its divider; with six rows, position 5 has no line.
                int position = SettingActivity.this.adapter.getItemPosition(model);
                View vLine = holder.getView(R.id.vLine);
                if (position == SettingActivity.this.adapter.getData().size() - 1) {
                    vLine.setVisibility(View.GONE);
                } else {
                    vLine.setVisibility(View.VISIBLE);
                }
                holder.itemView.setTag(model);
                holder.setText(R.id.tvTitle, model.title);
                holder.setText(R.id.tvTips, model.tips);
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Cases follow the order of the list built below, so reordering those rows means
            // renumbering these cases; positions 1, 2 and 5 request agreement types 6, 7 and 9.
            switch (position) {
                case 0:
                    startActivity(UpdatePwdActivity.class);
                    break;
                case 1:
                    viewModel.getAgreement(6);
                    break;
                case 2:
                    viewModel.getAgreement(7);
                    break;
                case 3:
                    startActivity(FeedbackActivity.class);
                    break;
                case 4:
                    // The result comes back asynchronously through uc.upgradeEvent, which
                    // initViewObservable observes.
                    viewModel.getVersion();
                    break;
                case 5:
                    viewModel.getAgreement(9);
                    break;
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);

        List<SettingItem> list = new ArrayList<>(6);
        list.add(getSettingItem("修改密码"));
        list.add(getSettingItem("用户协议"));
        list.add(getSettingItem("隐私协议"));
        list.add(getSettingItem("用户反馈"));
        list.add(getSettingItem("当前版本", "版本号 " + CommonUtil.getVersionName(this)));
        list.add(getSettingItem("关于我们"));
        adapter.setList(list);
    }

    /**
     * Takes the title first and an optional tip second; further strings are ignored, and a call
     * with none throws ArrayIndexOutOfBoundsException.
     */
    public SettingItem getSettingItem(String... strArr) {
        SettingItem item = new SettingItem();
        item.title = strArr[0];
        item.tips = strArr.length > 1 ? strArr[1] : "";
        return item;
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.upgradeEvent.observe(this, rt -> {
            showUpgradeDialog(rt);
        });
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    //检测到更新，弹出更新提示框
    private void showUpgradeDialog(VersionRt rt) {
        // A null result, or a version code no greater than the installed one, counts as up to date
        // and only shows a toast.
        if (rt != null && rt.versionCode > CommonUtil.getVersionCode(this)) {
            // Joins code and name with no separator, e.g. versionCode 12 and versionNumber 1.2.0
            // give 121.2.0llr.apk under the root path; onMessageEvent must build the same name.
            String fileName = rt.versionCode + rt.versionNumber;
            File downFile = new File(FileUtils.getRootPath() + File.separator + fileName + "llr.apk");
            // A package already on disk is offered for install straight away only when
            // isForceUpdate is 2; for any other value it is deleted below and the download dialog
            // is shown instead.
            if (downFile.exists() && rt.isForceUpdate == 2) {
                commonDialog = CommonDialog.newInstance();
                commonDialog.setConfirmListener((v -> {
                    AppManager.Instanll(downFile, this);
                }));
                commonDialog.setTitle("已下载安装包");
                commonDialog.setContent("已下载最新版本" + rt.versionNumber);
                commonDialog.setConfirm("安装");
                commonDialog.setCancel("稍后");
                commonDialog.show(getSupportFragmentManager(), "commonDialog");
            } else {
                if (downFile.exists()) downFile.delete();
                UpgradeDialog dialog = UpgradeDialog.newInstance();
                dialog.setData(rt);
                dialog.setConfirmListener((v -> {
                    // Once the in-progress label has been set at the end of this listener, later
                    // taps return here, so doAppLoad is not called again while that label stays.
                    if (TextUtils.equals(dialog.getConfirmTxt(), "更新中..."))
                        return;
                    //更新提示框隐藏关闭按钮
                    dialog.setCancelVisibility();

                    // Installs directly if a package exists at tap time and isForceUpdate is 1;
                    // otherwise AppManager.doAppLoad gets the address, the force flag and the
                    // dialog itself.
                    if (downFile.exists() && rt.isForceUpdate == 1) {
                        AppManager.Instanll(downFile, this);
                    } else {
                        AppManager.doAppLoad(this, fileName, rt.downloadAddress, rt.isForceUpdate, dialog);
                    }
                    dialog.setConfirmTxt("更新中...");
                }));
                dialog.show(getSupportFragmentManager(), "UpgradeDialog");
            }
        } else {
            showToast("当前已是最新版本");
        }
    }


    /**
     * 收到 setting_show_install_dialog 事件时弹出安装提示框
     *
     * @param content1 事件标识
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String content1) {
        // Only this one event string is handled; other strings posted on the bus are ignored here.
        if (TextUtils.equals(content1, "setting_show_install_dialog")) {
            commonDialog = CommonDialog.newInstance();
            commonDialog.setConfirmListener((v -> {
                AppManager.Instanll(new File(FileUtils.getRootPath() + File.separator + viewModel.versionRt.versionCode + viewModel.versionRt.versionNumber + "llr.apk"), this);
            }));
            commonDialog.setTitle("已下载安装包");
            // viewModel.versionRt must already be set when this event arrives; a null there throws
            // NullPointerException while the dialog is built.
            commonDialog.setContent("已下载最新版本" + viewModel.versionRt.versionNumber);
            commonDialog.show(getSupportFragmentManager(), "commonDialog");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
