/*
 * Backs the list of submitted homework for one assignment: getDoList posts the assignment id, the
 * sort value and an only-unreviewed flag derived from isCheck, stores the returned rows in
 * homeworkRtList and signals the view through the event fields in uc. The review, withdraw-review,
 * redo and quick-comment calls each post one request and, on success, show a toast or refill
 * commentRtObservableList before setting an event string that observers branch on. clickCheck and
 * clickTime send no request themselves; they only change state and fire events.
 */
package com.telnorel.teacher.viewModel.fragment;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.OpusEvalRt;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.teacher.bean.result.CommentRt;
import com.telnorel.teacher.bean.result.DoHomeworkRt;
import com.telnorel.teacher.data.DataRepository;
import com.telnorel.teacher.ui.CreateClassActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDetailFinishViewModel extends HttpBaseViewModel<DataRepository> {

    public Integer homeworkId;

    /**
     * Sent unchanged as the sort parameter of getDoList; nothing in this class changes it from 1,
     * and sortDesc is only the label shown for it.
     */
    public Integer sort = 1;
    /**
     * Kept as one list instance: getDoList clears and refills it in place, so a reference held
     * elsewhere stays valid across reloads.
     */
    public List<DoHomeworkRt> homeworkRtList = new ArrayList<>();

    public UIChangeObservable uc = new UIChangeObservable();

    //进入班级编辑页面
    public BindingCommand createClass = new BindingCommand(() -> {
        startActivity(CreateClassActivity.class);
    });

    public ObservableField<Boolean> pub = new ObservableField<Boolean>(true);
    public ObservableField<Boolean> cus = new ObservableField<Boolean>(false);
    //是否显示未评测
    public ObservableField<Boolean> isCheck = new ObservableField<Boolean>(false);

    public ObservableField<String> activeName = new ObservableField<String>("1");


    //是否显示搜索
    public ObservableInt isVisibleSearch = new ObservableInt(0);

    public ObservableField<String> sortDesc = new ObservableField<String>("提交时间");

    //快评
    public ObservableList<CommentRt> commentRtObservableList = new ObservableArrayList<>();

    public TaskDetailFinishViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getDoList(Integer homeworkId) {

        Map<String, Object> map = new HashMap<>();
        map.put("homeworkId", homeworkId);
        map.put("sort", sort);

        // Example: after one clickCheck isCheck is true, so unEvaluate is 1 and only unreviewed
        // submissions are asked for; with the default false it sends 0, meaning all.
        int unEvaluate = isCheck.get() ? 1 : 0;
        map.put("unEvaluate", unEvaluate);//1 只看未点评的 0全部

        postList("homework/homework/donelist.json", map, DoHomeworkRt.class, new NextSuccessCallback<List<DoHomeworkRt>>() {
            @Override
            public void onNext(List<DoHomeworkRt> doHomeworkRts) {
                // Clearing first makes a reload replace the rows rather than append to them.
                homeworkRtList.clear();
                homeworkRtList.addAll(doHomeworkRts);

                //刷新列表
                uc.requestEvent.setValue("2");
            }

            @Override
            public void onComplete() {
                // Set in onComplete, separately from the "2" data refresh, so observers can tell
                // the end of the request from new rows.
                uc.requestEvent.setValue("33");
            }
        });

    }

    //点评作业
    public void evaluateHomework(Integer opusId, String contents, Integer type) {
        Map map = new HashMap();
        map.put("opusId", opusId);
        map.put("contents", contents);
        map.put("type", type);
        // Same endpoint and fields as reEvaluateHomework; the two calls differ only in the toast
        // text, so what the request means is carried by contents and type.
        postLoadingModel("/homework/homework/evaluatehomework.json", map, Boolean.class, (NextSuccessCallback<Boolean>) result -> {
            showToast("点评成功");

            // Reuses the "3" code that clickCheck fires, so observers react to a finished review
            // the same way as to a filter change.
            uc.pSwitchEvent.setValue("3");
        });
    }


    //快评获取接口
    public void getComment(Integer type) {


        // A null type is sent as 0.
        Integer mType = type == null ? 0 : type;

        Map map = new HashMap();
        map.put("type", mType);
        postLoadingList("teacher/teacher/getHomeworkComments.json", map, CommentRt.class, (NextSuccessCallback<List<CommentRt>>) list -> {
            // Cleared and refilled in place so views bound to this observable list pick up the new
            // quick comments, then "1" tells observers they have arrived.
            commentRtObservableList.clear();
            commentRtObservableList.addAll(list);
            uc.requestEvent.setValue("1");
        });


    }

    public void redoHomework(Integer homeworkId, Integer opusId, Integer studentId) {
        Map map = new HashMap();
        map.put("homeworkId", homeworkId);
        map.put("opusId", opusId);
        map.put("studentId", studentId);
        postLoadingModel("teacher/teacher/redoHomework.json", map, Boolean.class, (NextSuccessCallback<Boolean>) result -> {
            showToast("请求成功");
            // "redo" is its own code on requestEvent, distinct from the list-loading codes.
            uc.requestEvent.setValue("redo");
        });
    }


    //撤回点评
    public void reEvaluateHomework(Integer opusId, String contents, Integer type) {
        Map map = new HashMap();
        map.put("opusId", opusId);
        map.put("contents", contents);
        map.put("type", type);
        postLoadingModel("/homework/homework/evaluatehomework.json", map, Boolean.class, (NextSuccessCallback<Boolean>) result -> {
            showToast("撤回点评成功");

            uc.pSwitchEvent.setValue("3");
        });
    }


    public void getiseRESULT(DoHomeworkRt doHomeworkRt) {
        Map map = new HashMap();
        map.put("opusId", doHomeworkRt.opusId);
        postLoadingModel("opus/opus/newgetiseresult.json", map, OpusEvalRt.class, (NextSuccessCallback<OpusEvalRt>) rt -> {
            // Navigates only when the response has a non-empty result; otherwise nothing visible
            // happens.
            if (rt != null && !TextUtils.isEmpty(rt.result)) {
                //跳转到评测结果页
                ComponentCaller.Companion.skipEvalResultActivity(doHomeworkRt.opusId, "newgetiseresult", doHomeworkRt.voiceUrl, "other");
            }
        });
    }

    /**
     * Events the view observes: requestEvent carries "1" (quick comments loaded), "2" (submissions
     * loaded), "33" (list request completed) and "redo"; pSwitchEvent carries "3" after a filter
     * change or a review.
     */
    public class UIChangeObservable {
        //筛选
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        //加载
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
        //排序
        public SingleLiveEvent<Boolean> pshowSortEvent = new SingleLiveEvent<>();
    }

    //点击是否评测item
    public BindingCommand clickCheck = new BindingCommand(() -> {

        // Toggles the filter that getDoList turns into unEvaluate, then fires "3" so the list can
        // be reloaded with it.
        if (isCheck.get()) {
            isCheck.set(false);
        } else {
            isCheck.set(true);
        }

        uc.pSwitchEvent.setValue("3");
    });

    //点击时间
    public BindingCommand clickTime = new BindingCommand(() -> {
        // Only asks the view to show the sort choice; sort itself is not changed here.
        uc.pshowSortEvent.setValue(true);
    });
}
