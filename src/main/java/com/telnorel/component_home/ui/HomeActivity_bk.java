/*
 * Hosts a five-tab home screen: a bottom bar of icons and labels decides which of five fragments
 * is visible in R.id.frameLayout, with the selected icon enlarged, lifted and tinted. initData
 * creates the fragments once and stores them in mFragments by tab index. commitAllowingStateLoss
 * adds each under its index as tag, and later finds it by that tag to show it instead of adding it
 * again. Tab changes come from clicks, from new intents carrying "goActivity", from EventBus
 * string events and from ViewModel live data, and tempImageView records the current tab so a
 * request for the tab already shown is skipped. Intent extras can also route straight to other
 * screens through handlerJumpActivity, and startup fetches version info and starts push and
 * statistics services.
 */
package com.telnorel.component_home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mobstat.StatService;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.utils.TimeFormatUtils;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.bean.MessageEvent;
import com.telnorel.commonlibrary.bean.VersionRt;
import com.telnorel.commonlibrary.utils.CommonUtil;
import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.databinding.HMActivityHomeBinding;
import com.telnorel.component_home.receive.Utils;
import com.telnorel.component_home.ui.fragment.DiscoverFragment;
import com.telnorel.component_home.ui.fragment.GradeFragment;
import com.telnorel.component_home.ui.fragment.HomeFragment;
import com.telnorel.component_home.ui.fragment.LearnFragment;
import com.telnorel.component_home.ui.fragment.MineFragment;
import com.telnorel.component_home.utils.AppManager;
import com.telnorel.component_home.viewModel.HomeMainViewModel;
import com.telnorel.component_home.widget.dialog.GetVipDialog;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * The activity is its own click listener and permission listener. Every tab switch needs
 * mFragments already filled by initData, because commitAllowingStateLoss reads it.
 */
public class HomeActivity_bk extends BaseActivity<HMActivityHomeBinding, HomeMainViewModel> implements View.OnClickListener, BaseActivity.PermissionListener {
    /**
     * Storage permissions, requested once from initData through askPermission.
     */
    private String[] mPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Holds the latest install dialog; showUpgradeDialog and the "apk_download_finish" event each
     * replace it with a new instance.
     */
    CommonDialog commonDialog;
    /**
     * Top margin in dp for the selected icon; the negative value pulls it upward, while unselected
     * icons get marginTopMin, which is 0.
     */
    private int marginTop = -20;
    private int marginTopMin = 0;
    /**
     * Icon edge in dp when selected; minIV is the unselected edge, (int)(40 / 1.8) = (int)22.22 =
     * 22 dp.
     */
    private int maxIV = 40;
    private int minIV = (int) (maxIV / 1.8);


    /**
     * Position here is both the fragment tag ("0" to "4") and the tab number passed to
     * commitAllowingStateLoss: 0 HomeFragment (ivHome), 1 GradeFragment (ivPublish), 2
     * LearnFragment, 3 DiscoverFragment, 4 MineFragment. cLine.setCount counts the same tabs from
     * 1.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Icon of the tab now selected; switching code shrinks this one before enlarging the new one,
     * and comparing against it turns a request for the current tab into a no-op. showSelectHome
     * sets it first.
     */
    private ImageView tempImageView;
    /**
     * Time of the last back press that did not exit; starting at 0 makes the first press always
     * show the toast.
     */
    private long mLastTimePressed = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Sizes an icon to width by height dp and sets its top margin, converting each value through
     * dip2px. The cast requires the icon's parent to be a LinearLayout; other layout params throw
     * ClassCastException.
     */
    public void setIvLayoutParams(int width, int height, ImageView view, int topMargin) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = dip2px(width);
        layoutParams.height = dip2px(height);
        layoutParams.setMargins(0, dip2px(topMargin), 0, 0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Handles intents delivered to the running activity. A "goActivity" value of "home_grade"
     * switches to tab 1. "home_mine" switches to tab 4, or posts "refresh_user_info" if mine is
     * already shown. "home_discover_new" taps the discover tab and then posts "go_discover_new".
     * Other values are ignored. Extras without "goActivity" go to handlerJumpActivity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null && intent.getExtras() != null && !TextUtils.isEmpty(intent.getExtras().getString("goActivity"))) {
            String activity = intent.getExtras().getString("goActivity");
            switch (activity) {
                case "home_grade":
                    // Same steps as showSelectPublish, but guarded so an already selected tab is
                    // left alone.
                    if (tempImageView != binding.ivPublish) {
                        setIvLayoutParams(minIV, minIV, tempImageView, marginTopMin);
                        binding.cLine.setCount(2);
                        setIvLayoutParams(maxIV, maxIV, binding.ivPublish, marginTop);
                        tempImageView = binding.ivPublish;
                        binding.ivHome.setImageResource(R.mipmap.home_icon_base_unsel_home);
                        binding.ivPublish.setImageResource(R.mipmap.home_icon_base_sel_class);
                        binding.ivLearn.setImageResource(R.mipmap.home_icon_base_unsel_learn);
                        binding.ivDiscover.setImageResource(R.mipmap.home_icon_base_unsel_find);
                        binding.ivMine.setImageResource(R.mipmap.home_icon_base_unsel_mine);

                        binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
                        binding.tvPublish.setTextColor(getResources().getColor(R.color.app_main_color));
                        binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
                        binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
                        binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                        commitAllowingStateLoss(1);
                    }
                    break;
                case "home_discover_new":
                    // performClick fires the view's click listener, so the discover switch follows
                    // the same path as a tap, including its already-selected check, before the
                    // event is posted.
                    binding.llDiscover.performClick();

                    EventBus.getDefault().post("go_discover_new");
                    break;

                case "home_mine":
                    if (tempImageView != binding.ivMine) {
                        setIvLayoutParams(minIV, minIV, tempImageView, marginTopMin);
                        binding.cLine.setCount(5);
                        setIvLayoutParams(maxIV, maxIV, binding.ivMine, marginTop);
                        tempImageView = binding.ivMine;
                        binding.ivHome.setImageResource(R.mipmap.home_icon_base_unsel_home);
                        binding.ivPublish.setImageResource(R.mipmap.home_icon_base_unsel_class);
                        binding.ivLearn.setImageResource(R.mipmap.home_icon_base_unsel_learn);
                        binding.ivDiscover.setImageResource(R.mipmap.home_icon_base_unsel_find);
                        binding.ivMine.setImageResource(R.mipmap.home_icon_base_sel_mine);

                        binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
                        binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
                        binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
                        binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
                        binding.tvMine.setTextColor(getResources().getColor(R.color.app_main_color));
                        commitAllowingStateLoss(4);
                    } else {
                        // With mine already on screen no fragment change is needed, so only a
                        // refresh event is broadcast.
                        EventBus.getDefault().post("refresh_user_info");
                    }
                    break;
                default:
                    break;
            }
        } else if (intent != null && intent.getExtras() != null) {
            handlerJumpActivity(intent);
        }

    }

    @Override
    public void initParam() {
    }

    /**
     * Startup order: request version info, route the launch intent, then register for events and
     * build the fragments before showSelectHome shows tab 0. A launch with param "reg" shows the
     * VIP dialog and skips handlerJumpActivity; any other extras go through it.
     */
    @Override
    public void initData() {

        viewModel.getVersion();
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (TextUtils.equals(getIntent().getExtras().getString("param"), "reg")) {
                showGetVipDialog();
            } else {
                handlerJumpActivity(getIntent());
            }
        }

        // The callbacks onSuccess and onFailure are empty, so the permission result does not
        // change the rest of startup.
        askPermission(mPermissions, this);
        // Paired with unregister in onDestroy; both onMessageEvent overloads receive events from
        // this point on.
        EventBus.getDefault().register(this);
        binding.setClick(this);
        // Added in tab order; positions must match the indices used by every
        // commitAllowingStateLoss call and by the tag loop in hideAllFragment.
        mFragments.add(HomeFragment.newInstance());
        mFragments.add(GradeFragment.newInstance());
        mFragments.add(LearnFragment.newInstance());
        mFragments.add(DiscoverFragment.newInstance());
        mFragments.add(MineFragment.newInstance());


        // Needs the list above already filled, since it commits tab 0 and falls back to
        // mFragments.get(0) when no fragment is tagged "0".
        showSelectHome();


        // 百度推送集成
        initWithApiKey();


        // Authorizes the statistics service before starting it.
        StatService.setAuthorizedState(this, true);
        StatService.start(this);


    }

    /**
     * Wires three ViewModel events. pSwitchEvent switches the visible fragment to the given index
     * without touching the bar icons or tempImageView. upgradeEvent passes version info to
     * showUpgradeDialog. requestEvent "getMyClassList" completes a class-tab tap started in
     * onClick.
     */
    @Override
    public void initViewObservable() {
        viewModel.uc.pSwitchEvent.observe(this, integer -> commitAllowingStateLoss(integer));

        viewModel.uc.upgradeEvent.observe(this, versionRt -> showUpgradeDialog(versionRt));

        viewModel.uc.requestEvent.observe(this, data -> {
            switch (data) {
                case "getMyClassList":
                    // With no classes the class tab is shown here; otherwise the first class in
                    // the list decides whether the teacher or student main screen opens.
                    if (viewModel.myClassListRts.size() <= 0) {
                        showSelectPublish();
                    } else {
                        if (viewModel.myClassListRts.get(0).isTeacher) {
                            ComponentCaller.Companion.skipTeacherMainActivity();
                        } else {
                            ComponentCaller.Companion.skipStudentMainActivity();
                        }
                    }
                    break;
            }
        });

    }

    /**
     * Offers installation only when versionRt is non-null, its versionCode is above the installed
     * one, and a package file already exists. That file's name is built from
     * FileUtils.getRootPath(), today's date from TimeFormatUtils.getNowDate() and "llr.apk". In
     * every other case nothing is shown.
     */
    private void showUpgradeDialog(VersionRt versionRt) {
        if (versionRt != null && versionRt.versionCode > CommonUtil.getVersionCode(this)) {
            File file = new File(FileUtils.getRootPath() + File.separator + TimeFormatUtils.getNowDate() + "llr.apk");
            if (file.exists()) {
                commonDialog = CommonDialog.newInstance();
                // Confirming hands the same file object to AppManager.Instanll.
                commonDialog.setConfirmListener(view -> {
                    AppManager.Instanll(file, HomeActivity_bk.this);
                });
                commonDialog.setTitle("已下载安装包");
                commonDialog.setContent("已下载最新版本" + versionRt.versionNumber);
                commonDialog.setConfirm("安装");
                commonDialog.show(getSupportFragmentManager(), "commonDialog");
            }
        }

    }

    /**
     * Switches the visible fragment to index flag. A first transaction hides all tagged fragments.
     * A second one shows the fragment tagged with flag or, if none exists, adds
     * mFragments.get(flag) under that tag. With flag 3 and no "3" tag yet, DiscoverFragment is
     * added as "3". A flag outside 0..4 with no matching tag throws IndexOutOfBoundsException.
     * Both commits are allowed after state is saved, so the change can be lost on restore.
     */
    public void commitAllowingStateLoss(int flag) {
        hideAllFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored after recreation keep their tags, so a restored one is found here and
        // the fresh instance in mFragments stays unused.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(flag + "");
        if (fragment != null) {
            fragmentTransaction.show(fragment);
        } else {
            fragment = mFragments.get(flag);
            fragmentTransaction.add(R.id.frameLayout, fragment, flag + "");
        }
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Hides each fragment whose tag is a list index; tags never added are skipped. This commit is
     * queued before the show transaction in commitAllowingStateLoss, so it runs first.
     */
    private void hideAllFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The permission outcome is not acted on.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    /**
     * Exit needs two presses within 2000 ms. A press at t=5000 after one at t=3500 (1500 ms apart)
     * exits through the base library's AppManager. One at t=6000 after t=3500 only stores 6000 and
     * shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - mLastTimePressed < 2000) {
            com.example.baselibrary.manager.AppManager.getAppManager().AppExit();
        } else {
            mLastTimePressed = System.currentTimeMillis();
            showToast(R.string.press_again_to_exit_the_program);
        }
    }

    /**
     * Converts dp to pixels by display density, adding 0.5 before the int cast to round. At
     * density 3.0, 22 dp gives 66.5, then 66. For negative input the cast truncates toward zero,
     * so -20 dp gives -59.5, then -59.
     */
    public int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Selects tab 1. It shrinks the previous icon, sets cLine's count to 2 and enlarges ivPublish.
     * It gives ivPublish the selected image and main-colour label, gives the others the unselected
     * look, then shows fragment 1. Unlike the guarded paths, it runs even when tab 1 is already
     * selected.
     */
    public void showSelectPublish() {
        setIvLayoutParams(minIV, minIV, tempImageView, marginTopMin);
        binding.cLine.setCount(2);
        setIvLayoutParams(maxIV, maxIV, binding.ivPublish, marginTop);
        tempImageView = binding.ivPublish;
        binding.ivHome.setImageResource(R.mipmap.home_icon_base_unsel_home);
        binding.ivPublish.setImageResource(R.mipmap.home_icon_base_sel_class);
        binding.ivLearn.setImageResource(R.mipmap.home_icon_base_unsel_learn);
        binding.ivDiscover.setImageResource(R.mipmap.home_icon_base_unsel_find);
        binding.ivMine.setImageResource(R.mipmap.home_icon_base_unsel_mine);

        binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvPublish.setTextColor(getResources().getColor(R.color.app_main_color));
        binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
        commitAllowingStateLoss(1);
    }

    /**
     * Selects tab 0 from any state. Every icon and label is set explicitly, and all four other
     * icons are resized small instead of only the previous one, so it does not depend on
     * tempImageView. tvGrade is the label that takes the main colour together with ivHome.
     */
    public void showSelectHome() {
        binding.ivHome.setImageResource(R.mipmap.home_icon_base_sel_home);
        binding.ivPublish.setImageResource(R.mipmap.home_icon_base_unsel_class);
        binding.ivLearn.setImageResource(R.mipmap.home_icon_base_unsel_learn);
        binding.ivDiscover.setImageResource(R.mipmap.home_icon_base_unsel_find);
        binding.ivMine.setImageResource(R.mipmap.home_icon_base_unsel_mine);

        binding.tvGrade.setTextColor(getResources().getColor(R.color.app_main_color));
        binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
        binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
        binding.cLine.setCount(1);
        setIvLayoutParams(maxIV, maxIV, binding.ivHome, marginTop);
        tempImageView = binding.ivHome;
        setIvLayoutParams(minIV, minIV, binding.ivPublish, marginTopMin);
        setIvLayoutParams(minIV, minIV, binding.ivLearn, marginTopMin);
        setIvLayoutParams(minIV, minIV, binding.ivDiscover, marginTopMin);
        setIvLayoutParams(minIV, minIV, binding.ivMine, marginTopMin);
        commitAllowingStateLoss(0);
    }

    /**
     * Tab taps. Home, learn, discover and mine each run the showSelectPublish sequence with their
     * own index and cLine count (1, 3, 4, 5), but only when not already selected. The class tab
     * never switches here. It opens the stored current class's teacher or student main screen, or
     * asks the ViewModel for the class list and finishes in the requestEvent observer.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llHome) {
            if (tempImageView != binding.ivHome) {
                setIvLayoutParams(minIV, minIV, tempImageView, marginTopMin);
                binding.cLine.setCount(1);
                setIvLayoutParams(maxIV, maxIV, binding.ivHome, marginTop);
                tempImageView = binding.ivHome;
                binding.ivHome.setImageResource(R.mipmap.home_icon_base_sel_home);
                binding.ivPublish.setImageResource(R.mipmap.home_icon_base_unsel_class);
                binding.ivLearn.setImageResource(R.mipmap.home_icon_base_unsel_learn);
                binding.ivDiscover.setImageResource(R.mipmap.home_icon_base_unsel_find);
                binding.ivMine.setImageResource(R.mipmap.home_icon_base_unsel_mine);

                binding.tvGrade.setTextColor(getResources().getColor(R.color.app_main_color));
                binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                commitAllowingStateLoss(0);
            }
        } else if (id == R.id.llPublish) {
            if (tempImageView != binding.ivPublish) {
                // Only the isTeacher flag of this single stored entry picks the screen.
                MyClassListBean myClassListRt = viewModel.getDbCurrentClassList();
                if (myClassListRt != null) {
                    if (myClassListRt.isTeacher) {
                        ComponentCaller.Companion.skipTeacherMainActivity();
                    } else {
                        ComponentCaller.Companion.skipStudentMainActivity();
                    }
                } else {
                    // The result arrives later as the "getMyClassList" requestEvent handled in
                    // initViewObservable.
                    viewModel.getMyClassList("");
                }

            }
        } else if (id == R.id.llLearn) {
            if (tempImageView != binding.ivLearn) {
                setIvLayoutParams(minIV, minIV, tempImageView, marginTopMin);
                binding.cLine.setCount(3);
                setIvLayoutParams(maxIV, maxIV, binding.ivLearn, marginTop);
                tempImageView = binding.ivLearn;
                binding.ivHome.setImageResource(R.mipmap.home_icon_base_unsel_home);
                binding.ivPublish.setImageResource(R.mipmap.home_icon_base_unsel_class);
                binding.ivLearn.setImageResource(R.mipmap.home_icon_base_sel_learn);
                binding.ivDiscover.setImageResource(R.mipmap.home_icon_base_unsel_find);
                binding.ivMine.setImageResource(R.mipmap.home_icon_base_unsel_mine);

                binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvLearn.setTextColor(getResources().getColor(R.color.app_main_color));
                binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                commitAllowingStateLoss(2);
            }
        } else if (id == R.id.llDiscover) {
            if (tempImageView != binding.ivDiscover) {
                setIvLayoutParams(minIV, minIV, tempImageView, marginTopMin);
                binding.cLine.setCount(4);
                setIvLayoutParams(maxIV, maxIV, binding.ivDiscover, marginTop);
                tempImageView = binding.ivDiscover;
                binding.ivHome.setImageResource(R.mipmap.home_icon_base_unsel_home);
                binding.ivPublish.setImageResource(R.mipmap.home_icon_base_unsel_class);
                binding.ivLearn.setImageResource(R.mipmap.home_icon_base_unsel_learn);
                binding.ivDiscover.setImageResource(R.mipmap.home_icon_base_sel_find);
                binding.ivMine.setImageResource(R.mipmap.home_icon_base_unsel_mine);

                binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvDiscover.setTextColor(getResources().getColor(R.color.app_main_color));
                binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                commitAllowingStateLoss(3);

            }
        } else if (id == R.id.llMine) {
            if (tempImageView != binding.ivMine) {
                setIvLayoutParams(minIV, minIV, tempImageView, marginTopMin);
                binding.cLine.setCount(5);
                setIvLayoutParams(maxIV, maxIV, binding.ivMine, marginTop);
                tempImageView = binding.ivMine;
                binding.ivHome.setImageResource(R.mipmap.home_icon_base_unsel_home);
                binding.ivPublish.setImageResource(R.mipmap.home_icon_base_unsel_class);
                binding.ivLearn.setImageResource(R.mipmap.home_icon_base_unsel_learn);
                binding.ivDiscover.setImageResource(R.mipmap.home_icon_base_unsel_find);
                binding.ivMine.setImageResource(R.mipmap.home_icon_base_sel_mine);

                binding.tvGrade.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvMine.setTextColor(getResources().getColor(R.color.app_main_color));
                commitAllowingStateLoss(4);
            }
        }
    }

    /**
     * Turns each vendor push proxy off by passing false before starting the push service.
     */
    private void initWithApiKey() {
        PushManager.enableHuaweiProxy(this, false);
        PushManager.enableMeizuProxy(this, false, "mzAppId", "mzAppKey");
        PushManager.enableOppoProxy(this, false, "opAppKey", "opAppSecret");
        PushManager.enableXiaomiProxy(this, false, "xmAppId", "xmAppKey");
        PushManager.enableVivoProxy(this, false);
        // login type 0: start with the api key from the manifest meta-data
        PushManager.startWork(getApplicationContext(), 0, Utils.getMetaValue(this, "api_key"));

    }

    /**
     * Only "upload_channelId" events are handled: their data, converted with toString, goes to
     * viewModel.uploadPush, and other types are ignored. Null data throws NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (TextUtils.equals(event.getType(), "upload_channelId")) {
            viewModel.uploadPush(event.getData().toString());
        }
    }

    /**
     * Matches the register call in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created on first use and reused, so later calls show the same dialog instance.
     */
    GetVipDialog getVipDialog;

    public void showGetVipDialog() {
        if (getVipDialog == null) {
            getVipDialog = GetVipDialog.newInstance();
        }
        getVipDialog.show(getSupportFragmentManager(), "getVipDialog");
    }

    /**
     * String events. "home_class_refresh" reloads the stored class list in the ViewModel,
     * "home_to_home_fragment" selects tab 0 unless it is already shown, and "apk_download_finish"
     * offers installation. Other strings, including "go_discover_new" and "refresh_user_info"
     * posted from onNewIntent, also reach this method and are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (TextUtils.equals(event, "home_class_refresh")) {
            viewModel.refreshDbClassList();
        } else if (TextUtils.equals(event, "home_to_home_fragment")) {
            if (tempImageView != binding.ivHome) {
                setIvLayoutParams(minIV, minIV, tempImageView, marginTopMin);
                binding.cLine.setCount(1);
                setIvLayoutParams(maxIV, maxIV, binding.ivHome, marginTop);
                tempImageView = binding.ivHome;
                binding.ivHome.setImageResource(R.mipmap.home_icon_base_sel_home);
                binding.ivPublish.setImageResource(R.mipmap.home_icon_base_unsel_class);
                binding.ivLearn.setImageResource(R.mipmap.home_icon_base_unsel_learn);
                binding.ivDiscover.setImageResource(R.mipmap.home_icon_base_unsel_find);
                binding.ivMine.setImageResource(R.mipmap.home_icon_base_unsel_mine);

                binding.tvGrade.setTextColor(getResources().getColor(R.color.app_main_color));
                binding.tvLearn.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvPublish.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvDiscover.setTextColor(getResources().getColor(R.color.color_999999));
                binding.tvMine.setTextColor(getResources().getColor(R.color.color_999999));
                commitAllowingStateLoss(0);
            }
        } else if (TextUtils.equals(event, "apk_download_finish")) {
            // Unlike showUpgradeDialog, no version or file check happens and the confirm text
            // stays at the dialog default. The file path is built when confirm is tapped, so it
            // uses the date at that moment. The content reads viewModel.versionRt, which must
            // already be set.
            commonDialog = CommonDialog.newInstance();
            commonDialog.setConfirmListener(view -> {
                File file = new File(FileUtils.getRootPath() + File.separator + TimeFormatUtils.getNowDate() + "llr.apk");
                AppManager.Instanll(file, HomeActivity_bk.this);
            });
            commonDialog.setTitle("已下载安装包");
            commonDialog.setContent("已下载最新版本" + viewModel.versionRt.versionNumber);
            commonDialog.show(getSupportFragmentManager(), "commonDialog");
        }
    }

    /**
     * Acts only when a serializable "data" map is present, and routes on the "param" extra; extras
     * must be non-null, which both callers check. For join links, a stored class with the same
     * invitation code becomes current and opens its teacher or student main screen; otherwise the
     * join screen for that code opens. "go_to_task_list" selects the class whose id matches
     * classesId and does nothing if none matches.
     */
    public void handlerJumpActivity(Intent intent) {
        if (intent.getExtras().getSerializable("data") != null) {
            String param = intent.getExtras().getString("param");
            Map<String, Object> data = (Map<String, Object>) intent.getExtras().getSerializable("data");
            if (TextUtils.equals(param, "go_to_opus_detail")) {
                // The cast needs "opusId" stored as an Integer, or it throws ClassCastException.
                ComponentCaller.Companion.skipMineOpusDetailActivity((Integer) data.get("opusId"));
            } else if (TextUtils.equals(param, "go_to_teacher_join")) {
                List<MyClassListBean> list = viewModel.getDbClassList();
                if (list != null && list.size() > 0) {
                    for (MyClassListBean myClassListRt : list) {
                        // Codes are compared as text, so a numeric code in the map matches its
                        // decimal form, such as 1234 matching "1234".
                        if (myClassListRt.invitationCode.equals(String.valueOf(data.get("code")))) {
                            showToast("您已加入本班级");
                            viewModel.saveCurrentClassId(myClassListRt.getClassId());
                            if (myClassListRt.isTeacher) {
                                ComponentCaller.Companion.skipTeacherMainActivity();
                            } else {
                                ComponentCaller.Companion.skipStudentMainActivity();
                            }
                            // Returning here skips the join screen below.
                            return;
                        }
                    }
                }
                ComponentCaller.Companion.skipTeacherJoinActivity(String.valueOf(data.get("code")));
            } else if (TextUtils.equals(param, "go_to_student_join")) {
                List<MyClassListBean> list = viewModel.getDbClassList();
                if (list != null && list.size() > 0) {
                    for (MyClassListBean myClassListRt : list) {
                        if (myClassListRt.invitationCode.equals(String.valueOf(data.get("code")))) {
                            showToast("您已加入本班级");
                            viewModel.saveCurrentClassId(myClassListRt.getClassId());
                            if (myClassListRt.isTeacher) {
                                ComponentCaller.Companion.skipTeacherMainActivity();
                            } else {
                                ComponentCaller.Companion.skipStudentMainActivity();
                            }
                            return;
                        }
                    }
                }
                ComponentCaller.Companion.skipEnterClassroomActivity(String.valueOf(data.get("code")));
            } else if (TextUtils.equals(param, "go_to_task_list")) {
                // Reads classes straight from LitePal for the user in the last stored
                // UserLoginInfoBean, not through viewModel.getDbClassList.
                List<MyClassListBean> list = LitePal.where("userId = ?", String.valueOf(LitePal.findLast(UserLoginInfoBean.class).userId)).find(MyClassListBean.class);
                if (list != null && list.size() > 0) {
                    for (MyClassListBean myClassListRt : list) {
                        // classesId is turned into text and parsed, so Integer and numeric String
                        // values both work; a non-numeric value throws NumberFormatException.
                        if (myClassListRt.classId.equals(Integer.parseInt(String.valueOf(data.get("classesId"))))) {
                            if (myClassListRt.isTeacher) {
                                viewModel.saveCurrentClassId(myClassListRt.classId);
                                ComponentCaller.Companion.skipTeacherMainActivity();
                            } else {
                                viewModel.saveCurrentClassId(myClassListRt.classId);
                                ComponentCaller.Companion.skipStudentMainActivity();
                            }
                            break;
                        }
                    }
                }
            } else if (TextUtils.equals(param, "go_to_bind_child")) {
                // Each value passes through String.valueOf, so a missing key arrives as the text
                // "null".
                ComponentCaller.Companion.skipMineInviteBindActivity(String.valueOf(data.get("studentId")), String.valueOf(data.get("teacher")), String.valueOf(data.get("studentName")), String.valueOf(data.get("photo")));
            }
        }

    }
}
