/*
 * Backs a screen that shows and edits one class and lets the user leave or dissolve it. Binding
 * commands open pickers for school, grade and name, or emit events through uc. getClassInfo fills
 * the observable fields from the server, and createClass sends the edited fields back. After a
 * save, and after a teacher leaves, the class list is fetched again and written to LitePal, and
 * its first entry becomes the current class, so the list requests and the database helpers share
 * myClassListRts and the stored login row. getClassInfo needs classId to be set before it is
 * called.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.telnorel.teacher.bean.result.ClassesInfoRt;
import com.telnorel.teacher.bean.result.UserInfo;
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
import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class EditClassViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * The school search is narrowed by city and province only when both are non-empty.
     */
    public String city, province;
    /**
     * Stays null until getClassInfo succeeds, and the finish command does nothing while it is
     * null.
     */
    public ClassesInfoRt classesInfoRt;
    /**
     * Holds the list from the last class-list request. getClassList keeps only teacher entries
     * here, while teacherOut stores the server list unfiltered.
     */
    public List<MyClassListBean> myClassListRts= new ArrayList<>();
    public int isManager;

    public ObservableField<Integer> classId = new ObservableField<>();
    public ObservableField<String> area = new ObservableField<>("");
    public ObservableField<String> areaCode = new ObservableField<>("");
    public ObservableField<String> school = new ObservableField<>("");
    public ObservableField<String> clazz = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    /**
     * Grade as a number, which createClass sends as "grade" and which is passed to the grade
     * picker. It is 0 until class info arrives.
     */
    public ObservableField<Integer> gradeName = new ObservableField<>(0);
    /**
     * Display text built by getClassInfo from the grade label and the class name, unlike clazz,
     * which holds the class name alone.
     */
    public ObservableField<String> className = new ObservableField<>("");
    public ObservableField<String> inviteCode = new ObservableField<>("");
    public ObservableField<String> btText = new ObservableField<>("");

    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand clickArea = new BindingCommand<>(() -> uc.pAddressDialogEvent.setValue(true));

    /**
     * Without both city and province the school search opens with no bundle; otherwise both values
     * are passed to it. Each picker uses its own request code: school 1, name 2, grade 3.
     */
    public BindingCommand clickSchool = new BindingCommand<>(() -> {
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(province)) {
            startActivityForResult(SearchSchoolActivity.class, 1);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("city", city);
            bundle.putString("province", province);
            startActivityForResult(SearchSchoolActivity.class,1,bundle);
        }
    });

    public BindingCommand clickClazz = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        // putInt unboxes gradeName, so it has to hold a value here.
        bundle.putInt("gradeName", gradeName.get());
        bundle.putString("className",clazz.get());
        startActivityForResult(SelectGradeActivity.class,3,bundle);
    });

    public BindingCommand clickName = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("title", "编辑姓名");
        bundle.putString("params", "姓名");
        // The "input_nickname" type makes EditTextViewModel apply its nickname check of at most 10
        // characters.
        bundle.putString("type", "input_nickname");
        bundle.putString("content", name.get());
        startActivityForResult(EditTextActivity.class, 2, bundle);

    });

    public BindingCommand clickCode = new BindingCommand<>(() -> uc.pSwitchEvent.setValue("clickCode"));

    public BindingCommand finish = new BindingCommand<>(() -> {
        if (classesInfoRt == null) return;
        // getDbUserInfo returns null when no login row is stored, and that case also falls through
        // to the quit dialog.
        if (getDbUserInfo()!=null&&isManager == 1){
            uc.pShowDialogEvent.setValue("DissolveDialog");
        }else {
            uc.pShowDialogEvent.setValue("QuitDialog");
        }
    });

    public EditClassViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Sends the existing class id together with the edited fields. areaCode, not the displayed
     * area, goes out as "city". On success it reloads the class list, which in turn reloads the
     * class info.
     */
    public void createClass(int classId){
        Map<String, Object> map = new HashMap<>();
        map.put("classesId", classId);
        map.put("city", areaCode.get());
        map.put("grade", gradeName.get());
        map.put("name", clazz.get());
        map.put("school", school.get());
        map.put("teacherName", name.get());
        postLoadingModel("classes/classes/createclasses.json", map, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                showToast("修改成功");
                getClassList();
            }


        });
    }


    public void getClassList(){
        postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
            @Override
            public void onNext(List<MyClassListBean> myClassListRtList) {
                // An empty or null list from the server ends this screen.
                if (CollectionUtils.isEmpty(myClassListRtList)){
                    finish();
                }else {
                    // only the classes in which the user is a teacher
                    List<MyClassListBean> classListRtList = new ArrayList<>();

                    // Example: entries [A teacher, B student, C teacher] leave [A, C]. If no entry
                    // remains, the create-class screen opens instead.
                    for (int i = 0; i <myClassListRtList.size() ; i++) {
                        if (myClassListRtList.get(i).isTeacher)
                            classListRtList.add(myClassListRtList.get(i));
                    }
                    myClassListRts = classListRtList;
                    if (CollectionUtils.isEmpty(myClassListRts)){
                        startActivity(CreateClassActivity.class,new Bundle());
                    }else {
                        // The database gets the full server list, and the first teacher entry
                        // becomes the current class. getClassInfo then reloads using the classId
                        // field.
                        saveDbClassList(myClassListRtList);
                        saveCurrentClassId(myClassListRts.get(0).getClassId());
                        getClassInfo();
                    }
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getClassInfo(){
        // When classId is null this stops with a toast and sends no request.
        if (classId.get() == null){
            showToast("数据有误，请重试");
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("classesId",classId.get());
        postLoadingModel("classes/classes/info.json", map, ClassesInfoRt.class, new NextSuccessCallback<ClassesInfoRt>() {
            @Override
            public void onNext(ClassesInfoRt o) {
                classesInfoRt = o;
                area.set(o.cityOutput);
                areaCode.set(o.city);
                school.set(o.school);
                gradeName.set(o.grade);
                clazz.set(o.name);
                // The parts are joined with no separator, so a grade label "G3" and a name "B2"
                // show as "G3B2".
                className.set(o.gradeOutput +o.name);
                name.set(o.teacherName);
                inviteCode.set(o.invitationCode);
                // When the city label is missing, a forced dialog is shown and the "needGetCityOp"
                // event asks the view to resolve it.
                if (TextUtils.isEmpty(o.cityOutput)){
                    showForceDialog("");
                    uc.pSwitchEvent.setValue("needGetCityOp");
                }
                // Posted after every successful load, so subscribers of the default EventBus can
                // refresh their class list.
                EventBus.getDefault().post("refreshLocalClassList");
            }
        });
    }

    public UserLoginInfoBean getDbUserInfo(){
        // findLast returns the most recently stored login row, or null when the table is empty.
        UserLoginInfoBean loginBean = LitePal.findLast(UserLoginInfoBean.class);
        return loginBean;
    }

    public void getUserInfo(){
        if (classId.get() == null){
            showToast("数据有误，请重试");
            return;
        }
        Map<String,Object> map = new HashMap<>();
        postLoadingModel("webuser/getuserinfo.json", map, UserInfo.class, new NextSuccessCallback<UserInfo>() {
            @Override
            public void onNext(UserInfo o) {

            }
        });
    }

    /**
     * Leaves the class held in classId. On success it fetches the remaining classes to decide
     * where to go next.
     */
    public void teacherOut(){
        Map<String, Object> map = new HashMap<>();
        map.put("classesId",classId.get());
        postLoadingModel("teacher/teacher/teacherout.json",map, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                showToast("退出成功");
                postLoadingList("classes/classes/mylist.json", new HashMap<>(), MyClassListBean.class, new NextSuccessCallback<List<MyClassListBean>>() {
                    @Override
                    public void onNext(List<MyClassListBean> myClassListRts) {
                        if (CollectionUtils.isEmpty(myClassListRts)){
                            // With no classes left, the current class id is reset to 0 before the
                            // grade screen opens.
                            saveCurrentClassId(0);
                            ComponentCaller.Companion.skipHomeMainActivity("goGradeActivity");
                        }else {
                            EditClassViewModel.this.myClassListRts = myClassListRts;
                            saveDbClassList(myClassListRts);
                            saveCurrentClassId(EditClassViewModel.this.myClassListRts.get(0).getClassId());
                            // Navigation happens only when an activity is on the stack. The first
                            // remaining class then decides between the teacher and student main
                            // screens, and this screen finishes either way.
                            if (AppManager.getActivityStack().size() > 0) {
                                AppManager.getAppManager().finishAllActivityExcept("HomeActivity");
                                if (EditClassViewModel.this.myClassListRts.get(0).isTeacher){
                                    ComponentCaller.Companion.skipTeacherMainActivity();
                                }else {
                                    ComponentCaller.Companion.skipStudentMainActivity();
                                }
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }

        });
    }

    /**
     * Asks teacherquitclasses.json to remove the user from classId. On success it only shows a
     * toast, with no list refresh or navigation.
     */
    public void teacherOutCheck(){
        Map<String, Object> map = new HashMap<>();
        map.put("classesId",classId.get());
        postLoadingModel("teacher/teacher/teacherquitclasses.json",map, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                showToast("退出成功");
            }

        });
    }

    /**
     * On success the screen simply finishes, without refreshing the stored class list.
     */
    public void studentOutClass(){
        Map<String, Object> map = new HashMap<>();
        map.put("classesId",classId.get());
        postLoadingModel("student/student/studentOutClasses.json",map, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                showToast("退出成功");
                finish();
            }

        });
    }

    /**
     * Emits "1" only when notBlankAll holds. For example, a whitespace-only name emits nothing,
     * even with area, school and class name set.
     */
    public void isCheck() {
        if (notBlankAll()) uc.pSwitchEvent.setValue("1");
    }


    public boolean notBlankAll() {
        // isAnyBlank treats null, empty and whitespace-only text as blank.
        return !StringUtils.isAnyBlank(area.get(), school.get(), className.get(), name.get());
    }

    /**
     * Requires a stored login row, because its userId is copied onto every bean. All
     * MyClassListBean rows are deleted first, so the table then holds only the list passed in.
     */
    public void saveDbClassList(List<MyClassListBean> classList){
        UserLoginInfoBean loginBean = LitePal.findLast(UserLoginInfoBean.class);
        LitePal.deleteAll(MyClassListBean.class);
        for (MyClassListBean bean:classList){
            bean.userId = loginBean.userId;
        }
        LitePal.saveAll(classList);
    }

    public void saveCurrentClassId(int classId) {
        UserLoginInfoBean loginBean = LitePal.findLast(UserLoginInfoBean.class);
        loginBean.setCurrentClassId(classId);
        // updateAll without conditions writes the id to every stored login row, not only the row
        // just read.
        loginBean.updateAll();
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * One-shot events for the view. pSwitchEvent carries "clickCode", "needGetCityOp" or "1",
     * pAddressDialogEvent opens the area picker, and pShowDialogEvent names the dialog to show.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pAddressDialogEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> pShowDialogEvent = new SingleLiveEvent<>();
    }

}
