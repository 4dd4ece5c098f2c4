/*
 * Handles the student or teacher choice (type 1 is student, 2 is teacher). A click sends the
 * chosen type to the server, then fetches the user's class list and caches it locally with the
 * user's id. It then routes to a main screen, or to a join-class or create-class screen, depending
 * on whether any class matches the chosen role. When a class matches and no current class is
 * stored yet, that class becomes the current one in the login row.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import com.example.baselibrary.binding.command.BindingCommand;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class GradeFragmentViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * Loaded once at creation. Its userId is stamped on cached classes, and its currentClassId
     * decides whether a current class is set. saveCurrentClassId writes through a fresh read, so
     * this copy keeps the value it was loaded with.
     */
    public UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);

    public GradeFragmentViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    //点击学生
    public BindingCommand onStudentClick = new BindingCommand(() -> {
        choose(1);


    });
    //点击老师
    public BindingCommand onTeacherClick = new BindingCommand(() -> {
        choose(2);
    });

    /**
     * 选择 学生 老师
     *
     * @param type 1学生 2老师
     */
    public void choose(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The server's Boolean answer is ignored; any success moves on to getMyClassList with the
        // same type.
        postLoadingModel("classes/classes/identitychoose.json", map, Boolean.class, (NextSuccessCallback<Boolean>) data -> {
            if (type == 1) {
                getMyClassList(1);
            } else {
                getMyClassList(2);

            }
        });
    }

    /**
     * 获取班级列表
     *
     * @param type 1学生 2老师
     */
    public void getMyClassList(int type) {
        Map<String, Object> map = new HashMap<>();
        // The request sends no parameters. A non-empty list replaces the whole local class cache.
        // A null or empty list leaves the old cache in place but still drives the routing below.
        postLoadingList("classes/classes/mylist.json", map, MyClassListBean.class, (NextSuccessCallback<List>) list -> {
            if (!CollectionUtils.isEmpty(list)) {
                LitePal.deleteAll(MyClassListBean.class);
                for (MyClassListBean bean : (List<MyClassListBean>) list) {
                    // Each class is tagged with the logged-in user's id before saving.
                    bean.userId = userLoginInfoBean.userId;
                }
                LitePal.saveAll(list);
            }
            if (type == 1) {
                if (list == null || list.isEmpty()) {
                    //无班级
                    ComponentCaller.Companion.skipEnterClassroomActivity("");
                } else {
                    boolean isStudentClass = false;
                    // Only the first class with isStudent set is used, because of the break. For
                    // [A teacher-only, B student, C student], B is saved as current if no current
                    // class exists, and C is never checked.
                    for (MyClassListBean myClassListBean : (List<MyClassListBean>) list) {
                        if (myClassListBean.isStudent) {
                            if (userLoginInfoBean.currentClassId == null) {
                                saveCurrentClassId(myClassListBean.getClassId());
                            }
                            isStudentClass = true;
                            break;
                        }
                    }
                    // A student class opens the student main screen; otherwise the user is sent to
                    // join a class.
                    if (isStudentClass) {
                        //学生班级
                        ComponentCaller.Companion.skipStudentMainActivity();
                    } else {
                        //班级里没有我加入的班级
                        ComponentCaller.Companion.skipEnterClassroomActivity("");
                    }
                    // Posted only when the list is non-empty; the no-class route skips this event.
                    EventBus.getDefault().post("home_to_home_fragment");
                }
            } else {
                // The teacher branch mirrors the student one, using isTeacher and sending users
                // with no matching class to create one.
                if (list == null || list.isEmpty()) {
                    //无班级
                    ComponentCaller.Companion.skipCreateClassesActivity();
                } else {
                    boolean isTeacherClass = false;
                    for (MyClassListBean myClassListBean : (List<MyClassListBean>) list) {
                        if (myClassListBean.isTeacher) {
                            if (userLoginInfoBean.currentClassId == null) {
                                saveCurrentClassId(myClassListBean.getClassId());
                            }
                            isTeacherClass = true;
                            break;
                        }
                    }
                    if (isTeacherClass) {
                        //教师班级
                        ComponentCaller.Companion.skipTeacherMainActivity();
                    } else {
                        //班级里没有我创建的班级
                        ComponentCaller.Companion.skipCreateClassesActivity();
                    }
                    EventBus.getDefault().post("home_to_home_fragment");
                }
            }
        });
    }

    public void saveCurrentClassId(int classId) {
        // Re-reads the latest login row instead of using the field. LitePal's updateAll with no
        // conditions writes the changed currentClassId to every stored UserLoginInfoBean row.
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        userLoginInfoBean.setCurrentClassId(classId);
        userLoginInfoBean.updateAll();
    }


}
