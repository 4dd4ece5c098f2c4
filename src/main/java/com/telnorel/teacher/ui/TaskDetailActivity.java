/*
 * Shows one homework task in two tabs, finished and unfinished, each held by a fragment that
 * reaches this activity's view model and media player through the public getters. initData asks
 * for the audio and storage permissions first. Only when they are granted does onSuccess read the
 * class and homework id from the intent, request the homework, build both fragments and show the
 * first tab. View model events then switch tabs, open the edit/delete sheet, or fill the task
 * header when a request reports "4". The view model's player is stopped on pause and released on
 * destroy.
 */
package com.telnorel.teacher.ui;

import android.Manifest;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.manager.PermissionManager;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.MediaPlayerManager;
import com.telnorel.commonlibrary.widget.dialog.BottomTextDialog2;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog2;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.databinding.TMActivityTaskDetailBinding;
import com.telnorel.teacher.ui.fragment.TaskDetailFinishFragment;
import com.telnorel.teacher.ui.fragment.TaskDetailUnFinishFragment;
import com.telnorel.teacher.viewModel.TaskDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailActivity extends BaseActivity<TMActivityTaskDetailBinding, TaskDetailViewModel> implements BaseActivity.PermissionListener {
    /**
     * Requested together in initData; if they are refused, onFailure opens the app settings and
     * closes this screen.
     */
    private String[] mPermissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * A fragment's index here is also its tag in the fragment manager: index 0 is the finished tab
     * with tag "0", index 1 the unfinished tab with tag "1". setActive relies on this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Set in onSuccess and handed out by getMediaPlayerManager. onPause and onDestroy act on the
     * view model's player field, not on this one.
     */
    MediaPlayerManager mediaPlayerManager;

    BottomTextDialog2 operaDialog;
    CommonDialog2 rmTaskDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.t_m_activity_task_detail;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onSuccess() {
        mediaPlayerManager = MediaPlayerManager.getInstance();

        // Without extras, the view model keeps its current values. With extras but no "homeworkId"
        // key, getInt yields 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            viewModel.curClass = (MyClassListBean) bundle.getSerializable("data");
            viewModel.homeworkId = bundle.getInt("homeworkId");
        }
        // The id read above is used both for this request and for both fragments, so it has to be
        // read before any of them.
        viewModel.getHomeWork(viewModel.homeworkId);

        // Added in the order that matches the tab indices: finished first, then unfinished.
        mFragments.add(TaskDetailFinishFragment.newInstance(viewModel.homeworkId));
        mFragments.add(TaskDetailUnFinishFragment.newInstance(viewModel.homeworkId, viewModel.curClass));

        // Opens on the finished tab. This must come after both fragments are in the list, because
        // position 0 is looked up there.
        commitAllowingStateLoss(0);
    }

    @Override
    public void initData() {
        // This activity is the listener, so the result comes back through onSuccess or onFailure.
        askPermission(mPermissions, this);
    }

    public MediaPlayerManager getMediaPlayerManager() {
        return mediaPlayerManager;
    }

    @Override
    public void initViewObservable() {

        // The payload is a String despite its name. Only "1" and "2" switch tabs; any other value
        // is ignored.
        viewModel.uc.pSwitchEvent.observe(this, aBoolean -> {
            if (aBoolean.equals("1")) {
                setActive(aBoolean);
            } else if (aBoolean.equals("2")) {
                setActive(aBoolean);
            }
        });

        viewModel.uc.pshowOperaEvent.observe(this, aBoolean -> showOperaDialog());

        viewModel.uc.requestEvent.observe(this, type -> {
            // "2", "3" and "33" cause no change here. "4" fills the header from jobDetailRt: type
            // 2 gets the recite label, icon and orange tag, and any other type gets the read
            // styling with a green tag.
            if (type.equals("2") || type.equals("3") || type.equals("33")) {

            } else if (type.equals("4")) {
                if (viewModel.jobDetailRt.type == 2) {
                    binding.tvType.setText("背诵");
                    binding.iconSmile.setImageResource(R.mipmap.class_student_icon_recite);
                    binding.llTag.setBackgroundResource(R.drawable.shape_r4_ffa900);
                } else {
                    binding.tvType.setText("朗读");
                    binding.iconSmile.setImageResource(R.mipmap.class_student_icon_read);
                    binding.llTag.setBackgroundResource(R.drawable.shape_r4_00b40a);
                }
                ImageUtils.showImage(this, viewModel.jobDetailRt.thumbnailUrl, R.mipmap.ic_default_square, R.mipmap.ic_default_square, binding.icon);
            }
        });
    }

    /**
     * "1" makes the finished tab active; any other value makes the unfinished tab active. The
     * active tab's labels get 16sp and 13sp in dark text, and the inactive tab's labels get 14sp
     * and 12sp in gray. Then the matching fragment is shown.
     */
    private void setActive(String index) {
        if (index.equals("1")) {
            binding.tvFinished.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvFinishedNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.tvFinished.setTextColor(getResources().getColor(R.color.black_333333));
            binding.tvFinishedNum.setTextColor(getResources().getColor(R.color.black_333333));
            viewModel.leftIconVisible.set(1);

            binding.tvUnFinished.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvUnFinishedNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvUnFinished.setTextColor(getResources().getColor(R.color.gray_999999));
            binding.tvUnFinishedNum.setTextColor(getResources().getColor(R.color.gray_999999));
            viewModel.rightIconVisible.set(View.INVISIBLE);
            commitAllowingStateLoss(0);
        } else {
            binding.tvUnFinished.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.tvUnFinishedNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            binding.tvUnFinished.setTextColor(getResources().getColor(R.color.black_333333));
            binding.tvUnFinishedNum.setTextColor(getResources().getColor(R.color.black_333333));
            viewModel.leftIconVisible.set(View.INVISIBLE);

            binding.tvFinished.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvFinishedNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            binding.tvFinished.setTextColor(getResources().getColor(R.color.gray_999999));
            binding.tvFinishedNum.setTextColor(getResources().getColor(R.color.gray_999999));
            viewModel.rightIconVisible.set(1);

            commitAllowingStateLoss(1);
        }
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    /**
     * A new sheet is built on every call. tv1 opens TaskActivity in edit mode, passing the class,
     * class id, homework id and teacher name. tv2 chains to the delete confirmation.
     */
    public void showOperaDialog() {
        operaDialog = BottomTextDialog2.newInstance();
        operaDialog.setOnclickListener(view -> {
            if (view.getId() == R.id.tv1) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "editTask");
                bundle.putInt("classId", viewModel.jobDetailRt.classesId);
                bundle.putSerializable("currentClass", viewModel.curClass);
                bundle.putInt("homeworkId", viewModel.homeworkId);
                bundle.putString("teacher", viewModel.curClass.getUserName());
                startActivity(TaskActivity.class, bundle);


            } else if (view.getId() == R.id.tv2) {
                showRmTaskDialog();
            }
        });
        operaDialog.setText1("修改任务");
        operaDialog.setText2("删除任务");
        operaDialog.show(getSupportFragmentManager(), "operaDialog");
    }

    /**
     * The dialog closes before the delete request is sent. What happens after the deletion is left
     * to the view model.
     */
    public void showRmTaskDialog() {
        rmTaskDialog = CommonDialog2.newInstance();
        rmTaskDialog.setTitle("删除任务");
        rmTaskDialog.setContent("确认删除本次作业任务？");
        rmTaskDialog.setConfirmListener(view -> {
            rmTaskDialog.dismiss();
            viewModel.delHomework(viewModel.homeworkId);
        });
        rmTaskDialog.show(getSupportFragmentManager(), "rmTaskDialog");
    }

    /**
     * Lets the fragments share this activity's view model instead of creating their own.
     */
    public TaskDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Forwards to the view model so a fragment can request the comments for a given id.
     */
    public void getComment(Integer id) {
        viewModel.getComment(id);
    }

    /**
     * Hiding and showing run as two separate transactions. The first hides every tab already
     * added; the second shows the tab at position if one with that tag exists, or else adds it to
     * frameLayout under that tag. commitAllowingStateLoss lets the commit go through after state
     * is saved, but the change may then be lost on restore.
     */
    private void commitAllowingStateLoss(int position) {
        hideAllFragment();
        //获取到管理器
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //判断是否已经加载
        Fragment fragment = fragmentManager.findFragmentByTag(position + "");
        if (fragment != null) {
            //界面已经加载过，直接显示
            transaction.show(fragment);
        } else {
            //页面从未被加载过
            fragment = mFragments.get(position);
            // The first visit to a tab adds it under its index as tag. Later visits find that tag
            // and show the existing fragment instead of adding a second copy.
            transaction.add(R.id.frameLayout, fragment, position + "");
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only tags "0" up to size-1 are checked. Tabs that were never added are not found and are
     * skipped.
     */
    private void hideAllFragment() {
        //获取到管理器
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //遍历所有需要隐藏的界面，一个个进行隐藏操作
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(i + "");
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the view model may never have set a player, for example when the
        // permissions were refused before onSuccess ran.
        if (viewModel.mediaPlayerManager != null) {
            viewModel.mediaPlayerManager.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground, but the player is kept so it can
        // be reused on return.
        if (viewModel.mediaPlayerManager != null) {
            viewModel.mediaPlayerManager.stopPlayback();
        }
    }

    @Override
    public void onFailure() {
        // A refusal leaves the screen unusable, so the user is sent to the app settings and this
        // activity closes.
        PermissionManager.startAppSettings(this);
        finish();
    }
}
