/*
 * Shows the members of the class currently chosen in TeacherMainActivity and lets a manager switch
 * class, remove members or hand over management. selectClass is the central step: it writes the
 * class to the view model, the saved class id and the host activity, builds the header texts, and
 * then requests the member list. The view model answers through requestEvent: "1" opens the class
 * picker, "2" means members are ready, and "selectClass" reselects. When the host knows no current
 * class, the class list is fetched instead. The EventBus registration made in initData is undone
 * in onDestroyView.
 */
package com.telnorel.teacher.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.dialog.BottomTextDialog2;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog2;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.adapter.ClassContactAdapter;
import com.telnorel.teacher.bean.result.ClassContactRt;
import com.telnorel.teacher.databinding.TMFragmentGradeClassBinding;
import com.telnorel.teacher.ui.CreateClassActivity;
import com.telnorel.teacher.ui.TeacherMainActivity;
import com.telnorel.teacher.viewModel.fragment.GradeClassViewModel;
import com.telnorel.teacher.widget.dialog.MoreClassDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GradeClassFragment extends BaseFragment<TMFragmentGradeClassBinding, GradeClassViewModel> {
    /**
     * The dialog fields hold the latest instance of each dialog so that its confirm listener can
     * dismiss it.
     */
    ClassContactAdapter adapter;
    MoreClassDialog dialog;
    BottomTextDialog2 joinDialog;
    BottomTextDialog2 operaDialog;
    CommonDialog transferDialog;
    CommonDialog2 rmStuDialog;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.t_m_fragment_grade_class;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    /**
     * On becoming visible, the class is reselected only if the host's class id differs from this
     * fragment's: host 5 and here 7 reselects class 5, while 5 and 5 does nothing. If the host
     * class, its id or this fragment's class is null, the class list is reloaded instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The cast assumes TeacherMainActivity is the host; any other host throws
            // ClassCastException here.
            MyClassListBean currentBean = ((TeacherMainActivity) requireActivity()).getMainCurClass();
            if (currentBean != null && currentBean.getClassId() != null && viewModel.curClass != null) {
                if (!currentBean.getClassId().equals(viewModel.curClass.getClassId())) {
                    selectClass(currentBean);
                }
            } else {
                viewModel.getClassList();
            }
        }
    }

    @Override
    public void initData() {
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so this must run only once per view.
        EventBus.getDefault().register(this);

        viewModel.getDbUserInfo();
        adapter = new ClassContactAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter);

        // Only taps on these two child views reach the listener below.
        adapter.addChildClickViewIds(R.id.tvRmStudent, R.id.ivOpera);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            ClassContactRt classContactRt = (ClassContactRt) adapter.getData().get(position);
            if (view.getId() == R.id.tvRmStudent) {
                // The row's remove button removes the member as a student (false); removal from
                // the operations sheet removes them as a teacher (true).
                showRmStuDialog(classContactRt.userId, classContactRt.name, viewModel.curClass.getSchool(), viewModel.className.get(), false);
            } else if (view.getId() == R.id.ivOpera) {
                showOperaDialog(classContactRt.userId, classContactRt.name);
            }
        });

        // Pull to refresh follows the same choice as initial load: reselect the host's class, or
        // fetch the list. The spinner is stopped in the requestEvent observer.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            MyClassListBean currentBean = ((TeacherMainActivity) requireActivity()).getMainCurClass();
            if (currentBean != null) {
                selectClass(currentBean);
            } else {
                viewModel.getClassList();
            }
        });

        MyClassListBean currentBean = ((TeacherMainActivity) requireActivity()).getMainCurClass();
        if (currentBean != null) {
            selectClass(currentBean);
        } else {
            viewModel.getClassList();
        }
    }

    @Override
    public void initViewObservable() {
        // Only true reloads the class list; false is ignored.
        viewModel.uc.pModeClassDialogEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                viewModel.getClassList();
            }
        });

        viewModel.uc.requestEvent.observe(this, type -> {
            // Every request result ends the refresh spinner, whatever its type.
            binding.refreshLayout.finishRefresh();
            if (type.equals("1")) {
                showMoreClassDialog();
            } else if (type.equals("2")) {
                // The user counts as admin if any row is their own (userId equals curUserId) with
                // isManager 1. Rows with a null userId or isManager are skipped. For example, a
                // row with userId 3, curUserId 3 and isManager 1 sets it to true. The flag is set
                // before setList so the rows bind with it.
                boolean isAdmin = false;
                for (ClassContactRt bean : viewModel.contactRtList) {
                    if (bean.userId != null && bean.isManager != null && bean.userId.equals(bean.curUserId) && bean.isManager == 1) {
                        isAdmin = true;
                    }
                }
                adapter.setIsManager(isAdmin);
                adapter.setList(viewModel.contactRtList);
            } else if (type.equals("selectClass")) {
                selectClass(viewModel.curClass);
            }
        });

        viewModel.uc.pJoinDialogEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showJoinDialog();
            }
        });
    }

    /**
     * The order matters. The class is stored in the view model, the saved id and the host before
     * the header is built, and getClassInfoList runs last, so the requestEvent "2" it leads to
     * reads the new class. getIsTeacher is unboxed twice.
     */
    public void selectClass(MyClassListBean currentBean) {
        viewModel.curClass = currentBean;
        viewModel.classId.set(currentBean.getClassId());
        viewModel.saveCurrentClassId(currentBean.classId);
        ((TeacherMainActivity) requireActivity()).setMainCurClass(currentBean);
        if (currentBean.getIsTeacher()) {
            viewModel.identity.set("老师");
        } else {
            viewModel.identity.set("学生");
        }
        ImageUtils.showImage(requireActivity(), viewModel.curClass.getPhoto(), R.mipmap.laoshi, R.mipmap.laoshi, binding.ivAva);
        viewModel.classId.set(currentBean.getClassId());
        viewModel.name.set(currentBean.getUserName());
        // An empty createTime leaves the previous value in place rather than clearing it.
        if (!TextUtils.isEmpty(currentBean.getCreateTime()))
            viewModel.createTime.set("创建时间：" + currentBean.getCreateTime());

        String brackName;
        // Example: "3班" becomes "（3）班": a name ending in 班 keeps it outside the brackets. A
        // name not ending in it such as "3" also becomes "（3）班". A null name throws here.
        if (currentBean.getName().endsWith("班")) {
            brackName = "（" + currentBean.getName().substring(0, currentBean.getName().length() - 1) + "）";
            brackName = brackName + currentBean.getName().substring(currentBean.getName().length() - 1);
        } else {
            brackName = "（" + currentBean.getName() + "）班";
        }
        // The grade is turned into Chinese numerals by StringUtil, followed by the grade word and
        // the bracketed class name.
        viewModel.className.set(StringUtil.arabicNumToChineseNum(currentBean.getGrade()) + "年级" + brackName);

        if (currentBean.getIsTeacher()) {
            binding.tvIdentity.setBackgroundResource(R.drawable.shape_r4_1affa900);
        }

        viewModel.getClassInfoList(currentBean.getClassId());
    }

    /**
     * Choosing a teacher class switches the class in place. Choosing a student class saves its id,
     * opens the student main screen and closes the host activity. In both cases
     * "home_class_refresh" is then posted on EventBus.
     */
    public void showMoreClassDialog() {
        dialog = MoreClassDialog.newInstance();
        List<MyClassListBean> beanList = viewModel.myClassListRts;
        dialog.setTitle("切换班级");
        dialog.setList(beanList);
        dialog.setAdapterListener((adapter, view, position) -> {
            dialog.dismiss();
            MyClassListBean currentBean = (MyClassListBean) adapter.getData().get(position);
            if (currentBean.isTeacher) {//是老师
                viewModel.curClass = currentBean;
                selectClass(currentBean);
                viewModel.getClassInfoList(currentBean.getClassId());
            } else {//是学生
                //保存当前班级
                viewModel.saveCurrentClassId(currentBean.classId);
                ComponentCaller.Companion.skipStudentMainActivity();
                requireActivity().finish();
            }
            EventBus.getDefault().post("home_class_refresh");
        });

        dialog.show(requireActivity().getSupportFragmentManager(), "showMoreClassDialog");
    }

    /**
     * tv1 opens class creation; tv2 opens the enter-classroom screen with an empty string
     * argument.
     */
    public void showJoinDialog() {
        joinDialog = BottomTextDialog2.newInstance();
        joinDialog.setOnclickListener(view -> {
            if (view.getId() == R.id.tv1) {
                startActivity(CreateClassActivity.class, new Bundle());
            } else if (view.getId() == R.id.tv2) {
                ComponentCaller.Companion.skipEnterClassroomActivity("");
            }
        });
        joinDialog.setText1("创建班级");
        joinDialog.setText2("加入班级");
        joinDialog.show(requireActivity().getSupportFragmentManager(), "joinDialog");
    }


    /**
     * userId and name are captured by the listener. tv1 leads to the management transfer, and tv2
     * to removing the member as a teacher.
     */
    public void showOperaDialog(Integer userId, String name) {
        operaDialog = BottomTextDialog2.newInstance();
        operaDialog.setOnclickListener(view -> {
            if (view.getId() == R.id.tv1) {
                showTransferDialog(userId, name);
            } else if (view.getId() == R.id.tv2) {
                showRmStuDialog(userId, name, viewModel.curClass.getSchool(), viewModel.className.get(), true);
            }
        });
        operaDialog.setText1("转让管理权");
        operaDialog.setText2("移除成员");
        operaDialog.show(requireActivity().getSupportFragmentManager(), "operaDialog");
    }

    /**
     * The transfer uses the class id held in the view model when confirm is pressed, not the one
     * at the time the dialog was shown.
     */
    public void showTransferDialog(Integer userId, String name) {
        transferDialog = CommonDialog.newInstance();
        transferDialog.setTitle("转让管理权");
        transferDialog.setContent("确定将班级管理权转让给 " + name + " 吗？");
        transferDialog.setConfirmListener(view -> {
            viewModel.transferClass(viewModel.classId.get(), userId);
            transferDialog.dismiss();
        });
        transferDialog.show(requireActivity().getSupportFragmentManager(), "transferDialog");
    }

    /**
     * school and className only fill the message text. isTeacher chooses between removeTeacher and
     * removeStudent, and both use the view model's current class id.
     */
    public void showRmStuDialog(Integer userId, String name, String school, String className, boolean isTeacher) {
        rmStuDialog = CommonDialog2.newInstance();
        rmStuDialog.setTitle("移除成员");
        rmStuDialog.setContent("确定将 " + name + " 从" + school + " " + className + " 中移出？");
        rmStuDialog.setConfirmListener(view -> {
            rmStuDialog.dismiss();
            if (isTeacher) {
                viewModel.removeTeacher(viewModel.classId.get(), userId);
            } else {
                viewModel.removeStudent(viewModel.classId.get(), userId);
            }
        });
        rmStuDialog.show(requireActivity().getSupportFragmentManager(), "rmStuDialog");
    }

    /**
     * Delivered on the main thread. Any string other than "refreshLocalClassList" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (TextUtils.equals(event, "refreshLocalClassList")) {
            viewModel.updateClassList();
        }
    }

    /**
     * Unregisters here so that no events reach this fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
