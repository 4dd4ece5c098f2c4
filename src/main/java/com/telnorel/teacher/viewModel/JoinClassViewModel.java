/*
 * Checks a name and an invitation code, joins that class on the server, then makes it the current
 * class. The finish command validates the input. checkMyClassList skips joining when the user is
 * already in a class with that code. joinClass sends the request, and getMyClassList stores the
 * refreshed list in LitePal and opens the teacher main screen. Each step starts the next one only
 * from its success callback.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.manager.AppManager;
import com.example.baselibrary.utils.ValidatorUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.telnorel.teacher.data.DataRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.litepal.LitePal;

public class JoinClassViewModel extends HttpBaseViewModel<DataRepository> {


    /**
     * Filled from the list request in checkMyClassList.
     */
    public List<MyClassListBean> myClassListRts;
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");

    public BindingCommand finish = new BindingCommand<>(() -> {
        // The checks run in order and stop at the first failure: both fields present, then a legal
        // name of at most 10 characters, then a code of at least 6 characters accepted by
        // isOnlyLetter. For example, code "ab12" fails the length check.
        if (StringUtils.isAnyBlank(name.get(), code.get())) {
            showToast("请输入邀请码和姓名");
        } else {
            if (!ValidatorUtils.isNickNameLegal(name.get()) || name.get().length() > 10) {
                showToast("请输入10个以内汉字+字母+数字的组合！");
            }else {
                if (code.get().length() < 6  || !ValidatorUtils.isOnlyLetter(code.get())) {
                    showToast("请输入6位数字+字母的组合的邀请码");
                }else {
                    checkMyClassList();
                }
            }
        }
    });

    public JoinClassViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    public void joinClass() {
        Map<String, Object> map = new HashMap<>();
        map.put("invitationCode", code.get());
        map.put("name", name.get());
        postLoadingModel("teacher/teacher/jointheclasses.json", map, Boolean.class, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse result) {
                // Success needs both the response flag and data whose text is "true". Otherwise
                // the server message is shown, or a generic failure text when that message is
                // empty.
                if (result.isSuccess() && TextUtils.equals(result.getData().toString(), "true")) {
                    showToast("加入成功");
                    getMyClassList();
                } else {
                    showToast(TextUtils.isEmpty(result.message) ? "操作失败！" : result.message);
                }
            }

            @Override
            public void onComplete() {
                // Dismisses the loading dialog once the request completes.
                dismissDialog();
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                showToast("请求失败,请重试!");
            }
        });
    }

    public void checkMyClassList() {
        // A mutable holder is used because the anonymous callback can capture only effectively
        // final locals.
        AtomicBoolean isHasCurrentClass = new AtomicBoolean(false);

        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse result) {
                if (result.isSuccess()) {
                    // When data is null the check ends with neither a toast nor a join.
                    if (result.getData() != null) {
                        myClassListRts =(List)result.getData();
                        if (CollectionUtils.isEmpty(myClassListRts))
                            joinClass();
                        else {
                            // skip joining when a class with this invitation code is already joined
                            for (int i = 0; i < myClassListRts.size(); i++) {
                                // The comparison is an exact, case-sensitive match against each
                                // class's stored invitation code.
                                if (myClassListRts.get(i).invitationCode.equals(code.get()))
                                    isHasCurrentClass.set(true);
                            }
                            if (isHasCurrentClass.get()){
                                showToast("您已加入本班级");
                            }else {
                                joinClass();
                            }
                        }
                    }
                } else showToast(TextUtils.isEmpty(result.message) ? "请求失败，请重试!" : result.message);
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                showToast("请求失败,请重试!");
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    public void getMyClassList(){
        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
            @Override
            public void onNext(List<MyClassListBean> classListRts) {
                // Stays 0 and is never saved when the list is empty, but the screen still
                // finishes.
                int classId=0;
                if (!CollectionUtils.isEmpty(classListRts)){
                    // Needs a stored login row. Existing class rows are deleted and replaced by
                    // this list, stamped with that row's userId.
                    UserLoginInfoBean loginBean = LitePal.findLast(UserLoginInfoBean.class);
                    LitePal.deleteAll(MyClassListBean.class);
                    for (MyClassListBean bean:classListRts){
                        bean.userId = loginBean.userId;
                    }
                    LitePal.saveAll(classListRts);

                    // Defaults to the first class, and the last class whose code matches the
                    // entered one wins.
                    classId = classListRts.get(0).classId;

                    // prefer the class matching the entered invitation code
                    for (MyClassListBean bean:classListRts) {
                        if (bean.invitationCode.equals(String.valueOf(code.get())))
                            classId = bean.classId;
                    }
                    saveCurrentClassId(classId);
                    // Every activity except HomeActivity is finished before the teacher main
                    // screen opens.
                    AppManager.getAppManager().finishAllActivityExcept("HomeActivity");
                    ComponentCaller.Companion.skipTeacherMainActivity();
                }
                finish();

            }
        });
    }

    public void saveCurrentClassId(int classId) {
        UserLoginInfoBean loginBean = LitePal.findLast(UserLoginInfoBean.class);
        loginBean.setCurrentClassId(classId);
        // updateAll without conditions writes the id to every stored login row.
        loginBean.updateAll();
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }
}
