/*
 * Backs the list of students who have not yet submitted one assignment: getUnDoList posts the
 * assignment id, stores the returned rows in unDoHomeworkRts and signals uc.requestEvent. The
 * remind command reads homeworkId and curClass, which must be assigned from outside before a tap,
 * and posts a reminder for that class.
 */
package com.telnorel.teacher.viewModel.fragment;

import android.app.Application;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.teacher.bean.result.UnDoHomeworkRt;
import com.telnorel.teacher.data.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDetailUnFinishViewModel extends HttpBaseViewModel<DataRepository> {

    public Integer homeworkId;

    //未做作业
    public List<UnDoHomeworkRt> unDoHomeworkRts = new ArrayList<>();

    public MyClassListBean curClass;


    public BindingCommand createClass = new BindingCommand(() -> {

    });

    public UIChangeObservable uc = new UIChangeObservable();


    //点击提醒
    public BindingCommand clickUnFilishedRemind = new BindingCommand(() -> {
        // Both fields must already be set; if either is null the tap does nothing and no request
        // is made.
        if (homeworkId != null && curClass != null)
            remindSubmitHomework(homeworkId, curClass.classId);
    });

    public TaskDetailUnFinishViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }


    public void getUnDoList(Integer homeworkId) {
        Map<String, Object> map = new HashMap<>();
        map.put("homeworkId", homeworkId);


        postLoadingList("homework/homework/undolist.json", map, UnDoHomeworkRt.class, new NextSuccessCallback<List<UnDoHomeworkRt>>() {
            @Override
            public void onNext(List<UnDoHomeworkRt> mUnDoHomeworkRts) {
                // Clears the old list instance, then points the field at the received list, so
                // views must read unDoHomeworkRts afresh after the event rather than keep the
                // earlier reference.
                unDoHomeworkRts.clear();
                unDoHomeworkRts = mUnDoHomeworkRts;

                // Uses "3" here where the finished list uses "2"; completion still fires "33" as
                // there.
                uc.requestEvent.setValue("3");
            }

            @Override
            public void onComplete() {
                uc.requestEvent.setValue("33");
            }
        });

    }


    //催交
    public void remindSubmitHomework(Integer homeworkId, Integer classesId) {
        Map map = new HashMap();
        map.put("homeworkId", homeworkId);
        // The class id taken from curClass is sent under the key classesId.
        map.put("classesId", classesId);
        postLoadingModel("homework/homework/remindsubmit.json", map, Boolean.class, (NextSuccessCallback<Boolean>) result -> {
            showToast("请求成功");
        });
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }
}
