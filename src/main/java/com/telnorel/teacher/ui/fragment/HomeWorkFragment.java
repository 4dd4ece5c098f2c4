/*
 * Shows a teacher's home screen for the selected class: a class header, a date calendar, a
 * pageable homework list and a vertically auto-scrolling notice banner. Work runs through
 * HomeWorkViewModel: the fragment sets its page, date and current class, calls its loaders, and
 * reacts to string codes posted on its requestEvent and other observables. selectClass is the
 * central path; class dialogs, EventBus messages, the host activity's current class and stored
 * class rows all lead into it. initParam registers with EventBus and onDestroyView unregisters and
 * clears the banner Handler. The banner loop is a self-rescheduling Handler message started and
 * stopped by startNoticeLooping.
 */
package com.telnorel.teacher.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseFragment;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.calendaview.Calendar;
import com.telnorel.commonlibrary.widget.calendaview.CalendarView;
import com.telnorel.commonlibrary.widget.dialog.BottomTextDialog2;
import com.telnorel.commonlibrary.widget.rcv.BannerLayoutManager;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.teacher.BR;
import com.telnorel.teacher.R;
import com.telnorel.teacher.ViewModelProviderFactory;
import com.telnorel.teacher.adapter.DynamicNoticeAdapter;
import com.telnorel.teacher.bean.result.JobListRt;
import com.telnorel.teacher.databinding.TMFragmentHomeWorkBinding;
import com.telnorel.teacher.ui.CreateClassActivity;
import com.telnorel.teacher.ui.TaskDetailActivity;
import com.telnorel.teacher.ui.TeacherMainActivity;
import com.telnorel.teacher.viewModel.fragment.HomeWorkViewModel;
import com.telnorel.teacher.widget.dialog.MoreClassDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * @Describe 首页老师布置作业列表
 */
public class HomeWorkFragment extends BaseFragment<TMFragmentHomeWorkBinding, HomeWorkViewModel> implements CalendarView.OnCalendarSelectListener {
    /**
     * Class-switch dialog, recreated on each showMoreClassDialog call.
     */
    MoreClassDialog dialog;
    BottomTextDialog2 joinDialog;
    /**
     * Homework list adapter bound to JobListRt.ListDTO rows; its data is replaced wholesale when
     * requestEvent posts "2".
     */
    CommonAdapter adapter;
    private DynamicNoticeAdapter dynamicAdapter;
    /**
     * currentNoticePosition is the banner index to scroll to next; WHAT_AUTO_PLAY is the Handler
     * message code that drives the loop.
     */
    private int currentNoticePosition = 0, WHAT_AUTO_PLAY = 1;
    /**
     * Delay in milliseconds between banner steps.
     */
    private long autoPlayDuration = 5000;


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.t_m_fragment_home_work;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(requireActivity().getApplication());
    }

    @Override
    public void initParam() {
        EventBus.getDefault().register(this);
    }


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When shown again, re-syncs with the class the host activity holds. A null id on either
        // side forces a full class-list reload, and a differing id reselects in place. The banner
        // runs only while the fragment is visible.
        super.onHiddenChanged(hidden);

        if (!hidden) {
            MyClassListBean mainCurClass = ((TeacherMainActivity) requireActivity()).getMainCurClass();
            if (mainCurClass.getClassId() == null || viewModel.curClass == null) {
                viewModel.getClassList();
            } else {
                if (!mainCurClass.getClassId().equals(viewModel.curClass.getClassId())) {
                    selectClass(mainCurClass);
                }
            }
        }
        startNoticeLooping(!hidden);
    }

    @Override
    public void initData() {
        binding.calendarView.setOnCalendarSelectListener(this);
        // Both callbacks dereference viewModel.curClass, so a class must be selected before a
        // refresh or load-more fires. Refresh resets page to 1; load-more leaves page to the view
        // model.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            viewModel.requestHomeWork(viewModel.classId.get(), viewModel.date.get(), viewModel.curClass.getIsTeacher());
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> viewModel.getHomeWorkList(viewModel.classId.get(), viewModel.date.get(), viewModel.curClass.getIsTeacher()));

        binding.rv.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.rv.setAdapter(adapter = new CommonAdapter<JobListRt.ListDTO>(R.layout.t_m_item_class_work) {
            @Override
            protected void onBindView(BaseViewHolder helper, JobListRt.ListDTO item) {
                TextView tvType = helper.getView(R.id.tvType);
                ConstraintLayout flayout = helper.getView(R.id.cl_root);
                if (Integer.valueOf(2).equals(item.getType())) {
                    tvType.setText("背诵");
                    Drawable drawable = getResources().getDrawable(R.mipmap.class_student_icon_recite);
                    // setCompoundDrawables needs explicit bounds, so the drawable's minimum size
                    // is applied first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setBackgroundResource(R.drawable.shape_r4_ffa900);
                    flayout.setBackgroundResource(R.drawable.shape_r15_1affa900);
                } else {
                    tvType.setText("朗读");
                    Drawable drawable = getResources().getDrawable(R.mipmap.class_student_icon_read);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvType.setCompoundDrawables(drawable, null, null, null);
                    tvType.setBackgroundResource(R.drawable.shape_r4_00b40a);
                    flayout.setBackgroundResource(R.drawable.shape_r15_1a00b40a);
                }
                // The deadline row is hidden when submitTime is null or empty.
                if (!TextUtils.isEmpty(item.getSubmitTime())) {
                    helper.setGone(R.id.tvDate, false);
                    helper.setText(R.id.tvDate, "截止日期  " + StringUtil.dateConvertion(item.getSubmitTime()));
                } else {
                    helper.setGone(R.id.tvDate, true);
                }

                if (item.getCourseId() != null && item.getCourseId() != 0) {
                    // An empty title falls back to the book name.
                    helper.setText(R.id.tvTitle, TextUtils.isEmpty(item.getTitle()) ? item.getBookName() : item.getTitle());
                } else {
                    helper.setText(R.id.tvTitle, TextUtils.isEmpty(item.getTitle()) ? item.getBookName() : item.getTitle());
                }
                helper.setText(R.id.tvSecTitle, item.getBookName());
                helper.setText(R.id.tvCommit, "" + item.getYesSubmitCount());
                helper.setText(R.id.tvUnCommit, "" + item.getNoSubmitCount());

            }
        });
        adapter.setEmptyView(getEmptyDataView());
        adapter.addChildClickViewIds(R.id.cl_root, R.id.ivShare);
        // A tap on the card opens task details with the current class under "data" and the
        // homework id. A tap on share requests a page-type-4 share link for the current class.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            JobListRt.ListDTO item = (JobListRt.ListDTO) adapter.getData().get(position);
            if (view.getId() == R.id.cl_root) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", viewModel.curClass);
                bundle.putInt("homeworkId", item.getHomeworkId());
                startActivity(TaskDetailActivity.class, bundle);
            } else if (view.getId() == R.id.ivShare) {

                String tag = item.getType().intValue() == 2 ? "背诵" : "朗读";
                // The thumbnail is sent only for course-based homework (courseId > 0) with a
                // non-empty URL; otherwise an empty string.
                String scurlUrl = (item.getCourseId() != null && item.getCourseId() > 0 && !TextUtils.isEmpty(item.getThumbnailUrl())) ? item.getThumbnailUrl() : "";
                // Without a course, the type tag is replaced by the custom-material tag. Example:
                // type 2, courseId 5, book "B", title "T" gives "背诵 B T"; with courseId 0 it gives
                // "自定义素材 T".
                tag = item.getCourseId() == null || item.getCourseId() <= 0 ? "自定义素材" : tag;
                viewModel.getShareUrl(4, "pagetype=4&classesId=" + viewModel.curClass.classId, tag + " " + ((item.getCourseId() != null && item.getCourseId() > 0) ? (item.getBookName() + " " + item.getTitle()) : item.getTitle()), scurlUrl);
            }
        });

        dynamicAdapter = new DynamicNoticeAdapter();
        BannerLayoutManager layoutManager = new BannerLayoutManager(getContext(), RecyclerView.VERTICAL);
        // Infinite mode lets the banner keep scrolling forward, so positions past the list end are
        // valid scroll targets.
        layoutManager.setInfinite(true);
        binding.rcvDynamic.setLayoutManager(layoutManager);
        binding.rcvDynamic.setAdapter(dynamicAdapter);


        // A stored current class where the user is a teacher is refreshed by id. Otherwise the
        // whole class list is fetched, and requestEvent later leads to the dialog or a selection.
        MyClassListBean myClassListBean = viewModel.getDbCurrentClassList();
        if (myClassListBean != null && myClassListBean.isTeacher) {
            viewModel.refreshMyClassList(myClassListBean.classId);
        } else {
            viewModel.getClassList();
        }

    }

    /**
     * Builds the calendar's current date as year + two-digit month + two-digit day, so month 3 and
     * day 7 append "03" and "07".
     */
    public String getCalendarNowStr() {
        return String.valueOf(binding.calendarView.getCurYear())
                + String.valueOf(binding.calendarView.getCurMonth() < 10 ? "0" + binding.calendarView.getCurMonth() : binding.calendarView.getCurMonth())
                + String.valueOf(binding.calendarView.getCurDay() < 10 ? "0" + binding.calendarView.getCurDay() : binding.calendarView.getCurDay());
    }

    @Override
    public void initViewObservable() {
        // "今天作业" jumps the calendar to today, filters by today's date, and refreshes only when the
        // current class has an id. "全部作业" clears the date filter so every date is listed.
        viewModel.uc.pSwitchEvent.observe(this, s -> {
            if (TextUtils.equals(s, "今天作业")) {
                binding.calendarView.scrollToCurrent(true);
                viewModel.date.set(getCalendarNowStr());
                if (viewModel.curClass.classId != null) {
                    binding.refreshLayout.autoRefresh();
                }
            } else if (TextUtils.equals(s, "全部作业")) {
                viewModel.date.set("");
                binding.refreshLayout.autoRefresh();
            }
        });
        viewModel.uc.pModeClassDialogEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                viewModel.getClassList();
            }
        });
        // requestEvent carries string codes from the view model. "111" and "selectClass" both
        // reapply the current class.
        viewModel.uc.requestEvent.observe(this, s -> {
            if (s.equals("1")) { //班级列表
                showMoreClassDialog();
            } else if (s.equals("111")) {//条件发生改变
                selectClass(viewModel.curClass);
            } else if (s.equals("2")) {//作业列表
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                adapter.setList(viewModel.jobList);
            } else if (s.equals("selectClass")) {
                selectClass(viewModel.curClass);
            } else if (s.equals("/winter/Winterdynamic.json")) {
                dynamicAdapter.setList(viewModel.dynamicInfoList);
                // Any pending step is dropped before restarting, so two WHAT_AUTO_PLAY messages
                // never queue at once.
                mHandler.removeMessages(WHAT_AUTO_PLAY);
                startNoticeLooping(true);
            }
        });
        viewModel.uc.pJoinDialogEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showJoinDialog();
            }
        });
    }

    public void selectClass(MyClassListBean curClass) {
        // Selecting a class resets the view to all dates (empty date, calendar on today). It
        // stores the id, publishes the class to the host activity, fills the header fields and
        // loads page 1 of homework plus the notices.
        binding.calendarView.scrollToCurrent(true);
        viewModel.date.set("");
        viewModel.isCheck.set(true);
        viewModel.curClass = curClass;
        viewModel.saveCurrentClassId(curClass.classId);
        ((TeacherMainActivity) requireActivity()).setMainCurClass(curClass);
        if (curClass.getIsTeacher()) {
            viewModel.identity.set("老师");
        } else {
            viewModel.identity.set("学生");
        }
        ImageUtils.showImage(requireActivity(), viewModel.curClass.getPhoto(), R.mipmap.laoshi, R.mipmap.laoshi, binding.ivAva);
        viewModel.classId.set(curClass.getClassId());
        viewModel.name.set(curClass.getUserName());
        // A name ending in "班" has everything but its last character wrapped in full-width
        // brackets. "3班" becomes "（3）班", and a name not ending in it, such as "3", becomes "（3）班".
        String name = curClass.getName().endsWith("班") ? "（" + curClass.getName().substring(0, curClass.getName().length() - 1) + "）" + curClass.getName().substring(curClass.getName().length() - 1) : "（" + curClass.getName() + "）班";
        // The grade number is turned into Chinese numerals and placed before "年级" and the
        // bracketed class name.
        viewModel.className.set(StringUtil.arabicNumToChineseNum(curClass.getGrade()) + "年级" + name);
        // createTime and the identity background change only in these branches; otherwise they
        // keep their earlier values.
        if (!TextUtils.isEmpty(curClass.getCreateTime())) {
            viewModel.createTime.set("创建时间：" + curClass.getCreateTime());
        }
        viewModel.isShowWinter.set(curClass.isShowWinter == 1);
        if (curClass.getIsTeacher()) {
            binding.tvIdentity.setBackgroundResource(R.drawable.shape_r4_1affa900);
        }
        viewModel.page = 1;
        // A null date here asks for homework across all dates, matching the empty date set above.
        viewModel.getHomeWorkList(curClass.getClassId(), null, curClass.getIsTeacher());
        viewModel.requestDynamic();
    }

    public void selectClassById(int classId) {
        // Looks up stored class rows by id. When several match, the last one returned is selected;
        // when none match, nothing changes.
        List<MyClassListBean> fetch = LitePal.where("classid = ?", String.valueOf(classId)).find(MyClassListBean.class);
        if (fetch != null && fetch.size() > 0) {
            selectClass(fetch.get(fetch.size() - 1));
        }
    }

    /**
     * 班级切换列表
     */
    public void showMoreClassDialog() {
        dialog = MoreClassDialog.newInstance();
        List<MyClassListBean> classListBeans = viewModel.myClassListRts;
        dialog.setTitle("切换班级");
        dialog.setList(classListBeans);
        // Picking a class where the user is a teacher switches in place. Picking a student class
        // saves it as current, opens the student main screen and closes this activity.
        dialog.setAdapterListener((adapter1, view, position) -> {
            viewModel.page = 1;
            dialog.dismiss();
            MyClassListBean bean = (MyClassListBean) adapter1.getData().get(position);
            if (bean.isTeacher) {
                selectClass(bean);
            } else {
                viewModel.saveCurrentClassId(bean.classId);
                ComponentCaller.Companion.skipStudentMainActivity();
                requireActivity().finish();
            }

        });
        dialog.show(requireActivity().getSupportFragmentManager(), "showMoreClassDialog");
    }

    public void showJoinDialog() {
        joinDialog = BottomTextDialog2.newInstance();
        // tv1 opens class creation; tv2 opens classroom entry with an empty argument.
        joinDialog.setOnclickListener(v -> {
            if (v.getId() == R.id.tv1) {
                startActivity(CreateClassActivity.class, new Bundle());
            } else if (v.getId() == R.id.tv2) {
                ComponentCaller.Companion.skipEnterClassroomActivity("");
            }
        });
        joinDialog.setText1("创建班级");
        joinDialog.setText2("加入班级");
        joinDialog.show(getActivity().getSupportFragmentManager(), "joinDialog");
    }

    private View getEmptyDataView() {
        // Inflated against the list with attachToRoot false so it gets the list's layout params
        // without being added to it.
        View headView = getLayoutInflater().inflate(R.layout.empty_view, binding.rv, false);
        headView.findViewById(R.id.ll_root).setBackgroundResource(R.color.white);
        TextView tvTip = headView.findViewById(R.id.tv_tip);
        tvTip.setText("您还没有布置过作业哦~");
        return headView;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user clicks filter the list; programmatic selections such as scrollToCurrent are
        // ignored here. The date is built like getCalendarNowStr, and isCheck is set opposite to
        // selectClass.
        if (isClick) {
            viewModel.page = 1;
            viewModel.isCheck.set(false);
            String date = String.valueOf(calendar.getYear())
                    + String.valueOf(calendar.getMonth() < 10 ? "0" + calendar.getMonth() : calendar.getMonth())
                    + String.valueOf(calendar.getDay() < 10 ? "0" + calendar.getDay() : calendar.getDay());
            viewModel.date.set(date);
            if (viewModel.curClass.classId != null) {
                binding.refreshLayout.autoRefresh();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing every pending message stops the banner loop from touching the binding after the
        // view is gone; unregistering balances the registration in initParam.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (TextUtils.equals(event, "refresh_teacher_homework_lisk")) {
            binding.refreshLayout.autoRefresh();
        } else if (TextUtils.equals(event, "home_class_refresh")) {
            MyClassListBean myClassListBean = viewModel.getDbCurrentClassList();
            if (myClassListBean != null && myClassListBean.isTeacher) {
                selectClass(myClassListBean);
            } else {
                viewModel.getClassList();
            }
        } else if (TextUtils.equals(event, "refreshLocalClassList")) {
            viewModel.updateClassList();
        }
    }


    //循环轮播
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_AUTO_PLAY) {
                currentNoticePosition = currentNoticePosition > viewModel.dynamicInfoList.size() - 1 ? 0 : currentNoticePosition;
                if (currentNoticePosition == ((BannerLayoutManager) binding.rcvDynamic.getLayoutManager()).getCurrentPosition()) {
                    currentNoticePosition++;
                    startNoticeLooping(true);
                }
            }
        }
    };

    private void startNoticeLooping(Boolean needLoop) {
        // With no notices the method returns before touching the Handler, so a stop request on an
        // empty list removes nothing.
        if (viewModel.dynamicInfoList.isEmpty()) {
            return;
        }
        if (needLoop) {
            // Scrolls to the current index and queues the next tick after autoPlayDuration; a
            // false argument removes every pending message instead.
            binding.rcvDynamic.smoothScrollToPosition(currentNoticePosition);
            mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
        } else {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
