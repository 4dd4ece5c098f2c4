/*
 * Shows a student's reading-evaluation result and drives what can be done from that screen:
 * playing the recording back, submitting it as homework, asking to record again, and sharing the
 * work to WeChat. Callers fill the public fields (chivoxRt, jobRt, curClass, opusId, audioUrl,
 * localFile) before a command fires, and the submit and share methods read them directly.
 * Submission takes one of two paths: an upload-then-submit path when a local recording exists, or
 * a direct submit that reuses the evaluation's own audio URL. Sharing needs opusInfoRt, so
 * getShareUrl and getInfo call each other until the opus info is loaded. Results reach the view as
 * string tags on the two SingleLiveEvent streams in uc.
 */
package com.privifen.component_student.viewmodel;

import android.app.Application;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.config.Config;
import com.example.baselibrary.utils.AppUtils;
import com.privifen.component_student.R;
import com.privifen.component_student.bean.JobListRt;
import com.privifen.component_student.bean.JoinClassRt;
import com.privifen.component_student.data.DataRepository;
import com.privifen.component_student.ui.MyClassActivity;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AddressBean;
import com.telnorel.commonlibrary.bean.MessageEvent;
import com.telnorel.commonlibrary.bean.OpusEvalRt;
import com.telnorel.commonlibrary.bean.OpusInfoRt;
import com.telnorel.commonlibrary.interfaces.NextResCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.MediaPlayerManager;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;
import com.telnorel.readaloud.dblib.db.MyClassListBean;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the WeChat response listener: each outcome callback unregisters weChatUtils, so one
 * registration serves one share attempt.
 */
public class EvalResultViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {
    public OpusInfoRt opusInfoRt;
    public ChivoxRt chivoxRt;
    public Integer opusId = 0;
    public JobListRt.ListDTO jobRt;
    public MyClassListBean curClass;
    public String audioUrl = "";
    public String localFile = "";
    public boolean isOnlyView;
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<Integer> wordNum = new ObservableField<>(0);
    public ObservableField<Integer> yWordNum = new ObservableField<>(0);
    public ObservableField<Integer> lWordNum = new ObservableField<>(0);
    public ObservableField<Integer> zWordNum = new ObservableField<>(0);
    public ObservableField<Integer> cWordNum = new ObservableField<>(0);
    public ObservableField<Integer> overall = new ObservableField<>(0);
    public ObservableField<String> overallStr = new ObservableField<>("");

    private WeChatUtils weChatUtils;
    /**
     * Random token created for each share request in getShareUrl and compared when WeChat reports
     * success.
     */
    private String state;
    public UIChangeObservable uc = new UIChangeObservable();

    public EvalResultViewModel(Application application, DataRepository model) {
        super(application, model);
        weChatUtils = new WeChatUtils(getApplication());

    }

    /**
     * The state echoed back by WeChat must equal the token sent with the share; a mismatch only
     * shows a toast, and the listener is unregistered either way.
     */
    @Override
    public void onSuccess(String state, String code) {
        if (!this.state.equals(state)) {
            showToast("登录失败");
        }
        weChatUtils.unregister();
    }

    @Override
    public void onSuccess(String data) {
        weChatUtils.unregister();
    }

    @Override
    public void onCancel() {
        weChatUtils.unregister();
    }

    @Override
    public void onFail(String error) {
        weChatUtils.unregister();
        showToast(error);
    }

    /**
     * Unregisters the WeChat listener so that a share still in progress cannot call back into a
     * cleared view model.
     */
    @Override
    protected void onCleared() {
        weChatUtils.unregister();
        super.onCleared();
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * 获取作品信息，成功后发起分享
     */
    public void getInfo(int opusId) {
        Map<String, Object> params = new HashMap<>();
        params.put("opusId", opusId);
        // The share link is built from the opusId field, not the method argument; because
        // opusInfoRt is set first, getShareUrl takes its request branch and does not call back
        // into getInfo.
        postLoadingModel("opus/opus/info.json", params, OpusInfoRt.class, (NextSuccessCallback<OpusInfoRt>) rt -> {
            opusInfoRt = rt;
            getShareUrl(1,"pagetype=1&opusId=" + this.opusId);
            uc.requestEvent.setValue("opusInfoReq");
        });
    }


    //提交作业==============================================================================================
    public void submitHomework() {
        // A non-empty local file takes the upload path, which submits with the uploaded file's
        // address; the rest of this method then runs only when there is no local recording.
        if (!TextUtils.isEmpty(localFile)) {
            uploadFile(localFile);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("accuracyScore", chivoxRt.result.accuracy);
        params.put("analyseWords", JSON.toJSONString(chivoxRt));
        // Only a positive course id counts as a course reading (kind 1); a null, zero or negative
        // id is sent as course 0 with kind 2. Example: courseId 15 gives courseId=15, kind=1, and
        // courseId 0 gives courseId=0, kind=2.
        if (jobRt.getCourseId() != null && jobRt.getCourseId() > 0) {
            params.put("courseId", jobRt.getCourseId());
            params.put("kind", 1);
        } else {
            params.put("courseId", 0);
            params.put("kind", 2);
        }
        params.put("fluencyScore", chivoxRt.result.fluency.overall);
        params.put("homeworkId", jobRt.getHomeworkId());
        params.put("studentId", curClass.getStudentId());
        params.put("integrityScore", chivoxRt.result.integrity);
        params.put("phnScore", chivoxRt.result.phn);
        params.put("pronScore", chivoxRt.result.pron);
        params.put("readContents", jobRt.getReadContents());
        params.put("section", jobRt.getSection());
        params.put("title", jobRt.getTitle());
        params.put("toneScore", chivoxRt.result.tone);
        // The total and per-level word counts come from the observable fields that the screen has
        // already filled, not from chivoxRt.
        params.put("totalScore", overall.get());
        params.put("voiceUrl", chivoxRt.audioUrl);
        params.put("wordLevel1", yWordNum.get());
        params.put("wordLevel2", lWordNum.get());
        params.put("wordLevel3", zWordNum.get());
        params.put("wordLevel4", cWordNum.get());
        params.put("wordNum", wordNum.get());
        postLoadingModel("opus/opus/submithomework.json", params, Integer.class, (NextSuccessCallback<Integer>) result -> {
            showToast("提交成功");
            //通知刷新作业列表
            EventBus.getDefault().post("student_refresh_homeWork_list");
            // Here finish() resolves to the inherited method; the BindingCommand field of the same
            // name is a different member.
            finish();
        });
    }

    /**
     * 先上传本地录音文件，再用返回的地址提交作业
     */
    public void uploadFile(String path) {
        // The server response to the upload is taken as the stored file's address and sent as
        // voiceUrl; the other fields match submitHomework, but on success this path opens
        // MyClassActivity instead of closing the screen.
        postUploadFileLoadingModel("file/privateUpload.json", path, new HashMap<>(), String.class, new NextResCallback<String>() {
            @Override
            public void onNext(String string) {
                Map<String, Object> params = new HashMap<>();
                params.put("accuracyScore", chivoxRt.result.accuracy);
                params.put("analyseWords", JSON.toJSONString(chivoxRt));
                if (jobRt.getCourseId() != null && jobRt.getCourseId() > 0) {
                    params.put("courseId", jobRt.getCourseId());
                    params.put("kind", 1);
                } else {
                    params.put("courseId", 0);
                    params.put("kind", 2);
                }
                params.put("fluencyScore", chivoxRt.result.fluency.overall);
                params.put("studentId", curClass.getStudentId());
                params.put("homeworkId", jobRt.getHomeworkId());
                params.put("integrityScore", chivoxRt.result.integrity);
                params.put("phnScore", chivoxRt.result.phn);
                params.put("pronScore", chivoxRt.result.pron);
                params.put("readContents", jobRt.getReadContents());
                params.put("section", jobRt.getSection());
                params.put("title", jobRt.getTitle());
                params.put("toneScore", chivoxRt.result.tone);
                params.put("totalScore", overall.get());
                params.put("voiceUrl", string);
                params.put("wordLevel1", yWordNum.get());
                params.put("wordLevel2", lWordNum.get());
                params.put("wordLevel3", zWordNum.get());
                params.put("wordLevel4", cWordNum.get());
                params.put("wordNum", wordNum.get());
                postLoadingModel("opus/opus/submithomework.json", params, Integer.class, (NextSuccessCallback<Integer>) result -> {
                    showToast("提交成功");
                    //通知刷新作业列表
                    EventBus.getDefault().post("student_refresh_homeWork_list");
                    startActivity(MyClassActivity.class);
                });
            }

        });
    }

    //分享=====================================================================================================
    public void getShareUrl(int type,String param) {
        if (opusInfoRt == null) {
            getInfo(opusId);
        } else {
            Map<String, Object> parms = new HashMap<>();
            parms.put("param", param);
            parms.put("type", type);
            postLoadingModel("share/share/address.json", parms, AddressBean.class, (NextSuccessCallback<AddressBean>) data -> {
                // The listener is set, a fresh state token is generated and the receiver
                // registered before sharing, so that onSuccess can compare the reply with this
                // request's token.
                weChatUtils.setListener(this);
                state = RandomNumber.getUUID();
                weChatUtils.register();
                String title;
                // The book name is put in front of the title only for course readings (non-empty
                // book name and a non-null, non-zero courseId); anything else is labelled as
                // custom material. Example: bookName "Grade 3", courseId 7, title "Spring" gives
                // "Grade 3 Spring".
                if (!TextUtils.isEmpty(opusInfoRt.bookName) && opusInfoRt.courseId != null && !opusInfoRt.courseId.equals(0)) {
                    title = TextUtils.isEmpty(opusInfoRt.bookName) ? "" : opusInfoRt.bookName;
                    title += " " + opusInfoRt.title;
                } else {
                    title = "自定义素材 " + opusInfoRt.title;
                }
                // With no thumbnail URL, the bundled share_logo drawable is used as the share
                // image.
                if (TextUtils.isEmpty(opusInfoRt.thumbnailUrl)) {
                    weChatUtils.shareUrl(true, state, title, "快来收听我的作品，为我送花助我上榜吧~", R.drawable.share_logo, data.address);
                } else {
                    weChatUtils.shareUrl(true, state, title, "快来收听我的作品，为我送花助我上榜吧~", opusInfoRt.thumbnailUrl, data.address);
                }
            });
        }
    }

    /**
     * 获取第三方评测结果
     */
    public  void getiseRESULT(int opusId){
        Map<String, Object> params = new HashMap<>();
        params.put("opusId", opusId);
        postLoadingModel("opus/opus/newgetiseresult.json", params, OpusEvalRt.class, new NextSuccessCallback<OpusEvalRt>() {
            @Override
            public void onNext(OpusEvalRt data) {
                // The result field holds the evaluation as a JSON string; it is parsed into
                // ChivoxRt, and the view is notified only when that string is non-empty.
                if(data!=null&&!TextUtils.isEmpty(data.result)){
                    chivoxRt= JSON.toJavaObject((JSONObject) JSON.parse(data.result), ChivoxRt.class);
                    uc.requestEvent.setValue("opusInfoChivoReq");
                }
            }
        });
    }


    /**
     * 通知界面的事件
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }


    /**
     * Checks that both name and invitation code are non-blank before posting the join request; on
     * success it only shows a toast.
     */
    public BindingCommand finish = new BindingCommand<>(() -> {
        if (StringUtils.isAnyBlank(name.get(), code.get())) {
            showToast("请输入邀请码和姓名");
            return;
        }

        Map<String, Object> parms = new HashMap<>();
        parms.put("invitationCode", code.get());
        parms.put("name", name.get());
        postLoadingModel("student/student/joinclass.json", parms, JoinClassRt.class, (NextSuccessCallback<JoinClassRt>) data -> {
            showToast("请求成功");
        });
    });

    /**
     * Posts a MessageEvent of type student_record_again and closes this screen.
     */
    public BindingCommand recordAgain = new BindingCommand<>(() -> {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType("student_record_again");
        EventBus.getDefault().post(messageEvent);
        finish();
    });

    public BindingCommand recordFinish = new BindingCommand<>(() -> {
    submitHomework();
    });

    /**
     * Toggles playback of audioUrl and tells the view which state the play button should show; the
     * completion listener below sends the same pause tag when playback ends on its own.
     */
    public BindingCommand playBack = new BindingCommand<>(() -> {
        if (this.mediaPlayerManager.isPlaying()) {
            this.mediaPlayerManager.pause();
            uc.pSwitchEvent.setValue("playBackPause");
        } else {
            Log.e("veb", "playBack:" + audioUrl);
            this.mediaPlayerManager.continuePlayOrPlay(audioUrl);
            uc.pSwitchEvent.setValue("playBack");
        }

    });

    public BindingCommand clickAgain = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("clickAgain");
    });
    public BindingCommand clickUpload = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("clickUpload");
    });
    public BindingCommand clickShare = new BindingCommand<>(() -> {
        // Sharing goes ahead only when the WeChat package is installed and opusId is positive; at
        // the default of 0 nothing is sent.
        if (AppUtils.isPkgInstalled(Config.CONTEXT, "com.tencent.mm")) { //检测是否安装微信
            if(opusId>0){
                getShareUrl(1,"pagetype=1&opusId=" + opusId);
            }
        } else {
            showToast("未安装微信!");
        }

    });
    public BindingCommand clickRule = new BindingCommand<>(() -> {
        uc.pSwitchEvent.setValue("rule");
    });

    public MediaPlayerManager mediaPlayerManager;

    {
        mediaPlayerManager = MediaPlayerManager.getInstance();
        mediaPlayerManager.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                uc.pSwitchEvent.setValue("playBackPause");
            }
        });
    }


}
