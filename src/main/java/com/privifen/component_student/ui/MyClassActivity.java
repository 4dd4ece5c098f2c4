/*
 * Student-side class home that shows the current class header, a calendar and a paged homework
 * list, and lets the user switch, create, join or leave classes. At start it either loads the
 * whole class list or refreshes the class stored locally. The view model answers through
 * requestEvent codes: "111" selects viewModel.curClass, "1" opens the class switcher and "2" hands
 * the loaded jobList to the adapter. The date filter is viewModel.date, either yyyyMMdd or empty.
 * Calendar taps, the today/all switch and EventBus messages all reach refreshLayout.autoRefresh,
 * whose listener reloads page 1. The EventBus registration made in initParam is undone in
 * onDestroy.
 */
package com.privifen.component_student.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.baselibrary.base.BaseActivity;
import com.privifen.component_student.BR;
import com.privifen.component_student.R;
import com.privifen.component_student.ViewModelProviderFactory;
import com.privifen.component_student.bean.JobListRt;
import com.privifen.component_student.databinding.SMActivityMyClassBinding;
import com.privifen.component_student.viewmodel.MyClassViewModel;
import com.privifen.component_student.widget.dialog.MoreClassDialog;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.adapter.CommonAdapter;
import com.telnorel.commonlibrary.utils.ImageUtils;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.widget.calendaview.Calendar;
import com.telnorel.commonlibrary.widget.calendaview.CalendarView;
import com.telnorel.commonlibrary.widget.dialog.BottomTextDialog2;
import com.telnorel.commonlibrary.widget.dialog.CommonDialog;
import com.telnorel.readaloud.dblib.db.MyClassListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassActivity extends BaseActivity<SMActivityMyClassBinding, MyClassViewModel> implements CalendarView.OnCalendarSelectListener {
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.s_m_activity_my_class;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }



    @Override
    public void initParam() {

        EventBus.getDefault().register(this);

    }

    /**
     * The adapter is kept as a field because the requestEvent "2" observer pushes
     * viewModel.jobList into it. dialog and joinDialog hold the latest class switcher and
     * create/join/leave sheet, and each is replaced every time it opens.
     */
    CommonAdapter adapter;
    MoreClassDialog dialog;
    BottomTextDialog2 joinDialog;
    @Override
    public void initData() {

        // Pull-to-refresh resets paging to page 1 and reloads for the current viewModel.date.
        // While no class is current, nothing is requested.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {

            viewModel.page = 1;

            if(viewModel.curClass!=null)
            viewModel.requsetHomeWorkList(viewModel.date.get(),viewModel.curClass.getIsTeacher());
        });

        // Load-more leaves viewModel.page alone, unlike refresh. It passes the stored classId, the
        // date and the current class's teacher flag.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {

            if (viewModel.curClass != null)
                viewModel.getHomeWorkList(viewModel.classId.get(),viewModel.date.get(),viewModel.curClass.getIsTeacher());

        });



        binding.calendarView.setOnCalendarSelectListener(this);

        binding.rv.setLayoutManager(new LinearLayoutManager(this));

        binding.rv.setAdapter(adapter = new CommonAdapter<Object>(R.layout.s_m_item_my_class){

            @Override
            protected void onBindView(BaseViewHolder helper, Object bean) {
                // Every list item is cast to JobListRt.ListDTO, so the adapter must only ever
                // receive that type.
                JobListRt.ListDTO data = (JobListRt.ListDTO)bean;
                TextView tvType = helper.getView(R.id.tvType);
                TextView tvOpera = helper.getView(R.id.tvOpera);
                ConstraintLayout cl_root = helper.getView(R.id.cl_root);

                // An isDo value above 0 shows the done style. A null or 0 value shows the to-do
                // style. Type 2 gets recite icons and colours, and any other type, null included,
                // gets read styling.
                if (data.getIsDo() != null && data.getIsDo() > 0) {

                    tvOpera.setText("已完成");
                    tvOpera.setTextColor(getResources().getColor(R.color.color_999999));
                    tvOpera.setBackgroundResource(R.drawable.shape_r100_stroke_cccccc);
                    if (Integer.valueOf(2).equals(data.getType())) {

                        tvType.setText("背诵");
                        Drawable s = getResources().getDrawable(R.mipmap.class_student_icon_recite);
                        s.setBounds(0, 0, s.getMinimumWidth(), s.getMinimumHeight());
                        tvType.setCompoundDrawables(s, null, null, null);
                        tvType.setBackgroundResource(R.drawable.shape_r4_ffa900);
                        cl_root.setBackgroundResource(R.drawable.shape_r15_1affa900);

                    } else {

                        tvType.setText("朗读");
                        Drawable s = getResources().getDrawable(R.mipmap.class_student_icon_read);
                        s.setBounds(0, 0, s.getMinimumWidth(), s.getMinimumHeight());
                        tvType.setCompoundDrawables(s, null, null, null);
                        tvType.setBackgroundResource(R.drawable.shape_r4_00b40a);
                        cl_root.setBackgroundResource(R.drawable.shape_r15_1a00b40a);
                    }

                } else {

                    if (Integer.valueOf(2).equals(data.getType())) {

                        tvType.setText("背诵");
                        Drawable s = getResources().getDrawable(R.mipmap.class_student_icon_recite);
                        s.setBounds(0, 0, s.getMinimumWidth(), s.getMinimumHeight());
                        tvType.setCompoundDrawables(s, null, null, null);
                        tvType.setBackgroundResource(R.drawable.shape_r4_ffa900);
                        cl_root.setBackgroundResource(R.drawable.shape_r15_1affa900);
                        tvOpera.setText("去完成");
                        tvOpera.setTextColor(getResources().getColor(R.color.white));
                        tvOpera.setBackgroundResource(R.drawable.shape_r_100_ff9000);

                    } else {

                        tvType.setText("朗读");
                        Drawable s = getResources().getDrawable(R.mipmap.class_student_icon_read);
                        s.setBounds(0, 0, s.getMinimumWidth(), s.getMinimumHeight());
                        tvType.setCompoundDrawables(s, null, null, null);
                        tvType.setBackgroundResource(R.drawable.shape_r4_00b40a);
                        cl_root.setBackgroundResource(R.drawable.shape_r15_1a00b40a);
                        tvOpera.setText("去完成");
                        tvOpera.setTextColor(getResources().getColor(R.color.white));
                        tvOpera.setBackgroundResource(R.drawable.shape_r_100_00b40);
                    }
                }
                // A non-empty submitTime shows the deadline line, formatted by
                // StringUtil.dateConvertion. An empty or null submitTime hides the date view.
                if (!TextUtils.isEmpty(data.getSubmitTime())) {

                    helper.setGone(R.id.tvDate, false);
                    helper.setText(R.id.tvDate, "截止日期  " + StringUtil.dateConvertion(data.getSubmitTime()));

                } else {

                    helper.setGone(R.id.tvDate, true);
                }

                // Whatever the courseId, the title is the job title when it is non-empty and the
                // book name otherwise. The book name always fills the subtitle.
                if(data.getCourseId()==null || data.getCourseId()==0)
                helper.setText(R.id.tvTitle,TextUtils.isEmpty(data.getTitle())?data.getBookName():data.getTitle());
                else helper.setText(R.id.tvTitle, TextUtils.isEmpty(data.getTitle())?data.getBookName():data.getTitle());
                helper.setText(R.id.tvSecTitle,data.getBookName());
            }
        });
        // Shown in place of the list whenever the adapter holds no items.
        adapter.setEmptyView(getEmptyDataView());
        adapter.addChildClickViewIds(R.id.tvOpera);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            if(view.getId()==R.id.tvOpera){

                // Only isDo 0 opens a task and only isDo 1 opens the finished work. A null or
                // other value does nothing on tap, even though the item styling treats any
                // positive isDo as done.
                JobListRt.ListDTO item = (JobListRt.ListDTO)adapter.getData().get(position);

                if(item.getIsDo()!=null && item.getIsDo()==0) {

                    if (Integer.valueOf(2).equals(item.getType())) {

                        // Type 2 goes to ReciteActivity and every other type goes to
                        // ReadingActivity. Each one gets the job as "data" and the current class
                        // as "classData".
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        bundle.putSerializable("classData", viewModel.curClass);
                        startActivity(ReciteActivity.class, bundle);
                    } else {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", item);
                        bundle.putSerializable("classData", viewModel.curClass);
                        startActivity(ReadingActivity.class, bundle);
                    }
                }else if(item.getIsDo()!=null && item.getIsDo()==1){

                    //查看详情
                    Map<String, Object> map = new HashMap<>();
                    // The detail screen receives the student's name and the class photo as the
                    // avatar, tagged as coming from the student side. The JSON string is built
                    // only for the log line and is not passed on.
                    map.put("from", "student");
                    map.put("name",viewModel.name.get());
                    map.put("avatar",viewModel.curClass.getPhoto());

                    String toJSONString = JSON.toJSONString(map);
                    Log.e("veb", "log:" + toJSONString);
                    ComponentCaller.Companion.skipMineOpusDetailActivity(item.getOpusId(), map);

                }
            }
        });

        // The locally stored current class decides how the screen starts. If there is none, or it
        // is not a student class, the whole class list is reloaded. A student class is refreshed
        // by its id.
        MyClassListBean bean =viewModel.getDbCurrentClassList();
        if(bean==null || bean.isStudent==false){

            viewModel.getMyClassList();
        }else viewModel.refreshMyClassList(bean.classId);

        // Reads viewModel.curClass directly, so a class must have been selected before this entry
        // is tapped.
        binding.ivWinterHoliday.setOnClickListener(v -> {
            ComponentCaller.Companion.skipReciteChallengeHomeActivity(
                    viewModel.classId.get(),
                    viewModel.curClass.photo,
                    viewModel.curClass.userName);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds yyyyMMdd from the calendar's current date, zero-padding month and day. Year Y, month
     * 3 and day 7 give "Y0307".
     */
    public String getCalendarNowStr(){

        return String.valueOf(binding.calendarView.getCurYear())
                +String.valueOf((binding.calendarView.getCurMonth() < 10)?"0"+binding.calendarView.getCurMonth():binding.calendarView.getCurMonth())
                +String.valueOf((binding.calendarView.getCurDay() < 10)? "0"+binding.calendarView.getCurDay():binding.calendarView.getCurDay());
    }

    @Override
    public void initViewObservable() {
        // The event carries a tab label. "今天作业" moves the calendar to today and sets that date,
        // and refreshes only if the current class has an id. "全部作业" clears the date filter and
        // refreshes. "joinDialog" opens the create/join/leave sheet.
        viewModel.uc.pSwitchEvent.observe(this,(String str)->{

            if(TextUtils.equals(str,"今天作业")){

                binding.calendarView.scrollToCurrent(true);
                viewModel.date.set(getCalendarNowStr());
                if(viewModel.curClass.classId!=null)
                binding.refreshLayout.autoRefresh();
            }else if(TextUtils.equals(str,"全部作业")){

                viewModel.date.set("");
                binding.refreshLayout.autoRefresh();
            }else if(TextUtils.equals(str,"joinDialog")){

                showJoinDialog();
            }
        });

        // True reloads the class list and false is ignored.
        viewModel.uc.pModeClassDialogEvent.observe(this,(Boolean refresh)->{
            if(refresh)viewModel.getMyClassList();
        });

        viewModel.uc.requestEvent.observe(this,(String str)->{
            if(str.equals("1"))
                showMoreClassDialog();
            else if(str.equals("111")){

               selectClass(viewModel.curClass);
            }else if(str.equals("2")){

                // Both indicators are stopped because event "2" ends either a refresh or a
                // load-more. setList replaces the adapter's whole list with jobList.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                adapter.setList(viewModel.jobList);
            }
        });
    }


    /**
     * Makes data the current class. It saves the class id, fills the header (identity, avatar,
     * user name, class title, creation time), then requests page 1 of that class's homework.
     */
    public void selectClass(MyClassListBean data){

        binding.calendarView.scrollToCurrent(true);
        viewModel.date.set("");
        viewModel.isCheck.set(true);
        viewModel.curClass = data;

        // The saved id is what getDbCurrentClassList finds on the next start of this screen.
        viewModel.saveCurrentClassId(data.classId);

        if(data.getIsTeacher())viewModel.identity.set("老师");
        else viewModel.identity.set("学生");

        ImageUtils.showImage(this,viewModel.curClass.getPhoto(),R.mipmap.icon_default_ava,R.mipmap.icon_default_ava, binding.ivAva);
        viewModel.classId.set(data.getClassId());
        viewModel.name.set(data.getUserName());

       // A name ending in "班" has it split off and the rest bracketed. "3班" becomes "（3）班",
       // and a plain "3" also becomes "（3）班".
       String className = data.getName().endsWith("班")?
                "（"+data.getName().substring(0,data.getName().length()-1)+"）"+data.getName().substring(data.getName().length()-1):
                "（"+data.getName()+"）班";
       // The grade number is turned into Chinese numerals by StringUtil.arabicNumToChineseNum and
       // put in front of "年级" and the bracketed class name.
       viewModel.className.set(StringUtil.arabicNumToChineseNum(data.getGrade())+"年级"+className);
        if(!TextUtils.isEmpty(viewModel.curClass.getCreateTime()))
            viewModel.createTime.set("创建时间："+viewModel.curClass.getCreateTime());

        // Only a student class changes the identity badge background. A teacher class keeps the
        // background that is already set.
        if(!data.getIsTeacher())
            binding.tvIdentity.setBackgroundResource(R.drawable.shape_r4_1a00b40a);

        viewModel.page=1;
        viewModel.date.set("");
        // Passes null as the date rather than viewModel.date, after the date filter has been
        // cleared to "".
        viewModel.getHomeWorkList(data.getClassId(),null,data.getIsTeacher());
        // The holiday entry is visible only when getIsShowWinter is 1. Any other value hides it.
        viewModel.isShowWinter.set(data.getIsShowWinter()==1?View.VISIBLE:View.GONE);

    }
    /**
     * Shows viewModel.myClassListRts in a switcher. Picking a student class selects it in place.
     * Picking any other class saves it as current, opens the teacher main screen and closes this
     * one.
     */
    public void showMoreClassDialog(){

        dialog = MoreClassDialog.newInstance();

        List<MyClassListBean>list= viewModel.myClassListRts;

        dialog.setTitle("切换班级");
        dialog.setList(list);

        dialog.setAdapterListener((adapter1, view1, position) -> {

            viewModel.page = 1;
            dialog.dismiss();
            MyClassListBean data =(MyClassListBean)adapter1.getData().get(position);

            if(data.isStudent){

                selectClass(data);
            }else{
                viewModel.saveCurrentClassId(data.classId);
                ComponentCaller.Companion.skipTeacherMainActivity();
                finish();
            }
        });

        dialog.show(getSupportFragmentManager(),"showMoreClassDialog");
    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    /**
     * 获取空布局
     */
    private View getEmptyDataView() {

        View view = getLayoutInflater().inflate(R.layout.empty_view, binding.rv, false);
        view.findViewById(R.id.ll_root).setBackgroundResource(R.color.white);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        tvTip.setText("老师还没有布置作业哦～");
        return view;
    }

    /**
     * The sheet's three entries are tv1 to create a class, tv2 to open JoinClassActivity with an
     * empty bundle, and tv3 to show the leave-class confirmation.
     */
    public void showJoinDialog() {

        joinDialog = BottomTextDialog2.newInstance();

        joinDialog.setOnclickListener(v -> {
            if(v.getId()==R.id.tv1){
                ComponentCaller.Companion.skipCreateClassesActivity();
            } else if (v.getId()==R.id.tv2) {
                startActivity(JoinClassActivity.class,new Bundle());
            } else if (v.getId()==R.id.tv3) {
                showQuickDialog();
            }
        });

        joinDialog.setText1("创建班级");
        joinDialog.setText2("加入班级");
        joinDialog.setText3("退出当前班级");

        joinDialog.show(getSupportFragmentManager(), "joinDialog");
    }
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Ignored until the current class has an id. Only selections with isClick true set the
        // date, clear isCheck and refresh page 1.
        if(viewModel.curClass.classId==null)return;
        if (isClick){
            viewModel.isCheck.set(false);
            viewModel.page = 1;


            // Uses the same yyyyMMdd padding as getCalendarNowStr, so month 11 and day 5 give
            // "…1105".
            String dateStr = String.valueOf(calendar.getYear())
                    +String.valueOf((calendar.getMonth() < 10)?"0"+calendar.getMonth():calendar.getMonth())
                    +String.valueOf((calendar.getDay() < 10)?"0"+calendar.getDay():calendar.getDay());

            viewModel.date.set(dateStr);
            binding.refreshLayout.autoRefresh();
        }
    }


    /**
     * 一些操作刷新作业列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {

        // Every EventBus String posted reaches this method on the main thread. Only
        // "student_refresh_homeWork_list" starts a refresh.
        if(TextUtils.equals(str,"student_refresh_homeWork_list")){

            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 退出班级
     */
    private void showQuickDialog() {
        // Confirming asks the view model to take the student out of the current class and closes
        // the dialog. The message shows the current className in bold #333333 through
        // Html.fromHtml.
        CommonDialog dialog = CommonDialog.newInstance();
        dialog.setConfirmListener(v -> {
            viewModel.studentOutClass();
            dialog.dismiss();
        });
        dialog.setTitle("退出班级");
        dialog.setContent(Html.fromHtml("您将退出班级<strong>" +
                "<font color=#333333>" + viewModel.className.get() + "</font>" +
                "</strong>，退出班级后将无法查看到该班级信息！"));
        dialog.show(getSupportFragmentManager(), "commonDialog");
    }
}
