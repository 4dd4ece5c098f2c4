/*
 * Validates a child's name and class invitation code, checks whether the student is already in
 * that class, and joins it through the server if not. The path runs finish, then checkMyClassList,
 * then joinClass, then getMyClassList, and each step starts only after the previous request
 * succeeds. The last step replaces the locally stored class list, records the joined class as
 * current, and moves to the student main screen. getMyClassList reads joinClassRt, which only
 * joinClass sets, so it must run after a successful join.
 */
package com.privifen.component_student.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.manager.AppManager;
import com.example.baselibrary.utils.ValidatorUtils;
import com.privifen.component_student.bean.JoinClassRt;
import com.privifen.component_student.data.DataRepository;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.litepal.LitePal;

public class JoinClassViewModel extends HttpBaseViewModel<DataRepository> {
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public JoinClassRt joinClassRt;
    public List<MyClassListBean> myClassListRts;
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Checks run in order and the first failure shows its toast. Both fields must be non-blank,
     * the name must pass isNickNameLegal and be at most 10 characters, and the code must be at
     * least 6 characters and pass isOnlyLetter. Example: code "ab12c" has 5 characters and is
     * rejected before any request is made.
     */
    public BindingCommand finish = new BindingCommand<>(() -> {
        if (StringUtils.isAnyBlank(name.get(), code.get())) {
            showToast("请输入邀请码和姓名");
            return;
        } else {
            if (!ValidatorUtils.isNickNameLegal(name.get()) || name.get().length() > 10) {
                showToast("请输入孩子真实的姓名");
                return;
            } else {
                if (code.get().length() < 6 || !ValidatorUtils.isOnlyLetter(code.get())) {
                    showToast("请输入6位数字+字母的组合的邀请码");
                } else {
                    checkMyClassList();//先检测是否存在当前班级
                }
            }
        }

    });

    public JoinClassViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * 接口加入班级
     */
    public void joinClass() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("invitationCode", code.get());
        parms.put("name", name.get());
        // Uses a full-response callback so that a server message can be shown; success needs a
        // data object with a non-null id, and onComplete dismisses the loading dialog itself.
        postLoadingModel("student/student/joinclass.json", parms, JoinClassRt.class, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess() && response.getData() != null) {
                    joinClassRt = (JoinClassRt) response.getData();
                    if (joinClassRt != null && joinClassRt.id != null) {
                        showToast("加入成功");
                        getMyClassList();//获取班级信息
                    } else {
                        showToast(TextUtils.isEmpty(response.message) ? "操作失败！" : response.message);
                    }
                } else {
                    showToast(TextUtils.isEmpty(response.message) ? "操作失败！" : response.message);
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable e) {
                showToast("请求失败,请重试!");
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }

        });
    }

    /**
     * 获取班级信息
     */
    public void getMyClassList() {
        // Only a non-empty list replaces the stored rows: old rows are deleted first, each new row
        // is stamped with the logged-in user's id, and then all are saved. finish() runs even when
        // the list is empty.
        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, (NextSuccessCallback<List<MyClassListBean>>) list -> {
            if (!CollectionUtils.isEmpty(list)) {

                UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
                LitePal.deleteAll(MyClassListBean.class);//删除所有班级列表数据
                for (MyClassListBean item : list) {//存入当前用户id信息
                    item.userId = userLoginInfoBean.userId;
                }
                LitePal.saveAll(list);//保存新的列表数据
                // Uses the id returned by joinClass, so this must follow a successful join.
                saveCurrentClassId(joinClassRt.id);//保存当前classId
                //关闭除HomeActivity以外的界面
                AppManager.getAppManager().finishAllActivityExcept("HomeActivity");
                ComponentCaller.Companion.skipStudentMainActivity();
            }
            finish();
        });
    }

    /**
     * 检测是否班级存在
     */
    public void checkMyClassList() {
        // A lambda or anonymous class can only capture effectively final locals, so the match flag
        // is held in an AtomicBoolean.
        AtomicBoolean isHasCurrentClass = new AtomicBoolean(false);
        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    if (apiResponse.getData() != null) {
                        myClassListRts = (List<MyClassListBean>) apiResponse.getData();
                        if (CollectionUtils.isEmpty(myClassListRts)) {
                            // An empty or missing class list means there is nothing to compare, so
                            // the join request is sent straight away; a successful response with
                            // null data does nothing.
                            joinClass();//班级列表为空，直接向服务器发送加入班级的请求
                        } else {
                            //班级列表不为空，检测邀请码是否已存在
                            for (int i = 0; i < myClassListRts.size(); i++) {
                                // The loop does not stop at the first match, and the comparison is
                                // exact and case-sensitive, so "AB12CD" and "ab12cd" count as
                                // different classes.
                                if (myClassListRts.get(i).invitationCode.equals(code.get())) {
                                    isHasCurrentClass.set(true);
                                }
                            }
                            if (isHasCurrentClass.get()) {
                                showToast("您已加入本班级");
                            } else {
                                joinClass();//邀请码不一样，向服务器发送加入班级的请求
                            }
                        }
                    }
                } else {
                    showToast(TextUtils.isEmpty(apiResponse.message) ? "请求失败，请重试!" : apiResponse.message);
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable e) {
                showToast("请求失败,请重试!");
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    /**
     * 存储当前班级id
     */
    public void saveCurrentClassId(int classId) {
        // updateAll with no conditions writes the class id to every stored login row, not only the
        // one returned by findLast.
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        userLoginInfoBean.setCurrentClassId(classId);
        userLoginInfoBean.updateAll();
    }

    /**
     * 存储班级相关信息到数据库
     */
    public void saveDbClassList(List<MyClassListBean> myClassListRts) {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        LitePal.deleteAll(MyClassListBean.class);//删除所有班级列表数据
        for (MyClassListBean item : myClassListRts) {//存入当前用户id信息
            item.userId = userLoginInfoBean.userId;
        }
        LitePal.saveAll(myClassListRts);//保存新的列表数据
        saveCurrentClassId(myClassListRts.get(0).classId);//保存当前classId
    }

}
