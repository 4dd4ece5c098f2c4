/*
 * Drives the student's class and homework screens. It loads the user's class list from the server,
 * cuts each class name after its grade prefix, and uses only the classes where the user is a
 * student to decide where to go next. It caches the list in the LitePal database under the last
 * stored login. Results reach the view through the single-fire events in uc, whose string codes
 * say which step finished. Homework is paged through page, and checkMyClassList confirms that
 * classId is still a student class before it asks for homework for classId and curClass.studentId.
 */
package com.privifen.component_student.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.manager.AppManager;
import com.privifen.component_student.bean.JobInfoRt;
import com.privifen.component_student.bean.JobListRt;
import com.privifen.component_student.bean.MyClassDetailRt;
import com.privifen.component_student.data.DataRepository;
import com.privifen.component_student.ui.JoinClassActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections4.CollectionUtils;
import org.litepal.LitePal;

public class MyClassViewModel extends HttpBaseViewModel<DataRepository> {

    public final String selectType = "student";
    /**
     * Holds the homework items of every page loaded so far; it is cleared only when a page-1
     * response arrives.
     */
    public List<JobListRt.ListDTO> jobList = new ArrayList<>();
    /**
     * Holds the latest server class list with grade prefixes removed, including classes where the
     * user is not a student.
     */
    public List<MyClassListBean> myClassListRts = new ArrayList<>();
    /**
     * Its studentId goes into the homework and leave-class requests; it starts as an empty bean
     * rather than null.
     */
    public MyClassListBean curClass = new MyClassListBean();

    /**
     * Holds the 1-based number of the next homework page to request; each successful page adds
     * one.
     */
    public int page = 1;

    /**
     * Holds the selected class; checkMyClassList calls equals on its value, so it must be set
     * before that method runs.
     */
    public ObservableField<Integer> classId = new ObservableField<>();
    public ObservableField<String> className = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> date = new ObservableField<>("");
    public ObservableField<Boolean> isOpen = new ObservableField<>(false);
    public ObservableField<String> identity = new ObservableField<>("");
    /**
     * Shows the server's total record count in parentheses, such as "(25)", not the number of
     * items loaded.
     */
    public ObservableField<String> jobNum = new ObservableField<>("(0)");
    public ObservableField<String> todayOrAll = new ObservableField<>("全部作业");

    /**
     * Is true while all homework is shown and false for today's homework; clickTodayOrAll flips
     * it.
     */
    public ObservableField<Boolean> isCheck = new ObservableField<>(true);
    public ObservableField<String> createTime = new ObservableField<>("");
    public ObservableField<Integer> isShowWinter = new ObservableField<>(8);

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public MyClassViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> pModeClassDialogEvent =
                new SingleLiveEvent<Boolean>();
        public SingleLiveEvent<String> pSwitchEvent =
                new SingleLiveEvent<String>();
        /**
         * Carries the step codes: "1" when a class list is loaded, "111" when curClass has been
         * replaced, and "2" when a homework page has arrived.
         */
        public SingleLiveEvent<String> requestEvent =
                new SingleLiveEvent<String>();
    }

    public BindingCommand clickJoinClass = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("joinDialog");
    });

    public BindingCommand moreClass = new BindingCommand<>(() -> {
        uc.pModeClassDialogEvent.setValue(true);
    });

    /**
     * Each tap sets page back to 1 so the next response replaces jobList instead of appending to
     * it. It sends the label of the mode being switched to: from all (isCheck true) it sends
     * "今天作业" and sets isCheck false.
     */
    public BindingCommand clickTodayOrAll = new BindingCommand<>(() -> {
        if (isCheck.get()) {
            page = 1;
            uc.pSwitchEvent.setValue("今天作业");
            isCheck.set(false);
        } else {
            page = 1;
            uc.pSwitchEvent.setValue("全部作业");
            isCheck.set(true);
        }
    });

    /**
     * Opens JoinClassActivity when the server returns no classes, or when none of them is a
     * student class. Otherwise it fires "1" and replaces the database cache.
     */
    public void getMyClassList() {
        Map<String, Object> map = new HashMap<>();
        postLoadingList("classes/classes/mylist.json", map, MyClassListBean.class, (NextSuccessCallback<List<MyClassListBean>>) myClassListRts -> {
            if (CollectionUtils.isEmpty(myClassListRts)) {
                startActivity(JoinClassActivity.class);
            } else {
                List<MyClassListBean> studentList = new ArrayList<>();
                for (int i = 0; i < myClassListRts.size(); i++) {
                    // Drops everything up to and including the first "年级"; the +2 skips its two
                    // characters, so "三年级二班" becomes "二班".
                    if (myClassListRts.get(i).name.contains("年级")) {
                        int index = myClassListRts.get(i).name.indexOf("年级") + 2;
                        myClassListRts.get(i).name = (myClassListRts.get(i).name).substring(index);
                    }
                    // Only student classes count for the join check; teacher classes stay in the
                    // stored list.
                    if (myClassListRts.get(i).isStudent) {
                        studentList.add(myClassListRts.get(i));
                    }
                }
                // The lambda parameter shadows the field of the same name, so this is needed to
                // store the list.
                this.myClassListRts = myClassListRts;
                if (CollectionUtils.isEmpty(studentList)) {
                    startActivity(JoinClassActivity.class);
                } else {
                    uc.requestEvent.setValue("1");
                    // The whole list is cached, teacher classes included, under the last login's
                    // userId.
                    saveDbClassList(myClassListRts);
                }
            }
        });
    }

    /**
     * 刷新班级列表；classId大于0时，在学生班级中查找该班级并设为当前班级
     */
    public void refreshMyClassList(int classId) {
        Map<String, Object> map = new HashMap<>();
        postLoadingList("classes/classes/mylist.json", map, MyClassListBean.class, (NextSuccessCallback<List<MyClassListBean>>) myClassListRts -> {
            if (CollectionUtils.isEmpty(myClassListRts)) {
                startActivity(JoinClassActivity.class);
            } else {
                List<MyClassListBean> studentList = new ArrayList<>();
                boolean isNew = false;
                for (int i = 0; i < myClassListRts.size(); i++) {
                    if (myClassListRts.get(i).name.contains("年级")) {
                        int index = myClassListRts.get(i).name.indexOf("年级") + 2;
                        myClassListRts.get(i).name = (myClassListRts.get(i).name).substring(index);
                    }
                    if (myClassListRts.get(i).isStudent) {
                        studentList.add(myClassListRts.get(i));
                        // A classId of zero or less never matches, so isNew stays false and only
                        // "1" is sent. The classId parameter shadows the field of the same name.
                        if (classId > 0) {
                            if (myClassListRts.get(i).classId == classId) {
                                curClass = myClassListRts.get(i);
                                isNew = true;
                            }
                        }
                    }
                }

                // If the requested class is not among the student classes, only "1" is sent. The
                // list is kept but not saved, and curClass stays as it was.
                if (!isNew) {
                    this.myClassListRts = myClassListRts;
                    uc.requestEvent.setValue("1");
                } else {
                    this.myClassListRts = myClassListRts;
                    if (CollectionUtils.isEmpty(studentList)) {
                        startActivity(JoinClassActivity.class);
                    } else {
                        // By this point curClass is the matching student class; "111" tells the
                        // view it changed, and the cache is replaced.
                        uc.requestEvent.setValue("111");
                        saveDbClassList(myClassListRts);
                    }
                }

            }
        });
    }

    /**
     * Requests one page of 10 homework items for classId and curClass.studentId. An empty or null
     * time is sent as null rather than as an empty string, and isToday goes under the key
     * "isTeacher".
     */
    public void requsetHomeWorkList(String time, boolean isToday) {
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", classId.get());
        map.put("date", TextUtils.isEmpty(time) ? null : time);
        map.put("isTeacher", isToday);
        map.put("studentId", curClass.studentId);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("homework/homework/list.json", map, JobListRt.class, new NextSuccessCallback<JobListRt>() {
            @Override
            public void onNext(JobListRt jobListRt) {
                // A page-1 response replaces the list and later pages append to it. page then
                // moves on, so after page 1 loads the next call asks for page 2.
                if (page == 1) {
                    jobList.clear();
                }
                jobList.addAll(jobListRt.getList());
                page++;
                jobNum.set("(" + jobListRt.getTotalRecords() + ")");
                uc.requestEvent.setValue("2");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Refreshes the class list before loading homework so that a class the user has left is not
     * queried. The flag is an AtomicBoolean because the lambda can only capture effectively final
     * locals, yet it must record a match.
     */
    public void checkMyClassList(String time, boolean isToday) {
        AtomicBoolean isAdd = new AtomicBoolean(false);
        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, (NextSuccessCallback<List<MyClassListBean>>) myClassListRts -> {
            // With no classes at all it clears the cached classes, stores 0 as the current class
            // id and routes home with "goGradeActivity".
            if (CollectionUtils.isEmpty(myClassListRts)) {
                LitePal.deleteAll(MyClassListBean.class);
                saveCurrentClassId(0);
                ComponentCaller.Companion.skipHomeMainActivity("goGradeActivity");
            } else {
                List<MyClassListBean> studentList = new ArrayList<>();
                for (int i = 0; i < myClassListRts.size(); i++) {
                    if (myClassListRts.get(i).name.contains("年级")) {
                        int index = myClassListRts.get(i).name.indexOf("年级") + 2;
                        myClassListRts.get(i).name = (myClassListRts.get(i).name).substring(index);
                    }
                    if (myClassListRts.get(i).isStudent) {
                        studentList.add(myClassListRts.get(i));
                    }
                    // The flag is set only when the selected class appears in the new list as a
                    // student class.
                    if (classId.get().equals(myClassListRts.get(i).classId)) {
                        if (myClassListRts.get(i).isStudent) {
                            isAdd.set(true);
                        }
                    }
                }
                this.myClassListRts = myClassListRts;
                // When there is no student class left it still caches the list, teacher classes
                // included, before leaving for the grade screen.
                if (CollectionUtils.isEmpty(studentList)) {
                    saveCurrentClassId(0);
                    saveDbClassList(myClassListRts);
                    ComponentCaller.Companion.skipHomeMainActivity("goGradeActivity");
                } else {
                    // When the selected class is no longer a student class, the first student
                    // class becomes curClass and "111" is sent; no homework is requested in this
                    // branch.
                    if (!isAdd.get()) {
                        curClass = studentList.get(0);
                        uc.requestEvent.setValue("111");
                        saveDbClassList(myClassListRts);
                    } else {
                        // Builds the same paged request as requsetHomeWorkList, using the current
                        // classId, curClass and page.
                        Map<String, Object> map = new HashMap<>();
                        map.put("classesId", classId.get());
                        map.put("date", TextUtils.isEmpty(time) ? null : time);
                        map.put("isTeacher", isToday);
                        map.put("studentId", curClass.studentId);
                        map.put("pageNum", page);
                        map.put("pageSize", 10);
                        postLoadingModel("homework/homework/list.json", map, JobListRt.class, new NextSuccessCallback<JobListRt>() {
                            @Override
                            public void onNext(JobListRt jobListRt) {
                                if (page == 1) {
                                    jobList.clear();
                                }
                                jobList.addAll(jobListRt.getList());
                                page++;
                                jobNum.set("(" + jobListRt.getTotalRecords() + ")");
                                uc.requestEvent.setValue("2");
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                    }

                }
            }
        });
    }


    /**
     * 查询班级详情
     */
    public void getClassInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", "");
        postLoadingList("classes/classes/info.json", map, MyClassDetailRt.class, (NextSuccessCallback<List<MyClassDetailRt>>) rt -> {

        });
    }

    /**
     * Delegates entirely to checkMyClassList, so homework is loaded only after the class list has
     * confirmed the selection.
     */
    public void getHomeWorkList(Integer classesId, String time, boolean isToday) {
        checkMyClassList(time, isToday);
    }

    /**
     * 查询任务详情
     */
    public void getHomeWorkInfo(Integer jobId) {
        Map<String, Object> map = new HashMap<>();
        map.put("homeworkId", jobId);
        postLoginModel("homework/homework/info.json", map, JobInfoRt.class, new NextSuccessCallback<JobInfoRt>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(JobInfoRt jobListRt) {

            }
        });
    }

    /**
     * Stores a value read by getDbCurrentClassList, where 0 means no current class. updateAll with
     * no conditions writes the value to every stored login row, not only to the last one.
     */
    public void saveCurrentClassId(int classId) {
        UserLoginInfoBean infoBean = LitePal.findLast(UserLoginInfoBean.class);
        infoBean.setCurrentClassId(classId);
        infoBean.updateAll();
    }

    /**
     * Searches the classes cached for the last login's userId for the stored currentClassId. It
     * returns null when that id is null, zero or less, or matches no cached row; equals compares
     * the boxed Integers by value.
     */
    public MyClassListBean getDbCurrentClassList() {
        UserLoginInfoBean loginInfo = LitePal.findLast(UserLoginInfoBean.class);
        List<MyClassListBean> classes = LitePal.where("userId = ?", String.valueOf(loginInfo.userId)).find(MyClassListBean.class);

        if (loginInfo.currentClassId != null && loginInfo.currentClassId > 0) {
            if (classes != null) {
                for (MyClassListBean myClassListBean : classes) {
                    if (myClassListBean.classId.equals(loginInfo.currentClassId)) {
                        return myClassListBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Deletes every cached class for every user, then saves this list tagged with the last login's
     * userId, so the cache holds one user's list at a time. It changes the userId of the beans
     * passed in.
     */
    public void saveDbClassList(List<MyClassListBean> classes) {
        UserLoginInfoBean loginInfo = LitePal.findLast(UserLoginInfoBean.class);
        LitePal.deleteAll(MyClassListBean.class);
        for (MyClassListBean classes1 : classes) {
            classes1.userId = loginInfo.userId;
        }
        LitePal.saveAll(classes);
    }

    /**
     * Leaves the class of curClass and then reloads the class list. With no class left it stores 0
     * and routes to grade selection. Otherwise it caches the list and makes its first entry
     * current, then closes this screen.
     */
    public void studentOutClass() {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", curClass.studentId);
        postLoadingModel("student/student/studentOutClasses.json", map, Boolean.class, (NextSuccessCallback<Boolean>) (rtBoolean) -> {
            showToast("退出成功");
            postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
                @Override
                public void onNext(List<MyClassListBean> myClassListRts) {
                    if (CollectionUtils.isEmpty(myClassListRts)) {
                        saveCurrentClassId(0);
                        /*退出最后一个班级去到选择年级所跳转的路由*/
                        ComponentCaller.Companion.skipHomeMainActivity("goGradeActivity");
                    } else {
                        MyClassViewModel.this.myClassListRts = myClassListRts;
                        saveDbClassList(myClassListRts);
                        // The first class becomes current whatever the user's role in it; names in
                        // this list are not cut after the grade prefix.
                        saveCurrentClassId(MyClassViewModel.this.myClassListRts.get(0).getClassId());
                        // When activities are open, every one except HomeActivity is closed, and
                        // the teacher or student main screen opens depending on the first class's
                        // isTeacher.
                        if (AppManager.getActivityStack().size() > 0) {
                            //退出班级后，默认显示班级列表的第一个班级，获取到该班级的身份，若为老师，跳转老师端
                            AppManager.getAppManager().finishAllActivityExcept("HomeActivity");
                            if (MyClassViewModel.this.myClassListRts.get(0).isTeacher) {
                                ComponentCaller.Companion.skipTeacherMainActivity();
                            } else {
                                ComponentCaller.Companion.skipStudentMainActivity();
                            }
                        }
                        MyClassViewModel.this.finish();
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        });
    }

}
