/*
 * Backs a reading-assessment result screen. It holds the ChivoxRt score, the course data and
 * bindable word counts. It uploads the recording and submits the scores as homework, storing the
 * returned opusId. It can share that opus through WeChat. Button commands only fire
 * uc.pSwitchEvent tags for the view to act on. The WeChat listener is registered for each share
 * and unregistered on every callback and in onCleared.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.config.Config;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.utils.AppUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AddressBean;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.CourseInfoRt;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.ItemCourseBean;
import com.telnorel.langlangreading.chivoxlibrary.bean.ChivoxRt;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName CeViewModel
 */
public class CeViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {

    public CourseInfoRt data;
    public ItemCourseBean itemData;

    public ChivoxRt chivoxRt;
    /**
     * The value 0 means nothing has been submitted yet. uploadFile replaces it with the server id,
     * and clickShare only shares when it is positive.
     */
    public Integer opusId = 0;
    public String audioUrl = "";
    /**
     * Holds the random token created for the latest share, so the callback's echoed state can be
     * compared with it.
     */
    private String state;
    private WeChatUtils weChatUtils;

    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<Integer> wordNum = new ObservableField<>(0);//总字数
    public ObservableField<Integer> yWordNum = new ObservableField<>(0);//已录字数
    public ObservableField<Integer> lWordNum = new ObservableField<>(0);//生词字数
    public ObservableField<Integer> zWordNum = new ObservableField<>(0);//中档字数
    public ObservableField<Integer> cWordNum = new ObservableField<>(0);//超纲字数
    public ObservableField<Integer> overall = new ObservableField<>(0);//总分
    public ObservableField<String> overallStr = new ObservableField<>("");//单字结果对象

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    /**
     * These commands only send a tag string such as rule, clickAgain or clickUpload. The observing
     * view decides what each tag does.
     */
    public BindingCommand clickRule = new BindingCommand(() -> {
        uc.pSwitchEvent.setValue("rule");
    });
    public BindingCommand clickAgain = new BindingCommand(() -> {
        uc.pSwitchEvent.setValue("clickAgain");
    });
    public BindingCommand clickUpload = new BindingCommand(() -> {
        uc.pSwitchEvent.setValue("clickUpload");
    });
    public BindingCommand playBack = new BindingCommand(() -> {
    });
    public BindingCommand clickShare = new BindingCommand(() -> {
        // Sharing needs the WeChat package installed and a submitted opus. Before submission
        // opusId is 0, so the tap does nothing.
        if (AppUtils.isPkgInstalled(Config.CONTEXT, "com.tencent.mm")) {//判断微信存不存在
            if (opusId > 0) {
                getShareUrl(1, "pagetype=1&opusId=" + opusId);
            }
        } else {
            showToast("未安装微信!");
        }
    });

    public CeViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        weChatUtils = new WeChatUtils(getApplication());
    }

    @NotNull
    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getShareUrl(int type, String param) {
        Map<String, Object> map = new HashMap<>();
        map.put("param", param);
        map.put("type", type);

        // The listener is registered and a fresh state is generated only once the share address
        // has come back, so a failed address request leaves nothing registered.
        postLoadingModel("share/share/address.json", map, AddressBean.class, (NextSuccessCallback<AddressBean>) address -> {
            weChatUtils.setListener(this);
            state = RandomNumber.getUUID();
            weChatUtils.register();

            String bookName = "";
            // The title is the book name plus the course name when a book is named and courseId is
            // not 0; for example "Book A" and "Unit 1" give "Book A Unit 1". Otherwise the title
            // is the custom-material label plus the course name.
            if (!TextUtils.isEmpty(itemData.bookName) && !itemData.courseId.equals(0)) {
                bookName = (TextUtils.isEmpty(itemData.bookName) ? "" : itemData.bookName) + " " + itemData.courseName;
            } else {
                bookName = "自定义素材 " + itemData.courseName;
            }
            // With no thumbnail URL the bundled share_logo drawable is used as the image;
            // otherwise the remote URL is passed.
            if (TextUtils.isEmpty(itemData.thumbnailUrl)) {
                weChatUtils.shareUrl(true, state, bookName, "快来收听我的作品，为我送花助我上榜吧~", R.drawable.share_logo, address.address);
            } else {
                weChatUtils.shareUrl(true, state, bookName, "快来收听我的作品，为我送花助我上榜吧~", itemData.thumbnailUrl, address.address);
            }
        });
    }

    @Override
    public void onCancel() {
        //取消分享
        weChatUtils.unregister();
    }

    @Override
    public void onSuccess(String state, String data) {
        // A state that differs from the one generated in getShareUrl shows a failure toast. The
        // listener is unregistered whether or not the states match.
        if (!this.state.equals(state)) {
            showToast("登录失败");
        }
        weChatUtils.unregister();
    }

    @Override
    public void onSuccess(String data) {
    }

    @Override
    public void onFail(String errMsg) {
        showToast(errMsg);
        weChatUtils.unregister();
    }

    @Override
    protected void onCleared() {
        // Unregistering before super.onCleared keeps the WeChat registration from outliving this
        // view model.
        weChatUtils.unregister();
        super.onCleared();
    }

    /**
     * Precondition: chivoxRt and itemData must be set, and the first step uploads the recording at
     * path. Only when the upload succeeds is the returned URL sent as voiceUrl in a homework
     * submission, so the two requests always run in sequence.
     */
    public void uploadFile(String path) {
        postUploadFileLoadingModel("file/privateUpload.json", path, new HashMap<>(), String.class, new BaseNextCallback<String>() {
            @Override
            public void onNext(String commonUrl) {
                Map<String, Object> params = new HashMap<>();
                params.put("accuracyScore", chivoxRt.result.accuracy);//准确度
                params.put("analyseWords", JSON.toJSONString(chivoxRt));//单字结果对象
                // courseId is sent only for a positive course, so custom material with no data is
                // submitted without one.
                if (data != null && data.courseId > 0) {
                    params.put("courseId", data.courseId);
                }
                params.put("fluencyScore", chivoxRt.result.fluency.overall);//流利度
                params.put("homeworkId", 0);//作业id
                params.put("integrityScore", chivoxRt.result.integrity);//完整度
                params.put("kind", 1);//作业类别
                params.put("phnScore", chivoxRt.result.phn);//音素
                params.put("pronScore", chivoxRt.result.pron);//发音
                params.put("readContents", itemData.contents);//原文
                // The title comes from the course listening name when data is present and from
                // itemData otherwise.
                params.put("title", data != null ? data.courseListen.courseName : itemData.courseName);//作业标题
                params.put("toneScore", chivoxRt.result.tone);//声调
                params.put("totalScore", overall.get());//总分
                params.put("voiceUrl", commonUrl);//录音地址
                params.put("wordLevel1", yWordNum.get());//已录字数
                params.put("wordLevel2", lWordNum.get());//生词字数
                params.put("wordLevel3", zWordNum.get());//中档字数
                params.put("wordLevel4", cWordNum.get());//超纲字数
                params.put("wordNum", wordNum.get());//总字数
                postModel("opus/opus/submithomework.json", params, Integer.class, new BaseNextCallback<ApiResponse<Integer>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ApiResponse<Integer> t) {
                        // dismissDialogNow is called only when the submission answers or the
                        // upload fails. This lets a loading dialog stay up across both requests.
                        dismissDialogNow();
                        if (t.isSuccess() && t.getData() != null) {
                            // Stores the new opus id, which enables sharing, and opens the
                            // voice-card editor with it under the opusType key.
                            opusId = t.data;
                            String id = "opusType";
                            ComponentCaller.Companion.skipEditVoiceCardActivity(id, opusId);
                        } else {
                            showToast("提交失败，请重试");
                        }
                    }

                    @Override
                    public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                        dismissDialogNow();
                        showToast("提交失败，请重试");
                    }
                });
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable throwable) {
                dismissDialogNow();
                showToast("上传失败，请重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * This is a one-step submission of the same scores using the already known audioUrl. Unlike
     * uploadFile it needs data to be non-null, and it sends overallStr rather than serializing
     * chivoxRt. The server's Boolean is not checked: any successful response shows the success
     * toast.
     */
    public void submitHomework() {
        Map<String, Object> params = new HashMap<>();
        params.put("accuracyScore", chivoxRt.result.accuracy);//准确度
        params.put("analyseWords", overallStr.get());//单字结果对象
        params.put("courseId", data.courseId);
        params.put("fluencyScore", chivoxRt.result.fluency.overall);//流利度
        params.put("homeworkId", 0);//作业id
        params.put("integrityScore", chivoxRt.result.integrity);//完整度
        params.put("kind", 1);//作业类别
        params.put("phnScore", chivoxRt.result.phn);//音素
        params.put("pronScore", chivoxRt.result.pron);//发音
        params.put("readContents", itemData.contents);//原文
        params.put("title", itemData.courseName);//作业标题
        params.put("toneScore", chivoxRt.result.tone);//声调
        params.put("totalScore", overall.get());//总分
        params.put("voiceUrl", audioUrl);//录音地址
        params.put("wordLevel1", yWordNum.get());//已录字数
        params.put("wordLevel2", lWordNum.get());//生词字数
        params.put("wordLevel3", zWordNum.get());//中档字数
        params.put("wordLevel4", cWordNum.get());//超纲字数
        params.put("wordNum", wordNum.get());//总字数
        postLoadingModel("opus/opus/submithomework.json", params, Boolean.class, (NextSuccessCallback<Boolean>) ok -> {
            showToast("提交成功");
        });
    }

}
