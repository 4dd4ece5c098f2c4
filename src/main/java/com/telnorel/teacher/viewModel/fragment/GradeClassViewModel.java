/*
 * Backs a teacher's class screen: it fetches the user's classes from the server, keeps only those
 * where the user is a teacher, and caches the list in LitePal under the logged-in user. For a
 * confirmed class it flattens the teacher and student roster into contactRtList, and it tells the
 * view what changed through the string codes of uc.requestEvent. Class admin actions (transfer,
 * remove, quit) post to the server, and most of them reload the roster afterwards. Invitation
 * links are shared through WeChatUtils, with a per-share state token checked in the listener
 * callbacks. The view must set classId, className and name before checking classes or sharing,
 * because those calls read them.
 */
package com.telnorel.teacher.viewModel.fragment;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AddressBean;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.telnorel.teacher.R;
import com.telnorel.teacher.bean.result.ClassContactRt;
import com.telnorel.teacher.bean.result.ClassInfoRt;
import com.telnorel.teacher.bean.result.JobListRt;
import com.telnorel.teacher.bean.result.UserInfo;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.ui.CreateClassActivity;
import com.telnorel.teacher.ui.EditClassActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections4.CollectionUtils;
import org.litepal.LitePal;

/**
 * Implements OnResponseListener so WeChatUtils reports share results back here; the same
 * weChatUtils instance is unregistered after every result and when the ViewModel is cleared.
 */
public class GradeClassViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {
    public final String selectType = "teacher";
    public List<JobListRt.ListDTO> jobList = new ArrayList<>();
    public List<MyClassListBean> myClassListRts = new ArrayList<>();
    public MyClassListBean curClass = new MyClassListBean();
    public List<ClassContactRt> contactRtList = new ArrayList<>();
    public UserLoginInfoBean userLoginInfoBean;
    /**
     * Updated only in the roster load, from the teacher entry whose user id matches the stored
     * login; it keeps its previous value when no entry matches.
     */
    public int mIsManager = 0;//是否是管理员
    public ObservableField<String> createTime = new ObservableField<>("");
    /**
     * Read in checkMyClassList, where each server class id is compared with it, and unboxed in
     * editClass, so the view has to fill it first.
     */
    public ObservableField<Integer> classId = new ObservableField<>();
    public ObservableField<String> className = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> identity = new ObservableField<>("");
    //弹窗
    public UIChangeObservable uc = new UIChangeObservable();


    //点击创建班级
    public BindingCommand createClass = new BindingCommand(() -> {
        uc.pJoinDialogEvent.setValue(true);
    });

    //点击更多班级
    public BindingCommand moreClass = new BindingCommand(() -> {
        uc.pModeClassDialogEvent.setValue(true);
    });
    //点击邀请学生
    public BindingCommand inviteStudent = new BindingCommand(() -> {
        // Sharing needs a non-empty invitation code; students get type 3 and pagetype=3, in both
        // the request type and the query parameter.
        if (curClass != null && !TextUtils.isEmpty(curClass.invitationCode))
            getShareUrl(3, "pagetype=3&code=" + curClass.invitationCode);
    });
    //点击邀请老师
    public BindingCommand inviteTeacher = new BindingCommand(() -> {
        // Teachers get type 2 and pagetype=2; otherwise this is the same flow as inviteStudent.
        if (curClass != null && !TextUtils.isEmpty(curClass.invitationCode))
            getShareUrl(2, "pagetype=2&code=" + curClass.invitationCode);
    });
    //点击编辑班级
    public BindingCommand editClass = new BindingCommand(() -> {
        if (curClass != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("isManager", mIsManager);
            // Sends the observable classId rather than curClass's id, together with the manager
            // flag found by the last roster load.
            bundle.putInt("classId", classId.get());
            startActivity(EditClassActivity.class,bundle);
        }
    });

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public GradeClassViewModel(Application application, DataRepository repository) {
        super(application, repository);
        // Built once with the Application context; its listener is attached only when a share
        // actually starts, in getShareUrl.
        weChatUtils = new WeChatUtils(getApplication());
        UserLoginInfoBean bean = LitePal.findLast(UserLoginInfoBean.class);
    }

    /**
     * Re-checks membership before loading the roster, with three outcomes. Example: the server
     * lists class 5 with isTeacher true and classId holds 5, so the roster for classesId is
     * requested. If classId holds 7, the user gets a toast, the current class resets to 0, the
     * list is cached and the screen closes.
     */
    public void checkMyClassList(int classesId) {
        AtomicBoolean isHaveClass = new AtomicBoolean(false);
        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, (NextSuccessCallback<List<MyClassListBean>>) list -> {
            if (CollectionUtils.isEmpty(list)) {
                // No classes at all: the cache is cleared, the current class resets to 0 and the
                // user is sent to the create-class screen.
                LitePal.deleteAll(MyClassListBean.class);
                saveCurrentClassId(0);
                startActivity(CreateClassActivity.class, new Bundle());
                finish();
            } else {
                List<MyClassListBean> newList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isTeacher) {
                        newList.add(list.get(i));
                    }
                    // A match needs the same id and the teacher role, so a class where the user is
                    // only a student does not keep this screen open.
                    if (classId.get().equals(list.get(i).classId) && list.get(i).isTeacher) {
                        isHaveClass.set(true);
                    }

                }
                if (CollectionUtils.isEmpty(newList)) {
                    saveCurrentClassId(0);
                    // The full server list, student-role entries included, is cached before
                    // leaving.
                    saveDbClassList(list);
                    startActivity(CreateClassActivity.class, new Bundle());
                    finish();
                } else if (!isHaveClass.get()) {
                    showToast("该班级已移除");
                    saveCurrentClassId(0);
                    saveDbClassList(list);
                    finish();
                } else {
                    //调取获取班级接口逻辑
                    Map<String, Object> map = new HashMap<>();
                    map.put("classesId", classesId);
                    // Uses the classesId argument for the request, not the classId field that was
                    // just matched.
                    postLoadingModel("teacher/teacher/getClassesInfo.json", map, ClassInfoRt.class, (NextSuccessCallback<ClassInfoRt>) rt -> {
                        if (rt != null) {
                            UserLoginInfoBean bean = LitePal.findLast(UserLoginInfoBean.class);
                            // With no stored login, userId is null, no teacher entry matches, and
                            // mIsManager is left as it was.
                            Integer userId = bean == null ? null : bean.userId;
                            List<ClassContactRt> contactRts = new ArrayList<>();

                            // Rows are built in order: a type-0 teacher header with the count, one
                            // type-1 row per teacher, then a type-3 entry, a type-0 student header
                            // and one type-2 row per student. Example: 2 teachers and 12 students
                            // give 1+2+1+1+12 = 17 rows.
                            if (rt.getTeacherList() != null && rt.getTeacherList().size() > 0) {
                                contactRts.add(new ClassContactRt(0, "老师", "(" + rt.getTeacherList().size() + ")", ""));
                            }
                            if (rt.getTeacherList() != null && rt.getTeacherList().size() > 0) {
                                for (ClassInfoRt.TeacherListDTO dto : rt.getTeacherList()) {
                                    if (dto.getUserId().equals(userId)) {
                                        mIsManager = dto.getIsManager();
                                    }
                                    contactRts.add(new ClassContactRt(1, dto.getUserId(), dto.getClassesId(), dto.getName(), dto.getPhoto(), dto.getIsManager(), userId));
                                }
                            }
                            if (rt.getStudentList() != null && rt.getStudentList().size() > 0) {
                                contactRts.add(new ClassContactRt(3));
                                String rightHint;
                                // The hint switches at 10: ten or more students get the first text
                                // and nine or fewer get the other.
                                if (rt.getStudentList().size() >= 10) {
                                    rightHint = "已获得免费作业测评服务";
                                } else {
                                    rightHint = "班级学生人数大于10人将获得免费测评服务";
                                }
                                contactRts.add(new ClassContactRt(0, "学生", "(" + rt.getStudentList().size() + ")", rightHint));
                                for (ClassInfoRt.StudentListDTO dto : rt.getStudentList()) {
                                    // Student rows pass -1 where teacher rows pass their manager
                                    // flag, and they get no current-user id here; getDbUserInfo or
                                    // getUserInfo can stamp it later.
                                    contactRts.add(new ClassContactRt(2, dto.getUserId(), dto.getClassesId(), dto.getName(), dto.getPhoto(), -1));
                                }
                            }
                            // The list is replaced as a whole, and only then does code "2" tell
                            // the view that the roster is ready.
                            contactRtList = contactRts;
                            uc.requestEvent.setValue("2");
                        }
                    });
                }
            }
        });

    }

    public void getClassInfoList(int classesId) {
        // Every refresh goes through the membership check, so a class the user has lost closes the
        // screen instead of showing a stale roster.
        checkMyClassList(classesId);

    }

    /**
     * 转让班级
     *
     * @param classesId
     * @param userId
     */
    public void transferClass(Integer classesId, Integer userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", classesId);
        map.put("userId", userId);
        postLoadingModel("teacher/teacher/transferClasses.json", map, Boolean.class, (NextSuccessCallback<Boolean>) result -> {
            showToast("转让成功");
            // Refreshes with curClass's id, while the remove calls below refresh with the id they
            // were given.
            getClassInfoList(curClass.getClassId());
        });
    }

    public void removeTeacher(Integer classesId, Integer userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", classesId);
        map.put("userId", userId);
        postLoadingModel("teacher/teacher/removeTeacherClasses.json", map, Boolean.class, (NextSuccessCallback<Boolean>) result -> {
            showToast("移除成功");
            getClassInfoList(classesId);
        });
    }

    public void removeStudent(Integer classesId, Integer userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", classesId);
        map.put("userId", userId);
        postLoadingModel("teacher/teacher/removestudent.json", map, Boolean.class, (NextSuccessCallback<Boolean>) result -> {
            showToast("移除成功");
            getClassInfoList(classesId);
        });
    }

    public void teacherOut(Integer classesId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", classesId);
        // Like teacherOutCheck below, it only shows a toast on success, with no reload or
        // navigation; the two differ only in the endpoint they post to.
        postLoadingModel("teacher/teacher/teacherout.json", map, Boolean.class, (NextSuccessCallback<Boolean>) result -> showToast("退出成功"));
    }

    public void teacherOutCheck(Integer classesId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", classesId);
        postLoadingModel("teacher/teacher/teacherquitclasses.json", map, Boolean.class, (NextSuccessCallback<Boolean>) result -> showToast("退出成功"));
    }


    /**
     * Groups the one-shot events the view observes: two dialog triggers and one request-result
     * channel.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> pModeClassDialogEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pJoinDialogEvent = new SingleLiveEvent<>();
        /**
         * Codes sent: "1" when the class list has loaded, "2" when the roster has loaded, and
         * "selectClass" when updateClassList has replaced curClass.
         */
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public void getClassList() {
        // Loads the class list for the class switcher, trimming names in place, and sends the user
        // to create a class when no teacher-role class exists.
        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
            @Override
            public void onNext(List<MyClassListBean> myClassListRts3) {
                if (CollectionUtils.isEmpty(myClassListRts3)) {
                    //未获取到班级 跳转到创建班级页面
                    startActivity(CreateClassActivity.class, new Bundle());
                } else {
                    List<MyClassListBean> newList = new ArrayList<>();

                    for (int i = 0; i < myClassListRts3.size(); i++) {
                        //去掉班级名称中“年级”及其之前的部分
                        if (myClassListRts3.get(i).name.contains("年级")) {
                            // indexOf finds the first occurrence and +2 skips the two-character
                            // marker. Example: "三年级二班" has the marker at index 1, so the cut
                            // starts at 3 and leaves "二班".
                            int lastInd = myClassListRts3.get(i).name.indexOf("年级") + 2;
                            myClassListRts3.get(i).name = myClassListRts3.get(i).name.substring(lastInd);
                        }
                        if (myClassListRts3.get(i).isTeacher) {
                            newList.add(myClassListRts3.get(i));
                        }
                    }
                    // Stored before the teacher check, so it holds every class with trimmed names
                    // even when the code then goes to the create screen.
                    myClassListRts = myClassListRts3;
                    if (CollectionUtils.isEmpty(newList)) {
                        // Unlike checkMyClassList, it neither resets the current class id nor
                        // finishes this screen.
                        startActivity(CreateClassActivity.class, new Bundle());
                    } else {
                        uc.requestEvent.setValue("1");
                        // The event fires before the cache is rewritten, and the cache gets the
                        // trimmed names.
                        saveDbClassList(myClassListRts3);
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void updateClassList() {
        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
            @Override
            public void onNext(List<MyClassListBean> myClassListRts3) {
                if (CollectionUtils.isEmpty(myClassListRts3)) {
                    return;
                } else {
                    for (int i = 0; i < myClassListRts3.size(); i++) {
                        // Refreshes curClass only if it is still in the server list with the
                        // teacher role; the cache and the event follow only in that case. If the
                        // list is empty or the class is not found, nothing changes.
                        if (myClassListRts3.get(i).classId.equals(curClass.classId) && myClassListRts3.get(i).isTeacher) {
                            saveDbClassList(myClassListRts3);
                            curClass = myClassListRts3.get(i);
                            uc.requestEvent.setValue("selectClass");
                            return;
                        }
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getDbUserInfo() {
        // Stamps the stored login's user id onto every roster row; it does nothing without a login
        // record or with an empty roster.
        UserLoginInfoBean findFirst = LitePal.findLast(UserLoginInfoBean.class);
        if (findFirst != null) {
            if (CollectionUtils.isNotEmpty(contactRtList))
                for (ClassContactRt contactRt : contactRtList) {
                    contactRt.curUserId = findFirst.userId;
                }

        }
    }

    public void getUserInfo() {
        // Does the same as getDbUserInfo, but with the user id returned by the server.
        postLoadingModel("webuser/getuserinfo.json", new HashMap(), UserInfo.class, (NextSuccessCallback<UserInfo>) result -> {
            if (CollectionUtils.isNotEmpty(contactRtList))
                for (ClassContactRt contactRt : contactRtList) {
                    contactRt.curUserId = result.userId;
                }
        });
    }

    public void saveCurrentClassId(int classId) {
        // Expects a login record to exist; LitePal's updateAll with no conditions writes the id to
        // every UserLoginInfoBean row, and 0 is the value used here for no current class.
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        userLoginInfoBean.setCurrentClassId(classId);
        userLoginInfoBean.updateAll();
    }

    public MyClassListBean getDbCurrentClassList() {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        // Looks among cached classes for the stored login's user and returns the one whose id
        // equals currentClassId, or null when there is no current id or no match.
        List<MyClassListBean> listBeanList = LitePal.where("userId = ?", String.valueOf(userLoginInfoBean.userId)).find(MyClassListBean.class);
        if (userLoginInfoBean.currentClassId != null && listBeanList != null) {
            for (MyClassListBean bean : listBeanList) {
                if (bean.classId.equals(userLoginInfoBean.currentClassId)) {
                    return bean;
                }
            }
        }
        return null;
    }

    public void saveDbClassList(List<MyClassListBean> list) {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        // Deletes all cached classes whatever user they belong to, then tags each new entry with
        // the current user id so the userId filter in getDbCurrentClassList finds them.
        LitePal.deleteAll(MyClassListBean.class);
        for (MyClassListBean bean : list) {
            bean.userId = userLoginInfoBean.userId;
        }
        LitePal.saveAll(list);
    }

    private WeChatUtils weChatUtils;


    public void getShareUrl(int typePage, String param) {
        Map<String, Object> map = new HashMap<>();
        map.put("param", param);
        map.put("type", typePage);
        // The server turns the parameter string into an address, and the share is sent only after
        // that reply arrives, so curClass, className and name are read at callback time.
        postLoadingModel("share/share/address.json", map, AddressBean.class, (NextSuccessCallback<AddressBean>) bean -> {
            weChatUtils.setListener(this);
            if (typePage == 2) {
                // A fresh UUID per share replaces the stored state, so onSuccess checks against
                // the most recent share only; it is also appended to the school name as the first
                // argument of shareUrl.
                state = RandomNumber.getUUID();
                weChatUtils.register();
                weChatUtils.shareUrl(true, curClass.getSchool() + state,
                        curClass.school + " " + className.get(), name.get() + "老师邀请你加入班级",
                        R.drawable.share_logo, bean.address);
            } else {
                state = RandomNumber.getUUID();
                weChatUtils.register();
                weChatUtils.shareUrl(true, curClass.getSchool() + state,
                        curClass.school + " " + className.get(), name.get() + "老师邀请你加入班级",
                        R.drawable.share_logo, bean.address);
            }
        });
    }

    private String state;

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onSuccess(String state, String desc) {
        // A result whose state differs from the last share's state gets a failure toast; either
        // way the listener registration is released.
        if (!this.state.equals(state)) {
            showToast("登录失败");
        }
        weChatUtils.unregister();
    }

    @Override
    public void onCancel() {
        weChatUtils.unregister();
    }

    @Override
    public void onFail(String err) {
        showToast(err);
        weChatUtils.unregister();
    }

    @Override
    protected void onCleared() {
        // Unregisters before the base class clears, so a pending share cannot call back into a
        // cleared ViewModel.
        weChatUtils.unregister();
        super.onCleared();
    }
}
