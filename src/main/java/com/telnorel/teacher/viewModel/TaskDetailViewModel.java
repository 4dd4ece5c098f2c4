/*
 * Runs a teacher's homework detail screen. getHomeWork fills the title, content, deadline and
 * submission counts and stores the full detail in jobDetailRt for sharing. getDoList and
 * getUnDoList load the submitted and unsubmitted students, using the shared sort and isCheck
 * filters. Actions on a submission (evaluate, retract an evaluation, send back for redo, view the
 * score result), deletion and reminders each post to their own endpoint. Results reach the screen
 * as string codes on uc events. Sharing fetches an address, then shares it through WeChatUtils
 * with a fresh random state token, which the callback checks before unregistering.
 */
package com.telnorel.teacher.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.config.Config;
import com.example.baselibrary.utils.AppUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AddressBean;
import com.telnorel.commonlibrary.bean.OpusEvalRt;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.MediaPlayerManager;
import com.telnorel.commonlibrary.utils.StringUtil;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.teacher.R;
import com.telnorel.teacher.bean.result.CommentRt;
import com.telnorel.teacher.bean.result.DoHomeworkRt;
import com.telnorel.teacher.bean.result.HWDetailRt;
import com.telnorel.teacher.bean.result.UnDoHomeworkRt;
import com.telnorel.teacher.data.DataRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskDetailViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {
    /**
     * Replaced by a new list reference on each response, whereas homeworkRtList is cleared and
     * refilled in place. A screen keeping the old unDoHomeworkRts reference therefore does not see
     * new data.
     */
    public List<UnDoHomeworkRt> unDoHomeworkRts = new ArrayList<>();
    public List<DoHomeworkRt> homeworkRtList = new ArrayList<>();
    /**
     * Supplies classId for reminders and the teacher name in share text. While it is null, the
     * remind command does nothing and the share text omits the name.
     */
    public MyClassListBean curClass;
    /**
     * Sent unchanged as the sort parameter of both student-list requests.
     */
    public Integer sort = Integer.valueOf(1);
    public HWDetailRt jobDetailRt;
    public Integer homeworkId;
    private WeChatUtils weChatUtils;
    /**
     * Random token created per share in getShareUrl and compared with the token returned in
     * onSuccess.
     */
    private String state;

    public TaskDetailViewModel(Application application, DataRepository model) {
        super(application, model);
        // Built once with the application context. Registration happens per share, and every
        // callback and onCleared unregisters.
        weChatUtils = new WeChatUtils(getApplication());
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * These initial texts stay on screen until a getHomeWork response replaces title, content and
     * time.
     */
    public ObservableField<String> content = new ObservableField<>("目标：熟读课文第3自然段并说说自己的感想。熟读课文第3自然段并说说自己的感想。熟读课文第3自然段并说说自己的感想熟。");
    public ObservableField<String> time = new ObservableField<>("2021-05-30 20:00");
    public ObservableField<String> title = new ObservableField<>("第一章 我上学了");
    /**
     * Counts are wrapped in parentheses. For example, yesSubmitCount 12 becomes "(12)".
     */
    public ObservableField<String> finishedNum = new ObservableField<>("(0)");
    public ObservableField<String> unfinishedNum = new ObservableField<>("(0)");
    public ObservableInt leftIconVisible = new ObservableInt(1);
    public ObservableInt rightIconVisible = new ObservableInt(View.INVISIBLE);
    /**
     * When true, both list requests send unEvaluate=1; when false, they send 0.
     */
    public ObservableField<Boolean> isCheck = new ObservableField<>(true);
    /**
     * "1" marks the finished tab and "2" the unfinished tab, matching the codes posted on
     * pSwitchEvent.
     */
    public ObservableField<String> activeName = new ObservableField<>("1");
    public ObservableInt isVisibleSearch = new ObservableInt(View.VISIBLE);
    public ObservableField<String> sortDesc = new ObservableField<>("提交时间");
    public ObservableList<CommentRt> commentRtObservableList = new ObservableArrayList<>();

    /**
     * requestEvent codes: "1" comments loaded, "2" submitted list loaded, "3" unsubmitted list
     * loaded, "4" detail loaded, and "33" when either list request completes. pSwitchEvent carries
     * "1" or "2" for tab switches and "3" after an evaluation call succeeds.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pshowOperaEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> pshowSortEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public BindingCommand clickFilished = new BindingCommand<>(() -> {
        isVisibleSearch.set(View.VISIBLE);
        activeName.set("1");
        uc.pSwitchEvent.setValue("1");
    });

    public BindingCommand clickUnFilished = new BindingCommand<>(() -> {
        // The search area is hidden with GONE on the unfinished tab and shown again on the
        // finished tab.
        isVisibleSearch.set(View.GONE);
        activeName.set("2");
        uc.pSwitchEvent.setValue("2");
    });

    public BindingCommand clickUnFilishedRemind = new BindingCommand<>(() -> {
        // Needs both a loaded homeworkId and a current class; otherwise the tap is ignored.
        if (homeworkId != null && curClass != null) {
            remindSubmitHomework(homeworkId, curClass.classId);
        }
    });

    public BindingCommand clickOpera = new BindingCommand<>(() -> {
        uc.pshowOperaEvent.setValue(true);
    });

    public BindingCommand clickTime = new BindingCommand<>(() -> {
        uc.pshowSortEvent.setValue(true);
    });

    public BindingCommand onShare = new BindingCommand<>(() -> {
        // Sharing requires the WeChat package; without it only a toast is shown.
        if (AppUtils.isPkgInstalled(Config.CONTEXT, "com.tencent.mm")) {
            if (jobDetailRt != null) {
                // Topic is type 2 → 背诵, otherwise 朗读. A courseId of 0 or less overrides it to
                // 自定义素材 and drops the book name. For example, type 1, courseId 5, bookName B and
                // title T give "朗读 B T".
                String topic = jobDetailRt.type == 2 ? "背诵" : "朗读";
                String thumbUrl = "";
                // The thumbnail URL is used only when classesId is positive. An empty string makes
                // getShareUrl fall back to the bundled logo.
                if (jobDetailRt.classesId > 0 && !TextUtils.isEmpty(jobDetailRt.thumbnailUrl)) {
                    thumbUrl = jobDetailRt.thumbnailUrl;
                }
                if (jobDetailRt.courseId <= 0) {
                    topic = "自定义素材";
                }
                getShareUrl(4, "pagetype=4&classesId=" + jobDetailRt.classesId, topic + " " + (jobDetailRt.courseId > 0 ? jobDetailRt.bookName + " " + jobDetailRt.title : jobDetailRt.title), thumbUrl);
            }
        } else {
            showToast("未安装微信!");
        }
    });

    public BindingCommand finish = new BindingCommand<>(() -> {

    });

    /**
     * Besides filling the bound fields, it keeps the whole response in jobDetailRt, which onShare
     * reads. An empty submitTime displays 未设置 instead of a formatted date.
     */
    public void getHomeWork(Integer homeWorkId) {
        Map<String, Object> params = new HashMap<>();
        params.put("homeworkId", homeWorkId);
        postLoadingModel("homework/homework/info.json", params, HWDetailRt.class, new NextSuccessCallback<HWDetailRt>() {
            @Override
            public void onNext(HWDetailRt hwDetailRt) {
                jobDetailRt = hwDetailRt;
                title.set(hwDetailRt.title);
                content.set(hwDetailRt.remarks);
                if (TextUtils.isEmpty(hwDetailRt.submitTime)) {
                    time.set("未设置");
                } else {
                    time.set(StringUtil.formatDateStr(hwDetailRt.submitTime));
                }
                finishedNum.set("(" + hwDetailRt.yesSubmitCount + ")");
                unfinishedNum.set("(" + hwDetailRt.noSubmitCount + ")");
                uc.requestEvent.setValue("4");
            }
        });
    }

    public void getComment(Integer type) {
        // A null type is sent as 0. Each response replaces the whole comment list.
        if (type == null) {
            type = 0;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        postLoadingList("teacher/teacher/getHomeworkComments.json", params, CommentRt.class, new NextSuccessCallback<List<CommentRt>>() {
            @Override
            public void onNext(List<CommentRt> commentRts) {
                commentRtObservableList.clear();
                commentRtObservableList.addAll(commentRts);
                uc.requestEvent.setValue("1");
            }
        });
    }

    /**
     * On success it reloads the submitted list and the detail, so the counts reflect the returned
     * submission. Both reloads use this method's homeworkId argument.
     */
    public void redoHomework(Integer homeworkId, Integer opusId, Integer studentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("homeworkId", homeworkId);
        params.put("opusId", opusId);
        params.put("studentId", studentId);
        postLoadingModel("teacher/teacher/redoHomework.json", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean rs) {
                showToast("请求成功");
                //打回重做后刷新一次页面
                getDoList(homeworkId);
                getHomeWork(homeworkId);
            }
        });
    }

    public void getDoList(Integer homeWorkId) {
        Map<String, Object> params = new HashMap<>();
        params.put("homeworkId", homeWorkId);
        params.put("sort", sort);
        params.put("unEvaluate", isCheck.get() ? 1 : 0);//是否查询未点评
        postLoadingList("homework/homework/donelist.json", params, DoHomeworkRt.class, new NextSuccessCallback<List<DoHomeworkRt>>() {
            @Override
            public void onNext(List<DoHomeworkRt> list) {
                homeworkRtList.clear();
                homeworkRtList.addAll(list);
                uc.requestEvent.setValue("2");
            }

            // Both list requests post "33" on completion, so the screen gets one shared signal
            // whichever list was loaded.
            @Override
            public void onComplete() {
                uc.requestEvent.setValue("33");
            }
        });
    }

    public void getUnDoList(Integer homeWorkId) {
        Map<String, Object> params = new HashMap<>();
        params.put("homeworkId", homeWorkId);
        params.put("sort", sort);
        params.put("unEvaluate", isCheck.get() ? 1 : 0);//是否查询未点评
        postLoadingList("homework/homework/undolist.json", params, UnDoHomeworkRt.class, new NextSuccessCallback<List<UnDoHomeworkRt>>() {
            @Override
            public void onNext(List<UnDoHomeworkRt> list) {
                unDoHomeworkRts = list;
                uc.requestEvent.setValue("3");
            }

            @Override
            public void onComplete() {
                uc.requestEvent.setValue("33");
            }
        });
    }

    /**
     * On success it posts a string event on the default EventBus so subscribers can refresh their
     * homework lists, then closes this screen.
     */
    public void delHomework(Integer homeworkId) {
        Map<String, Object> params = new HashMap<>();
        params.put("homeworkId", homeworkId);
        postLoadingModel("homework/homework/del.json", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean rs) {
                showToast("删除成功");
                EventBus.getDefault().post("refresh_teacher_homework_lisk");
                finish();
            }
        });
    }

    public void evaluateHomework(Integer opusId, String contents, Integer type) {
        Map<String, Object> params = new HashMap<>();
        params.put("opusId", opusId);
        params.put("contents", contents);
        params.put("type", type);
        postLoadingModel("/homework/homework/evaluatehomework.json", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                showToast("点评成功");
                uc.pSwitchEvent.setValue("3");
            }
        });
    }

    public void reEvaluateHomework(Integer opusId, String contents, Integer type) {
        Map<String, Object> params = new HashMap<>();
        params.put("opusId", opusId);
        params.put("contents", contents);
        params.put("type", type);
        // Sends the same parameters to the same endpoint as evaluateHomework and differs only in
        // the success toast.
        postLoadingModel("/homework/homework/evaluatehomework.json", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                showToast("撤回点评成功");
                uc.pSwitchEvent.setValue("3");
            }
        });
    }

    @Override
    public void onSuccess(String state, String data) {
        if (!this.state.equals(state)) {
            showToast("登录失败");
        }
        weChatUtils.unregister();
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
        weChatUtils.unregister();
    }

    @Override
    public void onCancel() {
        weChatUtils.unregister();
    }

    @Override
    protected void onCleared() {
        // Unregisters here too, in case the view model is cleared before any share callback
        // arrives.
        weChatUtils.unregister();
        super.onCleared();
    }

    @Override
    public void onSuccess(String data) {

    }

    //分享
    public void getShareUrl(int type, String parms, final String title, String thumbUrl) {
        // On success it sets this view model as listener and generates a new state token before
        // registering and sharing, so onSuccess compares against this share's token. An empty
        // thumbUrl shares the drawable logo instead of a remote image.
        Map<String, Object> params = new HashMap<>();
        params.put("param", parms);
        params.put("type", type);
        postLoadingModel("share/share/address.json", params, AddressBean.class, new NextSuccessCallback<AddressBean>() {
            @Override
            public void onNext(AddressBean addressBean) {
                weChatUtils.setListener(TaskDetailViewModel.this);
                state = RandomNumber.getUUID();
                weChatUtils.register();
                if (TextUtils.isEmpty(thumbUrl)) {
                    weChatUtils.shareUrl(true, state, title, curClass != null ? curClass.userName + " 老师提醒同学们赶快交作业啦~" : "老师提醒同学们赶快交作业啦~", R.drawable.share_logo, addressBean.address);
                } else {
                    weChatUtils.shareUrl(true, state, title, curClass != null ? curClass.userName + " 老师提醒同学们赶快交作业啦~" : "老师提醒同学们赶快交作业啦~", thumbUrl, addressBean.address);
                }
            }
        });
    }

    /**
     * Shared player instance obtained from MediaPlayerManager.getInstance.
     */
    public MediaPlayerManager mediaPlayerManager = MediaPlayerManager.getInstance();

    //获取已做作业评分对象
    public void getiseRESULT(final DoHomeworkRt rt) {
        // Opens the evaluation result screen only when the response is non-null with a non-empty
        // result. The screen is opened with the opusId and voiceUrl of the submission passed in,
        // not values from the response.
        Map<String, Object> params = new HashMap<>();
        params.put("opusId", rt.opusId);
        postLoadingModel("opus/opus/newgetiseresult.json", params, OpusEvalRt.class, new NextSuccessCallback<OpusEvalRt>() {
            @Override
            public void onNext(OpusEvalRt rt1) {
                if (rt1 != null) {
                    if (!TextUtils.isEmpty(rt1.result)) {
                        ComponentCaller.Companion.skipEvalResultActivity(rt.opusId, "newgetiseresult", rt.voiceUrl, "other");
                    }
                }

            }
        });
    }

    //提醒交作业
    public void remindSubmitHomework(Integer homeworkId, Integer classesId) {
        // Sends the homework and class ids; success only shows a toast and changes no local state.
        Map<String, Object> params = new HashMap<>();
        params.put("homeworkId", homeworkId);
        params.put("classesId", classesId);
        postLoadingModel("homework/homework/remindsubmit.json", params, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                showToast("请求成功");
            }
        });
    }
}
