/*
 * Hosts the app's five-tab home screen. A bottom bar of animated icons switches among five
 * fragments that share one container, and the screen also routes incoming intents, shows upgrade
 * prompts and starts the push and statistics SDKs. A tab change goes through a showSelect* method,
 * which restyles every icon and label, records the selected icon in currentImageView and then
 * calls commitAllowingStateLoss with the tab index. The class tab's click only asks the view model
 * for the class list, so whether that tab appears depends on what comes back through requestEvent.
 * Intents with "goActivity" switch tabs, while intents with "param" and a "data" map go through
 * handlerJumpActivity, which either opens a screen at once or stores the map in the map field and
 * requests the class list. initData must fill mFragments before the first showSelectHome, and its
 * EventBus registration is paired with the unregistration in onDestroy.
 */
package com.telnorel.component_home.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.android.pushservice.BasicPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.bean.MessageEvent;
import com.telnorel.commonlibrary.bean.VersionRt;
import com.telnorel.commonlibrary.utils.CommonUtil;
import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMActivityHome2Binding;
import com.telnorel.component_home.ui.fragment.DiscoverFragment;
import com.telnorel.component_home.ui.fragment.GradeFragment;
import com.telnorel.component_home.ui.fragment.HomeFragment;
import com.telnorel.component_home.ui.fragment.LearnFragment;
import com.telnorel.component_home.ui.fragment.MineFragment;
import com.telnorel.component_home.utils.AppManager;
import com.telnorel.component_home.viewModel.HomeMainViewModel;
import com.telnorel.component_home.widget.dialog.GetVipDialog;
import com.telnorel.component_home.widget.dialog.UpgradeDialog;
import com.telnorel.readaloud.dblib.db.MyClassListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity<HMActivityHome2Binding, HomeMainViewModel> implements View.OnClickListener, BaseActivity.PermissionListener {
    /**
     * Created on the first showGetVipDialog call and reused by later calls.
     */
    GetVipDialog getVipDialog;
    /**
     * Main-thread handler for the delayed intent routing in initData and onNewIntent; onDestroy
     * removes all of its pending callbacks.
     */
    public Handler mianHandler = new Handler();
    /**
     * Requested once from initData; the PermissionListener callbacks that receive the result are
     * empty.
     */
    private String[] mPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Icon of the selected tab, compared by reference in onClick, onNewIntent and the event
     * handlers so the current tab is not rebuilt. It starts null, so the first showSelectHome in
     * initData always runs in full.
     */
    private ImageView currentImageView;
    /**
     * Top margin of the enlarged selected icon; initData replaces this default with the negative
     * of dimen_8dp, which pulls the big icon up above the bar.
     */
    private int marginTop=-6;
    private int marginTopMin=0;
    /**
     * Pixel sizes of the selected (maxIV) and unselected (minIV) icons; both stay 0 until initData
     * reads them, so tab styling before that would shrink the icons to nothing.
     */
    private int maxIV=0;
    private int minIV=0;
    /**
     * Returns the generated binding id of the layout's viewModel variable.
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.h_m_activity_home2;
    }

    /**
     * The cast means imageView must sit directly in a LinearLayout, otherwise it throws
     * ClassCastException. Only the top margin is kept; left, right and bottom margins are reset to
     * 0, and setLayoutParams requests a new layout.
     */
    public void setIvLayoutParams(int w, int h, ImageView imageView, int topM) {
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        linearLayoutParams.width = w;
        linearLayoutParams.height = h;
        linearLayoutParams.setMargins(0, topM, 0, 0);
        imageView.setLayoutParams(linearLayoutParams);

    }

    /**
     * Handles intents delivered to this running instance. getIntent() is not updated here, so the
     * new intent is passed on directly.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A non-empty "goActivity" only switches tabs; any other intent with extras goes to
        // handlerJumpActivity, which does nothing but show and dismiss the loading dialog when
        // there is no "data" extra.
        if (null != intent && null != intent.getExtras() && !TextUtils.isEmpty(intent.getExtras().getString("goActivity"))) {
            switch (intent.getExtras().getString("goActivity")) {
                case "home_main":
                    // Skipping the current tab avoids reloading every gif and committing fragment
                    // transactions for no change.
                    if (currentImageView != binding.ivHome) {
                        showSelectHome();
                    }
                    break;
                case "home_grade":
                    if (currentImageView != binding.ivPublish) {
                        showSelectPublish();
                    }
                    break;
                case "home_mine":
                    // On the mine tab already, the tab is not rebuilt; a refresh_user_info event
                    // is posted instead.
                    if (currentImageView != binding.ivMine) {
                        showSelectMine();
                    } else {
                        EventBus.getDefault().post("refresh_user_info");
                    }
                    break;
                case "home_discover_new":
                    // performClick goes through onClick, so the tab switches only if discover is
                    // not already selected. go_discover_new is posted 200 ms later, which leaves
                    // time for the asynchronously committed fragment transaction to run first.
                    binding.llDiscover.performClick();
                    mianHandler.postDelayed(() -> EventBus.getDefault().post("go_discover_new"), 200);
                    break;
                default:
                    break;
            }
        } else {
            if (null != intent && null != intent.getExtras()) {
                handlerJumpActivity(intent);
            }

        }
    }

    @Override
    public void initParam() {

    }

    /**
     * Runs the screen's setup in order: sizes, version check, permissions, EventBus, fragment
     * list, first tab, SDKs, then launch-intent routing.
     */
    @Override
    public void initData() {
        // Read before showSelectHome below because the tab styling sizes the icons with these
        // values; marginTop turns negative here.
        maxIV=getResources().getDimensionPixelSize(R.dimen.dimen_35dp);
        minIV=getResources().getDimensionPixelSize(R.dimen.dimen_22dp);
        marginTop=-getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
        viewModel.getVersion();
        askPermission(mPermissions, this);
        // From here on both onMessageEvent overloads receive posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        //使用DataBinding绑定点击事件
        binding.setClick(this);
        // The list index is both the tab index given to commitAllowingStateLoss and the fragment
        // tag: 0 home, 1 grade, 2 learn, 3 discover, 4 mine. Adding order must match the
        // showSelect* indices.
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(GradeFragment.newInstance());
        mFragments.add(LearnFragment.newInstance());
        mFragments.add(DiscoverFragment.newInstance());
        mFragments.add(MineFragment.newInstance());
        showSelectHome();
        initWithApiKey();
        StatService.setAuthorizedState(this, true);//设置授权为true
        try {
            // Reads the channel from the manifest meta-data. Any failure, such as a null metaData
            // bundle, is caught and printed, and StatService.start below still runs.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");
            StatService.setAppChannel(this, channel, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatService.start(this);//百度统计SDK启动方式
        // A launch intent whose param is "reg" shows the VIP dialog. Any other extras are routed
        // 500 ms later through handlerJumpActivity, which then reads getIntent() at run time.
        if (null != getIntent() && null != getIntent().getExtras()) {
            if (TextUtils.equals(getIntent().getExtras().getString("param"), "reg")) {
                showGetVipDialog();
            } else {
                mianHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handlerJumpActivity(getIntent());
                    }
                }, 500);
            }
        }
    }

    /**
     * Connects the view model's UI events to fragment switching, upgrade prompts and the
     * class-list routing below.
     */
    @Override
    public void initViewObservable() {
        //订阅ViewModel切换Fragment的事件
        viewModel.uc.pSwitchEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer position) {
                // Switches the fragment only; icons, labels and currentImageView keep their
                // previous state.
                commitAllowingStateLoss(position);
            }
        });
        // showUpgradeDialog itself ignores a null result or one that is not newer than the
        // installed version.
        viewModel.uc.upgradeEvent.observe(this, (VersionRt rt) -> {
            showUpgradeDialog(rt);
        });
        viewModel.uc.requestEvent.observe(this, (String op) -> {
            switch (op) {
                // The list request failed, so the class stored locally as current decides the
                // target: teacher or student main screen by its isTeacher flag, or the class tab
                // when none is stored.
                case "getMyClassListError":
                    MyClassListBean dbCurrentClassList = viewModel.getDbCurrentClassList();
                    if (null != dbCurrentClassList) {
                        if (dbCurrentClassList.isTeacher) {
                            //老师的 当前班级
                            ComponentCaller.Companion.skipTeacherMainActivity();
                        } else {
                            //学生的 当前班级
                            ComponentCaller.Companion.skipStudentMainActivity();
                        }
                    } else {
                        showSelectPublish();
                    }
                    break;
                // Routes by the role on the first entry of the loaded list and shows the class tab
                // when it is empty.
                case "getMyClassList":
                    if (viewModel.myClassListRts.size() > 0) {
                        if (viewModel.myClassListRts.get(0).isTeacher) {
                            //老师
                            ComponentCaller.Companion.skipTeacherMainActivity();
                        } else {
                            //学生
                            ComponentCaller.Companion.skipStudentMainActivity();
                        }
                    } else {
                        showSelectPublish();
                    }
                    break;
                // Needs a non-empty list, but it routes by the stored current class rather than by
                // the first entry; with no stored class the class tab is shown.
                case "getMyClassListSuccess":
                    if (null != viewModel.myClassListRts && viewModel.myClassListRts.size() > 0) {
                        MyClassListBean dbCurrentClassList2 = viewModel.getDbCurrentClassList();
                        if (null != dbCurrentClassList2) {
                            if (dbCurrentClassList2.isTeacher) {
                                //老师的 当前班级
                                ComponentCaller.Companion.skipTeacherMainActivity();
                            } else {
                                //学生的 当前班级
                                ComponentCaller.Companion.skipStudentMainActivity();
                            }
                        } else {
                            showSelectPublish();
                        }
                    } else {
                        showSelectPublish();
                    }
                    break;
                // classesId comes from the map stored by handlerJumpActivity and passes through
                // String.valueOf and parseInt, so 12 and "12" both match a class whose id is 12. A
                // match saves that class as current and opens the role's main screen; return
                // leaves the lambda, so break is skipped. With no match only the dialog closes,
                // and an empty list falls back to the home tab.
                case "go_to_task":
                    if (null != viewModel.myClassListRts && viewModel.myClassListRts.size() > 0) {
                        for (MyClassListBean bean : viewModel.myClassListRts) {
                            if (bean.classId.equals(Integer.parseInt(String.valueOf(map.get("classesId"))))) {
                                if (bean.isTeacher) {
                                    viewModel.saveCurrentClassId(bean.classId);
                                    ComponentCaller.Companion.skipTeacherMainActivity();
                                    dismissDialog();
                                    return;
                                } else {
                                    viewModel.saveCurrentClassId(bean.classId);
                                    ComponentCaller.Companion.skipStudentMainActivity();
                                    dismissDialog();
                                    return;
                                }
                            }
                        }
                        dismissDialog();
                    } else {
                        if (currentImageView != binding.ivHome) {
                            showSelectHome();
                        }
                        dismissDialog();
                    }
                    break;
                // A class whose invitation code equals the link's code means the user has already
                // joined, so a toast is shown and that class becomes current before opening its
                // main screen. Otherwise the teacher-join screen opens with the code;
                // String.valueOf turns a missing code into the text null.
                case "go_to_teacher_join":
                    List<MyClassListBean> myClassListRts = viewModel.myClassListRts;
                    if (null != myClassListRts && myClassListRts.size() > 0) {
                        for (MyClassListBean bean : myClassListRts) {
                            if (bean.invitationCode.equals(String.valueOf(map.get("code")))) {
                                showToast("您已加入本班级");
                                viewModel.saveCurrentClassId(bean.getClassId());
                                if (bean.isTeacher) {
                                    ComponentCaller.Companion.skipTeacherMainActivity();
                                    dismissDialog();
                                    return;
                                } else {
                                    ComponentCaller.Companion.skipStudentMainActivity();
                                    dismissDialog();
                                    return;
                                }
                            }
                        }
                        ComponentCaller.Companion.skipTeacherJoinActivity(String.valueOf(map.get("code")));
                        dismissDialog();
                    } else {
                        ComponentCaller.Companion.skipTeacherJoinActivity(String.valueOf(map.get("code")));
                        dismissDialog();
                    }
                    break;
                // Same matching as the teacher-join case; only the fallback differs and opens the
                // classroom-entry screen with the code.
                case "go_to_student_join":
                    List<MyClassListBean> myClassListRts2 = viewModel.myClassListRts;
                    if (null != myClassListRts2 && myClassListRts2.size() > 0) {
                        for (MyClassListBean bean : myClassListRts2) {
                            if (bean.invitationCode.equals(String.valueOf(map.get("code")))) {
                                showToast("您已加入本班级");
                                viewModel.saveCurrentClassId(bean.getClassId());
                                if (bean.isTeacher) {
                                    ComponentCaller.Companion.skipTeacherMainActivity();
                                    dismissDialog();
                                    return;
                                } else {
                                    ComponentCaller.Companion.skipStudentMainActivity();
                                    dismissDialog();
                                    return;
                                }
                            }
                        }
                        ComponentCaller.Companion.skipEnterClassroomActivity(String.valueOf(map.get("code")));
                        dismissDialog();
                    } else {
                        ComponentCaller.Companion.skipEnterClassroomActivity(String.valueOf(map.get("code")));
                        dismissDialog();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Acts only when the server versionCode is higher than the installed one. The APK name is
     * versionCode followed by versionNumber: versionCode 25 with versionNumber "2.5.0" gives
     * "252.5.0llr.apk" under FileUtils.getRootPath().
     */
    private void showUpgradeDialog(VersionRt rt) {
        if (null != rt && rt.versionCode > CommonUtil.getVersionCode(this)) {
            String filename = rt.versionCode + rt.versionNumber;
            File file = new File(FileUtils.getRootPath() + File.separator + filename + "llr.apk");
            // A file already on disk is offered for install only when isForceUpdate is 2; in every
            // other case an existing file is deleted and the upgrade dialog is shown.
            if (file.exists() && rt.isForceUpdate == 2) {//已下载，提示安装
                commonDialog = CommonDialog.newInstance();
                commonDialog.setConfirmListener((view)->{
                    AppManager.Instanll(file, HomeActivity.this);
                });
                commonDialog.setTitle("已下载安装包");
                commonDialog.setContent("已下载最新版本" + rt.versionNumber);
                commonDialog.setConfirm("安装");
                commonDialog.setCancel("稍后");
                commonDialog.show(getSupportFragmentManager(), "commonDialog");
            } else {//提示下载
                if (file.exists()) {//删除已下载的安装包，并显示更新弹框
                    file.delete();
                }
                UpgradeDialog dialog = UpgradeDialog.newInstance();
                dialog.setData(rt);
                dialog.setConfirmListener((v) -> {
                    // The confirm text serves as a busy flag: once it is set to the updating label
                    // after the first click, later clicks return here, so each dialog starts at
                    // most one install or download.
                    if (TextUtils.equals(dialog.getConfirmTxt(), "更新中...")) {
                        return;
                    }
                    dialog.setCancelVisibility();
                    // The file is checked again at click time. When it is present and
                    // isForceUpdate is 1, it is installed at once; otherwise doAppLoad downloads
                    // rt.downloadAddress under filename and is given the dialog.
                    if (file.exists() && rt.isForceUpdate == 1) {//文件存在，直接安装
                        AppManager.Instanll(file, HomeActivity.this);
                    } else {
                        //走下载流程
                        AppManager.doAppLoad(this, filename, rt.downloadAddress, rt.isForceUpdate, dialog);
                    }
                    dialog.setConfirmTxt("更新中...");
                });
                dialog.show(getSupportFragmentManager(), "UpgradeDialog");
            }
        }
    }

    /**
     * Initialized when the activity is constructed, so initData can add to it; the fragments stay
     * here until first shown, when they are added under their index tag.
     */
    private List<Fragment> mFragments = new ArrayList();

    /**
     * Hides every tab in its own transaction, then shows the fragment tagged with the index
     * string, for example "2". If none is found, it adds the list entry under that tag. A fragment
     * the FragmentManager restored after recreation is found by tag and reused instead of the new
     * list entry. Allowing state loss means a commit after onSaveInstanceState does not throw but
     * may be lost.
     */
    public void commitAllowingStateLoss(int position) {
        hideAllFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + position);
        if (fragment != null) {
            fragmentTransaction.show(fragment);
        } else {
            fragment = mFragments.get(position);
            fragmentTransaction.add(R.id.frameLayout, fragment, "" + position);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Walks the list indices and hides only fragments already added under those tags; tabs never
     * opened are skipped.
     */
    private void hideAllFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }


    /**
     * Time of the last back press; it starts at 0, so the first press only shows the toast.
     */
    private long mLastTimePressed;

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {

    }

    /**
     * Two presses within 2000 ms exit the whole app through the base library's AppManager. A
     * second press 1500 ms after the first exits, while one 2500 ms later shows the toast again
     * and restarts the window. super is never called, so back never just finishes this activity.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - mLastTimePressed < 2 * 1000) {
            com.example.baselibrary.manager.AppManager.getAppManager().AppExit();
        } else {
            mLastTimePressed = System.currentTimeMillis();
            showToast(R.string.press_again_to_exit_the_program);
        }
    }

    /**
     * Converts dp to pixels by density, rounded half up: 13 dp at density 1.5 gives 19.5 + 0.5 =
     * 20 px.
     */
    public int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Each showSelect* method follows one pattern: show one indicator, load the selected gif after
     * clearing the icon's drawable, load the unselected gifs, color the labels, record
     * currentImageView, resize all five icons, then switch the fragment. Every method sets all
     * five icons and labels, so a new tab means editing each one. Here tvGrade takes the highlight
     * color.
     */
    public void showSelectHome() {
        showCirle(binding.ivY0);
        binding.ivHome.setImageResource(0);
        binding.ivHome.setGifResource(R.mipmap.home_icon);
        binding.ivPublish.setGifResource(R.mipmap.home_icon_base_unsel_class);
        binding.ivLearn.setGifResource(R.mipmap.home_icon_base_unsel_learn);
        binding.ivDiscover.setGifResource(R.mipmap.home_icon_base_unsel_find);
        binding.ivMine.setGifResource(R.mipmap.home_icon_base_unsel_mine);
        binding.tvGrade.setTextColor(getResources().getColor(R.color.app_main_color));
        binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
        currentImageView = binding.ivHome;
        setIvLayoutParams(maxIV,maxIV, binding.ivHome, marginTop);
        setIvLayoutParams(minIV,minIV, binding.ivPublish, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivLearn, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivDiscover, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivMine, marginTopMin);
        commitAllowingStateLoss(0);

    }


    /**
     * Index 1, the GradeFragment. Reached from requestEvent when there is no class to open, not
     * directly from the tab click.
     */
    public void showSelectPublish() {
        showCirle(binding.ivY1);
        binding.ivHome.setGifResource(R.mipmap.home_icon_base_unsel_home);
        binding.ivPublish.setImageResource(0);
        binding.ivPublish.setGifResource(R.mipmap.home_class);
        binding.ivLearn.setGifResource(R.mipmap.home_icon_base_unsel_learn);
        binding.ivDiscover.setGifResource(R.mipmap.home_icon_base_unsel_find);
        binding.ivMine.setGifResource(R.mipmap.home_icon_base_unsel_mine);
        binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvPublish.setTextColor(getResources().getColor(R.color.app_main_color));
        binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
        currentImageView = binding.ivPublish;
        setIvLayoutParams(minIV,minIV, binding.ivHome, marginTopMin);
        setIvLayoutParams(maxIV,maxIV, binding.ivPublish, marginTop);
        setIvLayoutParams(minIV,minIV, binding.ivLearn, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivDiscover, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivMine, marginTopMin);
        commitAllowingStateLoss(1);

    }

    /**
     * Index 2, the LearnFragment, with tvLearn highlighted.
     */
    public void showSelectLearn() {
        showCirle(binding.ivY2);
        binding.ivHome.setGifResource(R.mipmap.home_icon_base_unsel_home);
        binding.ivPublish.setGifResource(R.mipmap.home_icon_base_unsel_class);
        binding.ivLearn.setImageResource(0);
        binding.ivLearn.setGifResource(R.mipmap.home_learn);
        binding.ivDiscover.setGifResource(R.mipmap.home_icon_base_unsel_find);
        binding.ivMine.setGifResource(R.mipmap.home_icon_base_unsel_mine);
        binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvLearn.setTextColor(getResources().getColor(R.color.app_main_color));
        binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
        currentImageView = binding.ivLearn;
        setIvLayoutParams(minIV,minIV, binding.ivHome, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivPublish, marginTopMin);
        setIvLayoutParams(maxIV,maxIV, binding.ivLearn, marginTop);
        setIvLayoutParams(minIV,minIV, binding.ivDiscover, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivMine, marginTopMin);
        commitAllowingStateLoss(2);

    }

    /**
     * Index 3, the DiscoverFragment; onNewIntent also reaches it through performClick on
     * llDiscover.
     */
    public void showSelectDiscover() {
        showCirle(binding.ivY3);
        binding.ivHome.setGifResource(R.mipmap.home_icon_base_unsel_home);
        binding.ivPublish.setGifResource(R.mipmap.home_icon_base_unsel_class);
        binding.ivLearn.setGifResource(R.mipmap.home_icon_base_unsel_learn);
        binding.ivDiscover.setImageResource(0);
        binding.ivDiscover.setGifResource(R.mipmap.home_find);
        binding.ivMine.setGifResource(R.mipmap.home_icon_base_unsel_mine);
        binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvDiscover.setTextColor(getResources().getColor(R.color.app_main_color));
        binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
        currentImageView = binding.ivDiscover;
        setIvLayoutParams(minIV,minIV, binding.ivHome, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivPublish, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivLearn, marginTopMin);
        setIvLayoutParams(maxIV,maxIV, binding.ivDiscover, marginTop);
        setIvLayoutParams(minIV,minIV, binding.ivMine, marginTopMin);
        commitAllowingStateLoss(3);

    }

    /**
     * Index 4, the MineFragment, with tvMine highlighted.
     */
    public void showSelectMine() {
        showCirle(binding.ivY4);
        binding.ivHome.setGifResource(R.mipmap.home_icon_base_unsel_home);
        binding.ivPublish.setGifResource(R.mipmap.home_icon_base_unsel_class);
        binding.ivLearn.setGifResource(R.mipmap.home_icon_base_unsel_learn);
        binding.ivDiscover.setGifResource(R.mipmap.home_icon_base_unsel_find);
        binding.ivMine.setImageResource(0);
        binding.ivMine.setGifResource(R.mipmap.home_mine);
        binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvMine.setTextColor(getResources().getColor(R.color.app_main_color));
        currentImageView = binding.ivMine;
        setIvLayoutParams(minIV,minIV, binding.ivHome, marginTopMin);
        setIvLayoutParams(minIV, minIV, binding.ivPublish, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivLearn, marginTopMin);
        setIvLayoutParams(minIV,minIV, binding.ivDiscover, marginTopMin);
        setIvLayoutParams(maxIV,maxIV, binding.ivMine, marginTop);
        commitAllowingStateLoss(4);
    }

    /**
     * Hides all five indicators first, leaving only the given one visible.
     */
    public void showCirle(ImageView imageView) {
        reShowCircle();
        imageView.setVisibility(View.VISIBLE);
    }

    public void reShowCircle() {
        binding.ivY0.setVisibility(View.GONE);
        binding.ivY1.setVisibility(View.GONE);
        binding.ivY2.setVisibility(View.GONE);
        binding.ivY3.setVisibility(View.GONE);
        binding.ivY4.setVisibility(View.GONE);
    }

    /**
     * Clicks on the tab that is already selected do nothing. The class tab does not switch here;
     * it only calls getMyClassList, and the requestEvent observer acts on the answer.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llHome) {
            if (currentImageView != binding.ivHome) {
                showSelectHome();
            }
        } else if (view.getId() == R.id.llPublish) {
            if (currentImageView != binding.ivPublish) {
                viewModel.getMyClassList();
            }
        } else if (view.getId() == R.id.llLearn) {
            if (currentImageView != binding.ivLearn) {
                showSelectLearn();
            }
        } else if (view.getId() == R.id.llDiscover) {
            if (currentImageView != binding.ivDiscover) {
                showSelectDiscover();
            }
        } else if (view.getId() == R.id.llMine) {
            if (currentImageView != binding.ivMine) {
                showSelectMine();
            }
        }
    }

    /**
     * Configures the push SDK: two vendor proxies on and one off, then it starts the service with
     * an API key and registers a notification builder with its own notification channel.
     */
    private void initWithApiKey() {
        //开启国内华为推送
        PushManager.enableHuaweiProxy(this, true);
        //开启国内小米推送
        PushManager.enableXiaomiProxy(this, true, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        //关闭VIVO推送代理
        PushManager.enableVivoProxy(this, false);
        PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
        //自定义Push通知栏
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder();
        // Android 8 and later post notifications only to a channel, so the builder carries a
        // channel id and name.
        builder.setChannelId("myChannelId");
        builder.setChannelName("myChannelName");
        PushManager.setNotificationBuilder(HomeActivity.this, 1, builder);

    }

    /**
     * Delivered on the main thread. Only upload_channelId is handled, and its data is passed to
     * uploadPush as text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(TextUtils.equals(event.getType(), "upload_channelId")){
            viewModel.uploadPush(event.getData().toString());
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks keeps the 200 ms and 500 ms delayed routing from running after
        // the activity is destroyed.
        mianHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the dialog under the tag getVipDialog, reusing the same instance on each call.
     */
    public void showGetVipDialog() {
        if (null == getVipDialog) {
            getVipDialog = GetVipDialog.newInstance();
        }
        getVipDialog.show(getSupportFragmentManager(), "getVipDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (TextUtils.equals(event, "home_class_refresh")) {
            viewModel.refreshDbClassList();
        }else if(TextUtils.equals(event, "home_to_home_fragment")){
            if (currentImageView != binding.ivHome) {
                showSelectHome();
            }
        }
        else {
            // Rebuilds the same APK path as showUpgradeDialog from viewModel.versionRt, so
            // versionRt must already be set. No button labels are set here, so the dialog keeps
            // its own defaults.
            if(TextUtils.equals(event, "show_install_dialog")){
                commonDialog = CommonDialog.newInstance();
                commonDialog.setConfirmListener((view)->{
                    AppManager.Instanll(new File(FileUtils.getRootPath() + File.separator
                            + viewModel.versionRt.versionCode + viewModel.versionRt.versionNumber + "llr.apk"), HomeActivity.this);
                });
                commonDialog.setTitle("已下载安装包");
                commonDialog.setContent("已下载最新版本" + viewModel.versionRt.versionNumber);
                commonDialog.show(getSupportFragmentManager(), "commonDialog");
            }
        }
    }

    /**
     * Holds the most recent install prompt; each new prompt replaces it.
     */
    CommonDialog commonDialog;
    /**
     * The "data" map of the last routed intent. The requestEvent cases read it after the
     * asynchronous class-list request returns, and a newer intent overwrites it.
     */
    Map<String, Object> map;

    /**
     * The loading dialog is dismissed here for the direct jumps and for a param that names no
     * route. For the class-list routes it is left to the requestEvent observer.
     */
    public void handlerJumpActivity(Intent intent) {
        // Every branch either dismisses this dialog itself or leaves it to the requestEvent
        // observer; getExtras() must be non-null, which both callers check first.
        showDialog("加载中");
        if (null != intent.getExtras().getSerializable("data")) {
            String param = intent.getExtras().getString("param");
            // Unchecked cast: "data" must hold a Map with String keys, or a ClassCastException is
            // thrown here.
            map = (Map<String, Object>) intent.getExtras().getSerializable("data");
            if (TextUtils.equals(param, "go_to_opus_detail")) {
                Map<String, Object> map2 = new HashMap<>();
                map2.put("from", "home");
                // The cast unboxes opusId, so it must be stored as an Integer.
                ComponentCaller.Companion.skipMineOpusDetailActivity((int) map.get("opusId"), map2);
                dismissDialog();
            } else if (TextUtils.equals(param, "go_to_teacher_join")) {
                // The three class-list routes pass their op name so the observer can match it
                // against the stored map.
                viewModel.getMyClassList("go_to_teacher_join");
            } else if (TextUtils.equals(param, "go_to_student_join")) {
                viewModel.getMyClassList("go_to_student_join");
            } else if (TextUtils.equals(param, "go_to_task_list")) {
                viewModel.getMyClassList("go_to_task");
            } else if (TextUtils.equals(param, "go_to_bind_child")) {
                // Each value goes through String.valueOf, so a missing key is passed on as the
                // text null.
                ComponentCaller.Companion.skipMineInviteBindActivity(String.valueOf(map.get("studentId")), String.valueOf(map.get("teacher")), String.valueOf(map.get("studentName")), String.valueOf(map.get("photo")));
                dismissDialog();
            } else if (TextUtils.equals(param, "go_to_voice_card_info")) {
                // The Integer cast accepts a missing opusId and passes null.
                ComponentCaller.Companion.skipVoiceCardInfoActivity("opusType", (Integer) map.get("opusId"));
                dismissDialog();
            } else {
                dismissDialog();
            }
        } else {
            dismissDialog();
        }
    }
}
