/*
 * Collects a teacher's signup form and submits it for an activity. The view fills the public
 * fields, partly after the pickers opened through clickSchool and clickGrade, which only post a
 * tag string on uc.pSwitchEvent. joinActivity sends code, gradeNum, name and school along with the
 * activity id. On success it closes the running TeacherReadActivity, starts a new one with the
 * same activityId, and finishes the current screen. The grade, city and province fields are not
 * sent by joinActivity.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.manager.AppManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.ui.TeacherReadActivity;

import java.util.HashMap;
import java.util.Map;

public class TeacherReadSignupViewModel extends HttpBaseViewModel<DataRepository> {
    public  String grade;
    public  String city;
    public  String province;
    public  String name;
    public  String school;
    /**
     * joinActivity sends gradeNum as the grade parameter, not the grade string.
     */
    public  int gradeNum;
    public String code;
    public UIChangeObservable uc = new UIChangeObservable();

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public BindingCommand clickSchool = new BindingCommand(() -> {
        // The tags "clickSchool" and "relation" are plain strings, so the observer must compare
        // against exactly these values.
        uc.pSwitchEvent.setValue("clickSchool");
    });

    public BindingCommand clickGrade= new BindingCommand(() -> {
        uc.pSwitchEvent.setValue("relation");
    });

    public class UIChangeObservable {

        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pAddressDialogEvent = new SingleLiveEvent<>();


    }

    public TeacherReadSignupViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void joinActivity(int activityId){
        Map<String, Object> map = new HashMap<>();
        map.put("activityId",activityId);
        map.put("code",code);
        map.put("grade",gradeNum);
        map.put("name",name);
        map.put("school",school);
        postLoadingModel("winter/signup.json", map, Boolean.class, new BaseNextCallback<ApiResponse<Boolean>>() {

            @Override
            public void onNext(ApiResponse<Boolean> booleanApiResponse) {
                dismissDialogNow();
                // Success needs both the response flag and a true payload. Otherwise the server
                // message is shown, or a default retry text when that message is empty.
                if(booleanApiResponse.isSuccess()&& booleanApiResponse.getData()){
                    showToast("报名成功");
                    // The existing TeacherReadActivity is closed through AppManager before a new
                    // one is started with the same activityId. After that, finish closes this
                    // signup screen.
                    AppManager.getAppManager().finishActivity(TeacherReadActivity.class);

                    Bundle bundle=new Bundle();
                    bundle.putInt("activityId", activityId);
                    startActivity(TeacherReadActivity.class,bundle);
                    finish();
                }else{
                    showToast(TextUtils.isEmpty(booleanApiResponse.message)?"报名失败，请重试!":booleanApiResponse.message);
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                dismissDialogNow();
                showToast("请求错误");
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
