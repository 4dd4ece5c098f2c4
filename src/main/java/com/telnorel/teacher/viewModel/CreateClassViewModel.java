/*
 * Holds the create-class form state that the layout binds to: area, school, grade, class and
 * teacher name. The click commands open pickers with request codes 1 (school), 2 (name) and 3
 * (grade), and the area dialog is asked for through uc.pAddressDialogEvent. The finish command
 * checks the fields and then posts the create request. When that succeeds, the view model reloads
 * the class list, keeps only the classes where the user is teacher, and saves the full list plus
 * the first teacher class id in LitePal. It then clears the screen stack down to HomeActivity and
 * opens the teacher main screen.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.manager.AppManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.ui.CreateClassActivity;
import com.telnorel.teacher.ui.EditTextActivity;
import com.telnorel.teacher.ui.SearchSchoolActivity;
import com.telnorel.teacher.ui.SelectGradeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.litepal.LitePal;

/**
 * 创建班级的状态vm
 */
public class CreateClassViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * After getClassList this holds only the classes where isTeacher is true.
     */
    public List<MyClassListBean> myClassListRts = new ArrayList<>();//班级列表信息
    public ObservableField<String> area = new ObservableField<>("");
    public ObservableField<String> areaCode = new ObservableField<>("");//地址编码
    public ObservableField<String> school = new ObservableField<>("");
    public ObservableField<String> clazz = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    /**
     * This is an Integer grade value, not text; it defaults to 0 and is sent as "grade".
     */
    public ObservableField<Integer> gradeName = new ObservableField<>(0);
    /**
     * className is checked by notBlankAll, while createClass takes the class name sent to the
     * server from clazz.
     */
    public ObservableField<String> className = new ObservableField<>("");
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Both are passed to SearchSchoolActivity to narrow the school search; nothing here sets them.
     */
    public String province;//省
    public String city;//市

    /**
     * pSwitchEvent sends "1" once every required field is filled, to turn on the button.
     * pAddressDialogEvent sends true to ask the view to open the area dialog.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pAddressDialogEvent = new SingleLiveEvent<>();
    }

    public CreateClassViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public BindingCommand clickArea = new BindingCommand(() -> {
        //地址对话框
        uc.pAddressDialogEvent.setValue(true);
    });

    public BindingCommand clickSchool = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        bundle.putString("province", province);
        startActivityForResult(SearchSchoolActivity.class, 1, bundle);
    });

    public BindingCommand clickClazz = new BindingCommand(() -> startActivityForResult(SelectGradeActivity.class, 3));

    /**
     * The edit screen opens with the current name filled in. Request code 2 lets the result
     * handler tell it apart from the school (1) and grade (3) pickers.
     */
    public BindingCommand clickName = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("title", "编辑姓名");
        bundle.putString("params", "姓名");
        bundle.putString("type", "input_nickname");
        bundle.putString("content", name.get());
        startActivityForResult(EditTextActivity.class, 2, bundle);
    });

    /**
     * 完成
     */
    public BindingCommand finish = new BindingCommand(() -> {
        // The check runs again on tap, so a blank field blocks the request even if the button
        // looks active.
        if (notBlankAll()) {
            createClass();
        } else {
            showToast("请输入完整数据");
        }
    });

    /**
     * 创建班级
     */
    public void createClass() {
        Map<String, Object> map = new HashMap<>();
        // The server gets the area code, not the area text shown to the user, under "city".
        map.put("city", areaCode.get());
        map.put("grade", gradeName.get());
        map.put("name", clazz.get());
        map.put("school", school.get());
        map.put("teacherName", name.get());
        postLoadingModel("classes/classes/createclasses.json", map, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                //更新班级列表
                showToast("创建班级成功");
                getClassList();
            }
        });
    }

    public void getClassList() {
        Map<String, Object> params = new HashMap<>();
        postLoadingList("classes/classes/mylist.json", params, MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
            @Override
            public void onNext(List<MyClassListBean> myClassListRtList) {
                // An empty or null list just closes this screen, and nothing is saved.
                if (CollectionUtils.isEmpty(myClassListRtList)) {
                    //自己默认就是老师不可能是空，但是加载就行，你连课程都没数据
                    finish();
                } else {
                    List<MyClassListBean> list = new ArrayList<>();
                    // For example, if the server returns three classes and the user teaches two of
                    // them, myClassListRts gets those two in server order, and the first becomes
                    // the current class.
                    for (int i = 0; i < myClassListRtList.size(); i++) {
                        if (myClassListRtList.get(i).isTeacher) {
                            list.add(myClassListRtList.get(i));
                        }
                    }
                    myClassListRts = list;
                    // If the user teaches none of the classes, another create-class screen is
                    // opened. The method returns before saving, so this screen stays open too.
                    if (CollectionUtils.isEmpty(myClassListRts)) {
                        //创建 默认为老师
                        startActivity(CreateClassActivity.class, new Bundle());
                        return;
                    }
                    //保存到数据库
                    saveDbClassList(myClassListRtList);
                    //保存当前班级ID
                    saveCurrentClassId(myClassListRts.get(0).getClassId());
                    // finishAllActivityExcept runs only when the stack is not empty; the trailing
                    // finish() runs either way.
                    if (AppManager.getActivityStack().size() > 0) {
                        AppManager.getAppManager().finishAllActivityExcept("HomeActivity");
                        ComponentCaller.Companion.skipTeacherMainActivity();
                    }
                    finish();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 保存班级列表到数据库
     */
    public void saveDbClassList(List<MyClassListBean> myClassListRtList) {
        // A stored login row is required, because a null result from findLast would throw in the
        // loop. All old class rows are deleted first, so the table holds only the newest server
        // list, each row tagged with the current userId.
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        LitePal.deleteAll(MyClassListBean.class);
        //重组成数据库数据
        for (MyClassListBean rt : myClassListRtList) {
            rt.userId = userLoginInfoBean.userId;
        }
        LitePal.saveAll(myClassListRtList);
    }

    /**
     * Only the enabling signal "1" is ever sent; nothing here sends an event to turn the button
     * back off.
     */
    public void isCheck() {
        if (notBlankAll()) {
            //按钮活动
            uc.pSwitchEvent.setValue("1");
        }
    }

    public boolean notBlankAll() {
        // isAnyBlank treats null, empty and whitespace-only strings as blank, so any one of those
        // among the four fields makes this false.
        return !StringUtils.isAnyBlank(area.get(), school.get(), className.get(), name.get());
    }

    /**
     * 存储班级id
     */
    public void saveCurrentClassId(int classId) {
        UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);
        userLoginInfoBean.setCurrentClassId(classId);
        // updateAll() with no conditions writes the changed currentClassId to every stored login
        // row, not only the last one.
        userLoginInfoBean.updateAll();
    }


}
