/*
 * Drives a screen for one voice card fetched by opus id. getVoiceCardInfo stores the card in
 * voiceCardRt and signals the view with "7", and the click commands then act on that card. Sharing
 * and saving both download the card's cover image into a folder on external storage. Sharing hands
 * the file to WeChatUtils; saving records its path and asks the view to refresh the gallery.
 * doOpusOperation posts an operation code for an opus and maps each code to an event or a toast,
 * and all results reach the view through the events in uc.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.config.Config;
import com.example.baselibrary.http.DownLoadManager;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.http.download.ProgressCallBack;
import com.example.baselibrary.utils.AppUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.VoiceWallListRt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 声音卡片
 */
public class VoiceCardInfoViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {

    public int page = 1;
    public List<VoiceWallListRt.ListDTO> voicewallList = new ArrayList<>();

    /**
     * The card on screen. It stays null until getVoiceCardInfo succeeds, and each click command
     * does nothing while it is null.
     */
    public VoiceWallListRt.ListDTO voiceCardRt;

    /**
     * Full path of the last image downloaded by clickSave, set just before "refreshGallery" is
     * fired.
     */
    public String localUrl;
    /**
     * Random id made for each picture share; onSuccess(String, String) compares the id that comes
     * back against it.
     */
    private String state;
    /**
     * Instance initializers run after super(...) returns, so getApplication() is called after the
     * base constructor has received the application.
     */
    private WeChatUtils weChatUtils = new WeChatUtils(getApplication());

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //切换界面
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        /**
         * Carries string commands for the view: "7", "refreshGallery", "giftReq", "playReq" and
         * "delReq".
         */
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }


    public VoiceCardInfoViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onSuccess(String state, String result) {
        // A returned id that differs from the stored one counts as a failure and shows a toast.
        // The helper is unregistered in either case.
        if (!this.state.equals(state)) {
            showToast("登录失败");
        }
        weChatUtils.unregister();
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    /**
     * 微信分享
     */
    public BindingCommand clickWx = new BindingCommand(() -> {
        // Checks that the WeChat package is installed before downloading anything, so no file is
        // written when sharing cannot happen.
        boolean s = AppUtils.isPkgInstalled(Config.CONTEXT, "com.tencent.mm");
        if (s) {
            //微信
            if (null != voiceCardRt) {
                showForceDialog("加载中");
                // Both commands target the external storage root plus a "langlangreading" folder.
                // The millisecond timestamp keeps file names apart; for example, time 1700 gives
                // llr_1700.png.
                String path = Environment.getExternalStorageDirectory() + File.separator + "langlangreading" + File.separator;
                String fileNmae = "llr_" + System.currentTimeMillis() + ".png";
                DownLoadManager.getInstance().load(voiceCardRt.coverUrl, new ProgressCallBack(path, fileNmae) {
                    @Override
                    public void progress(long progress, long total) {

                    }

                    @Override
                    public void onSuccess(Object t) {
                        dismissDialog();
                        // A fresh id is made for each share, so only a reply carrying the latest
                        // id passes the check in onSuccess(String, String).
                        state = RandomNumber.getUUID();
                        weChatUtils.sharePicture(true, state, path + fileNmae);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                });
            }
        } else {
            dismissDialog();
            showToast("未安装微信!");
        }
    });

    /**
     * 查看指定声音卡片详情
     */
    public BindingCommand clickDetail = new BindingCommand(() -> {
        if (null != voiceCardRt) {
            Map<String, Object> map = new HashMap();
            map.put("from", "home");
            ComponentCaller.Companion.skipMineOpusDetailActivity(voiceCardRt.opusId, map);
        }
    });

    /**
     * 保存至相册
     */
    public BindingCommand clickSave = new BindingCommand(() -> {
        if (null != voiceCardRt) {
            showForceDialog("加载中");
            String path = Environment.getExternalStorageDirectory() + File.separator + "langlangreading" + File.separator;
            String fileNmae = "llr_" + System.currentTimeMillis() + ".png";
            DownLoadManager.getInstance().load(voiceCardRt.coverUrl, new ProgressCallBack(path, fileNmae) {
                @Override
                public void progress(long progress, long total) {

                }

                @Override
                public void onSuccess(Object t) {
                    // The path is stored before the event fires, so localUrl already names the new
                    // file when observers of "refreshGallery" run.
                    localUrl = path + fileNmae;
                    uc.requestEvent.setValue("refreshGallery");
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    showToast("报错失败，请重试");
                }
            });
        }

    });


    /**
     * 获取声音卡片详情
     */
    public void getVoiceCardInfo(int opusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        // Posts the opus id and parses the reply straight into one card. onNext replaces
        // voiceCardRt and then fires "7".
        postLoadingModel("audiocard/audiocard/carddetail.json", map, VoiceWallListRt.ListDTO.class, new NextSuccessCallback<VoiceWallListRt.ListDTO>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(VoiceWallListRt.ListDTO rt) {
                voiceCardRt = rt;
                uc.requestEvent.setValue("7");
            }
        });
    }

    /**
     * 作品操作(点赞、播放、删除)
     */
    public void doOpusOperation(int opusId, int opt) {
        Map<String, Object> map = new HashMap<>();
        map.put("operationType", opt);
        map.put("opusId", opusId);
        // No result class is passed, so the callback receives the raw ApiResponse and reads its
        // data as text.
        postLoadingModel("opus/opus/operation.json", map, null, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse rt) {
                // Code 1 shows the server message and fires "giftReq" when data reads "true". Code
                // 2 does nothing, and code 3 fires "playReq". Any other code fires "delReq" when
                // data reads "true" and otherwise shows the message. For example, opt 4 with data
                // "false" only shows a toast.
                switch (opt) {
                    case 1:
                        showToast(rt.message);
                        //赞成功之后弹出礼物
                        if (TextUtils.equals("true", rt.getData().toString())) {
                            uc.requestEvent.setValue("giftReq");
                        }
                        break;
                    case 2:
                        break;
                    case 3:
                        uc.requestEvent.setValue("playReq");
                        break;
                    default:
                        if (TextUtils.equals(rt.getData().toString(), "true")) {
                            uc.requestEvent.setValue("delReq");
                        } else {
                            showToast(rt.message);
                        }
                        break;
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable e) {
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                // Sends a message to the inherited dismissHandler 300 ms later instead of acting
                // at once.
                dismissHandler.sendEmptyMessageDelayed(0, 300);
            }
        });
    }
}
