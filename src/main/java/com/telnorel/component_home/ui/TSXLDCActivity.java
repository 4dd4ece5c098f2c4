/*
 * Hosts a course screen that shows one of up to six fragments in a single frame, picked through a
 * row of tabs, plus a side panel of teacher works. After the permission request made in initData
 * reports back through onSuccess or onFailure, onSuccess copies the launching intent into the view
 * model and either starts the course request or opens the lone Du page. Observers on view model
 * events then decide which tabs exist and open the first one, fill the opus list, and hand a
 * second course request back to a caller's listener. Public getters and setters expose per-session
 * state, mostly view model fields, to code holding this activity. commitAllowingStateLoss is the
 * single switch point: it restyles the tabs, hides every added fragment, then shows or adds the
 * chosen one.
 */
package com.telnorel.component_home.ui;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.manager.PermissionManager;
import com.telnorel.commonlibrary.bean.OpusInfoRt;
import com.telnorel.commonlibrary.utils.VerificationUtil;
import com.telnorel.component_home.BR;
import com.telnorel.component_home.R;
import com.telnorel.component_home.ViewModelProviderFactory;
import com.telnorel.component_home.adapter.TeacherOpusSimpleAdapter;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.component_home.databinding.HMActivityTsxldcBinding;
import com.telnorel.component_home.player.PlayerManager;
import com.telnorel.component_home.ui.fragment.CeFragment;
import com.telnorel.component_home.ui.fragment.DuFragment;
import com.telnorel.component_home.ui.fragment.LianConstraintFragment;
import com.telnorel.component_home.ui.fragment.OnlyTingFragment;
import com.telnorel.component_home.ui.fragment.ShiFragment;
import com.telnorel.component_home.ui.fragment.TingFragment;
import com.telnorel.component_home.ui.fragment.XueFragment;
import com.telnorel.component_home.viewModel.TSXLDCViewModel;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TSXLDCActivity extends BaseActivity<HMActivityTsxldcBinding, TSXLDCViewModel> implements BaseActivity.PermissionListener {
    private TeacherOpusSimpleAdapter opusSimpleAdapter;
    /**
     * All three are requested in one call in initData, and this activity is passed as the listener
     * for the outcome.
     */
    private String[] mPermissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Created only for a positive course id or for an intent carrying an opus, so it stays null
     * otherwise and getTipPlay may return null. It is stopped in onPause and released in
     * onDestroy.
     */
    public MediaPlayer tipPlay;
    /**
     * Fragments in tab order. A fragment's position here is also the tag it is added under, so
     * commitAllowingStateLoss and hideAllFragment find it by that index as a string. Holds six
     * entries for the full set (Ting, Shi, Xue, Lian, Du, Ce at 0 to 5) or one entry for the lone
     * Du or OnlyTing page.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Copied from the "list" and "position" extras in onSuccess and handed out through the
     * getters; nothing in this class reads them.
     */
    public List<ItemCourseBean> currentList;
    public int currentPosition;
    /**
     * Kept from the latest reqCourseInfo call. Request event "2" passes the loaded course to it,
     * and it is not cleared afterwards.
     */
    public ReqListener reqListener;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.h_m_activity_tsxldc;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    @Override
    public void initParam() {
        // Bundle.getInt yields 0 when "courseId" is absent. getExtras() is dereferenced without a
        // check, so the launching intent must carry extras. onSuccess reads the same key again.
        viewModel.courseId = getIntent().getExtras().getInt("courseId");
    }

    @Override
    public void initData() {
        // The adapter setup and opus request below run at once and do not wait for the permission
        // result.
        askPermission(mPermissions, this);

        opusSimpleAdapter = new TeacherOpusSimpleAdapter();
        binding.rcvTeacherOpus.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.rcvTeacherOpus.setAdapter(opusSimpleAdapter);
        // The list appears once the request event "/winter/courserank.json" fires with a non-empty
        // viewModel.opusInfoList.
        viewModel.requestTeacherOpus();
    }


    @Override
    public void onSuccess() {
        // Runs before the "onlyTing" early return, so every launch type gets the player set up.
        PlayerManager.getInstance().init(this);
        // An "onlyTing" launch stops here. No extras are copied, no tip player is created and no
        // fragment is committed in this method.
        if (getIntent() != null && TextUtils.equals(getIntent().getStringExtra("type"), "onlyTing")) {
            return;
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Unchecked cast that checks only the List type, so wrong element types fail later,
            // where elements are read.
            currentList = (List<ItemCourseBean>) getIntent().getExtras().getSerializable("list");
            currentPosition = getIntent().getExtras().getInt("position");
            viewModel.type = getIntent().getExtras().getString("type");
            // Defaults to -1 when the extra is missing, and getActivityId then returns -1.
            viewModel.activityId = getIntent().getExtras().getInt("activityId", -1);
            // A positive course id selects the course flow: data and opus come from extras and
            // getCourseInfo starts. The tabs are built later by the request event "1" handler from
            // viewModel.courseInfoRt. Zero or a missing id falls to the opus-only flow.
            if (getIntent().getExtras().getInt("courseId") > 0) {
                tipPlay = new MediaPlayer();
                viewModel.itemCourseBean = (ItemCourseBean) getIntent().getExtras().getSerializable("data");
                viewModel.opusInfoRt = (OpusInfoRt) getIntent().getExtras().getSerializable("opus");
                viewModel.courseId = getIntent().getExtras().getInt("courseId");
              viewModel.getCourseInfo();
                // Tapping the tips overlay hides it; setTipsViewVisibility can show it again.
                binding.rlFTips.setOnClickListener(v -> binding.rlFTips.setVisibility(View.GONE));
            } else {
                // initParam stored the same extra, which is zero or negative here; this pins it to
                // 0.
                viewModel.courseId  = 0;
                viewModel.opusInfoRt = (OpusInfoRt) getIntent().getExtras().getSerializable("opus");
                // Without an opus nothing is placed in the frame and tipPlay stays null.
                if (viewModel.opusInfoRt != null) {
                    tipPlay = new MediaPlayer();
                    binding.rlFTips.setOnClickListener(v -> binding.rlFTips.setVisibility(View.GONE));
                    // Only the "onlyDu" type opens a page here. mFragments then holds just
                    // DuFragment at position 0, so index 0 is committed rather than 4.
                    if (TextUtils.equals(viewModel.type, "onlyDu")) {
                        hideTab();
                        canEva = false;
                        binding.tabs.setVisibility(View.GONE);
                        mFragments.add(DuFragment.newInstance());
                        commitAllowingStateLoss(0);
                    }
                }
            }
        }
    }

    public MediaPlayer getTipPlay() {
        return tipPlay;
    }

    public UserLoginInfoBean getUserLoginInfoBean() {
        return viewModel.userLoginInfoBean;
    }

    public List<ItemCourseBean> getCurrentList() {
        return currentList;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getActivityId() {
        return viewModel.activityId;
    }

    public interface ReqListener {
        void onSuccess(CourseInfoRt data);
    }
    /**
     * Shows a blocking dialog, keeps the listener and asks the view model for another course.
     * Request event "2" later sets the title and passes viewModel.courseInfoRt to the listener. A
     * second call before the first answers replaces the listener.
     */
    public void reqCourseInfo(int courseId, ReqListener reqListener) {
        showForceDialog("加载中");
        this.reqListener = reqListener;
        viewModel.reqCourseInfo(courseId);
    }



    @Override
    public void initViewObservable() {
        // The view model can switch pages by index. The index must lie inside mFragments unless a
        // fragment with that tag was already added.
        viewModel.uc.pSwitchEvent.observe(this, integer -> {
            commitAllowingStateLoss(integer);
        });
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                // Builds the page set from viewModel.courseInfoRt. Each time this event fires,
                // fragments are appended to mFragments.
                case "1":


                    // Same lone Du setup as the opus-only branch of onSuccess.
                    if (TextUtils.equals(viewModel.type, "onlyDu")) {
                        hideTab();
                        canEva = false;
                        binding.tabs.setVisibility(View.GONE);
                        mFragments.add(DuFragment.newInstance());
                        commitAllowingStateLoss(0);
                    } else {

                       // Audio with empty contents gets a single OnlyTing page and the tab bar is
                       // hidden. The title falls back to "听" when the course name is empty.
                       if (viewModel.courseInfoRt.courseListen != null&&!TextUtils.isEmpty(viewModel.courseInfoRt.courseListen.voiceUrl)&&TextUtils.isEmpty(viewModel.courseInfoRt
                    .courseListen
                    .contents)) {
                           binding.tabs.setVisibility(View.GONE);
                           mFragments.add(OnlyTingFragment.newInstance());
                           commitAllowingStateLoss(0);
                           binding.tvTitle.setText(TextUtils.isEmpty(viewModel.courseInfoRt.courseListen.courseName)?"听":viewModel.courseInfoRt.courseListen.courseName);
                       } else {
                           hideTab();
                           // Each flag is 1 when its tab has content and 0 otherwise, and the sum
                           // and chains below rely on those exact values. Ce implies Du and Lian
                           // implies Du, because all three need non-empty contents.
                           int tingFlag = 0;
                           int shiFlag = 0;
                           int xueFlag = 0;
                           int lianFlag = 0;
                           int duFlag = 0;
                           int ceFlag = 0;
                           binding.tabs.setVisibility(View.VISIBLE);
                           if (viewModel.courseInfoRt.courseListen != null && !TextUtils.isEmpty(viewModel.courseInfoRt
                                   .courseListen.voiceUrl)) {
                               tingFlag = 1;
                               binding.rlTing.setVisibility(View.VISIBLE);
                           } else {
                               tingFlag = 0;
                               binding.rlTing.setVisibility(View.GONE);
                               binding.viewTing.setVisibility(View.GONE);
                           }
                           // Shi shows when either the word list or the terms list has at least
                           // one entry; a null list counts as empty.
                           if (viewModel.courseInfoRt.courseKnow != null && (viewModel.courseInfoRt.courseKnow.courseWord != null && viewModel.courseInfoRt.courseKnow.courseWord.size() > 0 || (viewModel.courseInfoRt.courseKnow.courseTerms != null && viewModel.courseInfoRt.courseKnow.courseTerms.size() > 0))) {
                               shiFlag = 1;
                               binding.rlShi.setVisibility(View.VISIBLE);
                           } else {
                               shiFlag = 0;
                               binding.rlShi.setVisibility(View.GONE);
                               binding.viewShi.setVisibility(View.GONE);
                           }
                           if (viewModel.courseInfoRt.courseLearn != null && !TextUtils.isEmpty(viewModel.courseInfoRt.courseLearn.voiceUrl)) {
                               xueFlag = 1;
                               binding.rlXue.setVisibility(View.VISIBLE);
                           } else {
                               xueFlag = 0;
                               binding.rlXue.setVisibility(View.GONE);
                               binding.viewXue.setVisibility(View.GONE);
                           }

                           // Lian needs non-empty contents that VerificationUtil.isContainLrcTime
                           // accepts. Contents without that leave Lian hidden while Du stays
                           // visible.
                           if (viewModel.courseInfoRt.courseListen != null && !TextUtils.isEmpty(viewModel.courseInfoRt.courseListen.contents)&& VerificationUtil.isContainLrcTime(viewModel.courseInfoRt
                                   .courseListen
                                   .contents)) {
                               lianFlag = 1;
                               binding.rlLian.setVisibility(View.VISIBLE);
                           } else {
                               lianFlag = 0;
                               binding.rlLian.setVisibility(View.GONE);
                               binding.viewLian.setVisibility(View.GONE);
                           }
                           if (viewModel.courseInfoRt.courseListen != null && !TextUtils.isEmpty(viewModel.courseInfoRt
                                   .courseListen.contents)) {
                               binding.rlDu.setVisibility(View.VISIBLE);
                               duFlag = 1;
                           } else {
                               binding.rlDu.setVisibility(View.GONE);
                               duFlag = 0;
                           }
                           // Ce also needs assessFlag equal to 1. No row is toggled for Ce here;
                           // only canEva is set, and getCanEva exposes it.
                           if (viewModel.courseInfoRt.courseListen != null && !TextUtils.isEmpty(viewModel.courseInfoRt
                                   .courseListen.contents) && viewModel.courseInfoRt
                                   .assessFlag == 1) {
                               canEva = true;
                               ceFlag = 1;
                           } else {
                               canEva = false;
                               ceFlag = 0;
                           }
                           // All six are added whatever the flags, so each flag's index and its
                           // list position always agree.
                           mFragments.add(TingFragment.newInstance());
                           mFragments.add(ShiFragment.newInstance());
                           mFragments.add(XueFragment.newInstance());
                           mFragments.add(LianConstraintFragment.newInstance());
                           mFragments.add(DuFragment.newInstance());
                           mFragments.add(CeFragment.newInstance());
                           // show the divider after each visible tab that has a later visible tab, and open the first visible tab
                           if (tingFlag != 0 && (shiFlag != 0 || xueFlag != 0 || lianFlag != 0 || duFlag != 0 || ceFlag != 0)) {
                               binding.viewTing.setVisibility(View.VISIBLE);
                               commitAllowingStateLoss(0);
                           }
                           // Example: Ting 0, Shi 1, Xue 0, Lian 1, Du 1, Ce 0. This block shows
                           // viewShi and opens index 1. The Lian block then shows viewLian but
                           // opens nothing because Shi is set, so tab 1 stays selected.
                           if (shiFlag != 0 && (xueFlag != 0 || lianFlag != 0 || duFlag != 0 || ceFlag != 0)) {
                               binding.viewShi.setVisibility(View.VISIBLE);
                               if (tingFlag == 0) {
                                   commitAllowingStateLoss(1);
                               }
                           }
                           if (xueFlag != 0 && (lianFlag != 0 || duFlag != 0 || ceFlag != 0)) {
                               binding.viewXue.setVisibility(View.VISIBLE);
                               if (tingFlag == 0 && shiFlag == 0) {
                                   commitAllowingStateLoss(2);
                               }
                           }


                           if (lianFlag != 0 && (duFlag != 0 || ceFlag != 0)) {
                               binding.viewLian.setVisibility(View.VISIBLE);
                               if (tingFlag == 0 && shiFlag == 0 && xueFlag == 0) {
                                   commitAllowingStateLoss(3);
                               }
                           }
                           // With both Du and Ce present, Du opens only when no earlier tab
                           // exists, and no divider is changed for Du here.
                           if (duFlag != 0 && ceFlag != 0) {
                               if (tingFlag == 0 && shiFlag == 0 && xueFlag == 0 && lianFlag == 0) {
                                   commitAllowingStateLoss(4);
                               }
                           }
                           // Du as the only tab hides the whole tab bar and opens index 4.
                           if (duFlag != 0 && shiFlag == 0 && xueFlag == 0 && lianFlag == 0 && tingFlag == 0 && ceFlag == 0) {
                               binding.tabs.setVisibility(View.GONE);
                               commitAllowingStateLoss(4);
                           }
                           // A single visible tab other than Du has no later tab, so it is opened here.
                           if (tingFlag + shiFlag + xueFlag + lianFlag + duFlag + ceFlag == 1 && duFlag == 0) {
                               // Example: only Xue set gives a sum of 1 with Du 0, so index 2
                               // opens. Since Ce implies Du, this picks one of indexes 0 to 3.
                               commitAllowingStateLoss(tingFlag != 0 ? 0 : shiFlag != 0 ? 1 : xueFlag != 0 ? 2 : lianFlag != 0 ? 3 : 5);
                           }
                       }

                    }
                    break;
                // Answer to reqCourseInfo, ignored when no listener was registered. The title
                // falls back to "听" when courseListen is null or has no name.
                case "2":
                    if (reqListener != null) {
                        setTitle(viewModel.courseInfoRt.courseListen == null || TextUtils.isEmpty(viewModel.courseInfoRt.courseListen.courseName) ? "听" : viewModel.courseInfoRt.courseListen.courseName);
                        reqListener.onSuccess(viewModel.courseInfoRt);
                    }
                    break;
                case "/winter/courserank.json":
                    // An empty list leaves the panel as it was.
                    if (!viewModel.opusInfoList.isEmpty()) {
                        opusSimpleAdapter.setList(viewModel.opusInfoList);
                        binding.cslTeacherOpus.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        });
        viewModel.uc.clickEvent.observe(this, integer -> {
            // Only the value 1 is handled; it swaps the image for the opus list.
            if (integer == 1) {
                binding.rcvTeacherOpus.setVisibility(View.VISIBLE);
                binding.ivTeacherOpus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the five tab rows and the dividers of Ting, Shi, Xue and Lian. The Ce entry and the
     * tab bar itself are left as they are.
     */
    private void hideTab() {
        binding.rlTing.setVisibility(View.GONE);
        binding.viewTing.setVisibility(View.GONE);
        binding.rlShi.setVisibility(View.GONE);
        binding.viewShi.setVisibility(View.GONE);
        binding.rlXue.setVisibility(View.GONE);
        binding.viewXue.setVisibility(View.GONE);
        binding.rlLian.setVisibility(View.GONE);
        binding.viewLian.setVisibility(View.GONE);
        binding.rlDu.setVisibility(View.GONE);
    }

    public String getType() {
        return viewModel.type;
    }

    public boolean getCanEva() {
        return canEva;
    }

    /**
     * Starts false. It is set from assessFlag during course tab setup and forced false for the
     * lone Du page.
     */
    public boolean canEva = false;

    public CourseInfoRt getCourseData() {
        return viewModel.courseInfoRt;
    }

    public ItemCourseBean getItemCourseBean() {
        return viewModel.itemCourseBean;
    }

    public OpusInfoRt getOpusInfoRt() {
        return viewModel.opusInfoRt;
    }

    public void setChivoxRt(ChivoxRt chivoxRt) {
        viewModel.chivoxRt = chivoxRt;
    }

    public void setLocalFile(String localFile) {
        viewModel.localFile = localFile;
    }

    public String getLocalFile() {
        return viewModel.localFile;
    }

    public void setOpusId(Integer opusId) {
        viewModel.opusId = opusId;
    }

    public Integer getOpusId() {
        return viewModel.opusId;
    }

    public ChivoxRt getChivoxRt() {
        return viewModel.chivoxRt;
    }

    /**
     * Order matters. clearStatus resets tab styles before setSelect highlights one, and
     * hideAllFragment commits its own hide transaction before this one shows or adds the target.
     * The tag is the index as a string, so a fragment is added once and shown from the fragment
     * manager afterwards. An index with no tagged fragment and no entry in mFragments throws from
     * List.get. Committing with state loss allowed avoids the exception a plain commit raises
     * after state is saved.
     */
    public void commitAllowingStateLoss(int index) {
        clearStatus();
        setSelect(index);
        hideAllFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
        if (fragment != null) {
            fragmentTransaction.show(fragment);
        } else {
            Fragment showFragment = mFragments.get(index);
            fragmentTransaction.add(R.id.frameLayout, showFragment, index + "");
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Checks tags "0" through size minus one, which relies on the same index-as-tag rule. Slots
     * never added are skipped.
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
     * Sets the title for the index and grows that tab's icon from the 38dp that clearStatus
     * applied to 44dp, with its selected artwork. Indexes 0 to 3 also hide their matching Ck view.
     * Any index outside 0 to 5 leaves the title and tabs unchanged.
     */
    public void setSelect(int index) {
        switch (index) {
            case 0:
                binding.tvTitle.setText("示范朗读");
                ViewGroup.LayoutParams tingLayoutParams = binding.tvTing.getLayoutParams();
                tingLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_44dp);
                tingLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_44dp);
                binding.tvTing.setLayoutParams(tingLayoutParams);
                binding.ivTingVip.setImageResource(R.mipmap.ting_icon_vip_sle);
                binding.tvTing.setBackgroundResource(R.mipmap.xuexi_sel_01);
                binding.ivTingCk.setVisibility(View.GONE);

                break;
            case 1:
                binding.tvTitle.setText("生字生词");
                ViewGroup.LayoutParams shiLayoutParams = binding.tvShi.getLayoutParams();
                shiLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_44dp);
                shiLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_44dp);
                binding.tvShi.setLayoutParams(shiLayoutParams);
                binding.ivShiVip.setImageResource(R.mipmap.ting_icon_vip_sle);
                binding.tvShi.setBackgroundResource(R.mipmap.xuexi_sel_02);
                binding.ivShiCk.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvTitle.setText("朗读指导");
                ViewGroup.LayoutParams xueLayoutParams = binding.tvXue.getLayoutParams();
                xueLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_44dp);
                xueLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_44dp);
                binding.tvXue.setLayoutParams(xueLayoutParams);
                binding.ivXueVip.setImageResource(R.mipmap.ting_icon_vip_sle);
                binding.tvXue.setBackgroundResource(R.mipmap.xuexi_sel_03);
                binding.ivXueCk.setVisibility(View.GONE);
                break;
            case 3:
                binding.tvTitle.setText("朗读训练");
                ViewGroup.LayoutParams lianLayoutParams = binding.tvLian.getLayoutParams();
                lianLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_44dp);
                lianLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_44dp);
                binding.tvLian.setLayoutParams(lianLayoutParams);
                binding.ivLianVip.setImageResource(R.mipmap.ting_icon_vip_sle);
                binding.tvLian.setBackgroundResource(R.mipmap.xuexi_sel_04);
                binding.ivLianCk.setVisibility(View.GONE);
                break;
            case 4:
                binding.tvTitle.setText("我来朗读");
                ViewGroup.LayoutParams duLayoutParams = binding.tvDu.getLayoutParams();
                duLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_44dp);
                duLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_44dp);
                binding.tvDu.setLayoutParams(duLayoutParams);
                binding.ivDuVip.setImageResource(R.mipmap.ting_icon_vip_sle);
                binding.tvDu.setBackgroundResource(R.mipmap.xuexi_sel_05);

                break;
            case 5:
                binding.tvTitle.setText("测评报告");
                ViewGroup.LayoutParams ceLayoutParams = binding.tvCe.getLayoutParams();
                ceLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_44dp);
                ceLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_44dp);
                binding.tvCe.setBackgroundResource(R.mipmap.evaluation_img_sel_purple);

                break;
        }
    }

    /**
     * Restores the 38dp size, unselected artwork and visible Ck view for Ting, Shi, Xue and Lian.
     * Du gets size and artwork only, and Ce is not touched.
     */
    public void clearStatus() {


        ViewGroup.LayoutParams tingLayoutParams = binding.tvTing.getLayoutParams();
        tingLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_38dp);
        tingLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_38dp);
        binding.tvTing.setLayoutParams(tingLayoutParams);
        binding.ivTingVip.setImageResource(R.mipmap.ting_icon_vip_unsle);
        binding.tvTing.setBackgroundResource(R.mipmap.xuexi_unsel_01);
        binding.ivTingCk.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams shiLayoutParams = binding.tvShi.getLayoutParams();
        shiLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_38dp);
        shiLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_38dp);
        binding.tvShi.setLayoutParams(shiLayoutParams);
        binding.ivShiVip.setImageResource(R.mipmap.ting_icon_vip_unsle);
        binding.tvShi.setBackgroundResource(R.mipmap.xuexi_unsel_02);
        binding.ivShiCk.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams xueLayoutParams = binding.tvXue.getLayoutParams();
        xueLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_38dp);
        xueLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_38dp);
        binding.tvXue.setLayoutParams(xueLayoutParams);
        binding.ivXueVip.setImageResource(R.mipmap.ting_icon_vip_unsle);
        binding.tvXue.setBackgroundResource(R.mipmap.xuexi_unsel_03);
        binding.ivXueCk.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams lianLayoutParams = binding.tvLian.getLayoutParams();
        lianLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_38dp);
        lianLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_38dp);
        binding.tvLian.setLayoutParams(lianLayoutParams);
        binding.ivLianVip.setImageResource(R.mipmap.ting_icon_vip_unsle);
        binding.tvLian.setBackgroundResource(R.mipmap.xuexi_unsel_04);
        binding.ivLianCk.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams duLayoutParams = binding.tvDu.getLayoutParams();
        duLayoutParams.width = (int) getResources().getDimension(R.dimen.dimen_38dp);
        duLayoutParams.height = (int) getResources().getDimension(R.dimen.dimen_38dp);
        binding.tvDu.setLayoutParams(duLayoutParams);
        binding.ivDuVip.setImageResource(R.mipmap.ting_icon_vip_unsle);
        binding.tvDu.setBackgroundResource(R.mipmap.xuexi_unsel_05);
    }

    /**
     * Toggles clicks on the five tab rows; the Ce entry is not included.
     */
    public void setAllEnable(boolean isEnable) {
        binding.rlTing.setClickable(isEnable);
        binding.rlShi.setClickable(isEnable);
        binding.rlXue.setClickable(isEnable);
        binding.rlLian.setClickable(isEnable);
        binding.rlDu.setClickable(isEnable);
    }

    public void setTipsViewVisibility(boolean show) {
        if (show) {
            binding.rlFTips.setVisibility(View.VISIBLE);
        } else {
            binding.rlFTips.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        // Runs only when the tip player was created. It stops, resets and releases the player
        // before PlayerManager.getInstance().destory() and super.onDestroy() run.
        if (tipPlay != null) {
            tipPlay.stop();
            tipPlay.reset();
            tipPlay.release();
        }
        PlayerManager.getInstance().destory();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Stops tip playback when the screen is paused but keeps the player until onDestroy.
        if (tipPlay != null) {
            tipPlay.stop();
        }
        super.onPause();
    }

    @Override
    public void onFailure() {
        // When the permission listener reports failure, the app settings screen opens and this
        // activity closes.
        PermissionManager.startAppSettings(this);
        finish();
    }
}
