/*
 * Binds the current user to a student by invitation, then switches the app to that student.
 * clickSave calls doBindChild with relation and the parsed studentId. On success, getMyClassList
 * replaces the locally cached class list, stamps each row with the logged-in userId, finds the
 * class that matches studentId and saves it as the current class. It then clears every activity
 * except HomeActivity and opens the student main screen. getShareParents separately lists the
 * parents who already share this student and posts "2" when they are ready. Fields studentId and
 * relation must be set before clickSave runs.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.manager.AppManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.bean.SparentRt;
import com.telnorel.component_mine.data.DataRepository;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.litepal.LitePal;

public class InivteViewModel extends HttpBaseViewModel<DataRepository> {
    public UIChangeObservable uc = new UIChangeObservable();

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public List<SparentRt> userParentsRts;

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    /**
     * Kept as text; clickSave and getMyClassList parse it with Integer.valueOf, so it has to hold
     * digits when set.
     */
    public String studentId;
    public int relation;

    public BindingCommand clickSave = new BindingCommand(() -> {
        // An empty id skips the bind request, so the button does nothing.
        if (!TextUtils.isEmpty(studentId)) {
            doBindChild(relation, Integer.valueOf(studentId));
        }
    });

    public InivteViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public void getShareParents() {
        Map map = new HashMap();
        map.put("studentId", studentId);
        postLoadingList("userc/user-c/getShareParents.json", map, SparentRt.class, new NextSuccessCallback<List<SparentRt>>() {
            @Override
            public void onNext(List<SparentRt> userParentsRts) {
                if (userParentsRts != null) {
                    InivteViewModel.this.userParentsRts = userParentsRts;
                    uc.requestEvent.setValue("2");
                }
            }
        });
    }

    public void doBindChild(int relation, int studentId) {
        Map params = new HashMap();
        params.put("relation", relation);
        params.put("studentId", studentId);

        postLoadingModel("userc/user-c/bindingChild.json", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // A false reply from the server ends the flow here and closes the screen without
                // touching local data.
                if (!aBoolean) {
                    showToast("绑定失败");
                    finish();
                    return;
                }
                getMyClassList();
            }
        });
    }

    public void getMyClassList() {
        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class,
                new NextSuccessCallback<List<MyClassListBean>>() {
                    @Override
                    public void onNext(List<MyClassListBean> myClassListBeans) {
                        // With an empty or null list, nothing is cached and no navigation happens,
                        // but the screen still closes below.
                        if (!CollectionUtils.isEmpty(myClassListBeans)) {
                            UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);

                            // The old rows are deleted first so that saveAll replaces the cache
                            // rather than adding duplicates.
                            LitePal.deleteAll(MyClassListBean.class);
                            for (MyClassListBean item : myClassListBeans) {
                                // Every row gets the userId from the last saved login record.
                                item.userId = userLoginInfoBean.userId;
                            }

                            LitePal.saveAll(myClassListBeans);

                            //按学生id查找对应的班级id
                            int classId = 0;
                            for (MyClassListBean item : myClassListBeans) {
                                if (item.isStudent) {
                                    // Only entries flagged isStudent are compared with the parsed
                                    // studentId. For example, studentId "12" picks the classId of
                                    // the entry whose studentId is 12.
                                    if (Integer.valueOf(studentId).equals(item.studentId)) {
                                        classId = item.classId;
                                    }
                                }
                            }
                            saveCurrentClassId(classId);

                            // Clearing the back stack first means the student main screen opens on
                            // top of HomeActivity alone.
                            AppManager.getAppManager().finishAllActivityExcept("HomeActivity");

                            ComponentCaller.Companion.skipStudentMainActivity();
                        }
                        finish();
                    }
                });
    }

    public void saveCurrentClassId(int classId) {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        userLoginInfoBean.setCurrentClassId(classId);
        // Called with no conditions, LitePal's updateAll writes currentClassId to every stored
        // login row.
        userLoginInfoBean.updateAll();
    }
}
