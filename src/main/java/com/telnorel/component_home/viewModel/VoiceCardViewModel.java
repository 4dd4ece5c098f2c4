/*
 * Backs a screen that pages through voice cards and the user's opus list. currentPosition marks
 * which card in voicewallList the share, detail and save commands act on. getCardList and
 * getOpusList load data and fire "1" through uc.requestEvent. The commands download the selected
 * card's cover to external storage, then either share it by WeChat or report its path for the
 * gallery. getShareUrl fetches a share link, registers this object as the WeChat listener and
 * shares the link; the reply reaches onSuccess(String, String), which checks the random state id
 * and unregisters. doOpusOperation maps each operation code to an event or a toast.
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
import com.telnorel.commonlibrary.bean.AddressBean;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.component_home.R;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.OpusListRt;
import com.telnorel.component_home.data.VoiceWallListRt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课文作品
 */
public class VoiceCardViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {

    public int page = 1;
    /**
     * Index into voicewallList of the card the commands use. Each command checks that it is below
     * the list size before reading.
     */
    public int currentPosition = 0;
    /**
     * getOpusList replaces this list as a whole rather than appending to it.
     */
    public List<OpusListRt.ListBean> opusList = new ArrayList<>(); //选择作品列表
    /**
     * Grows one page at a time through getCardList.
     */
    public List<VoiceWallListRt.ListDTO> voicewallList = new ArrayList<>();

    public String localUrl;
    /**
     * Random id set before each WeChat share and checked when the reply arrives.
     */
    private String state;
    private WeChatUtils weChatUtils = new WeChatUtils(getApplication());

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //切换界面
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }


    public VoiceCardViewModel(Application application, DataRepository dataRepository) {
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
    public void onSuccess(String state) {

    }

    @Override
    public void onSuccess(String state, String result) {
        // A reply whose state differs from the stored id shows a failure toast. Either way, the
        // registration made in getShareUrl is undone.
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
     * 作品列表
     */
    public void getOpusList(int courseDetailId) {
        // page is sent as it stands and is not advanced here, unlike in getCardList.
        Map map = new HashMap();
        map.put("courseId", courseDetailId);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("opus/opus/mylist.json", map, OpusListRt.class, (NextSuccessCallback<OpusListRt>) rt -> {
            // A null or empty reply leaves the old list in place and fires no event.
            if (null != rt && rt.list.size() > 0) {
                opusList = rt.list;
                uc.requestEvent.setValue("1");
            }
        });
    }

    /**
     * 卡片列表
     */
    public void getCardList() {
        Map map = new HashMap();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("audiocard/audiocard/cardList.json", map, VoiceWallListRt.class, (NextSuccessCallback<VoiceWallListRt>) rt -> {
            // Page 1 starts over and later pages append, then page advances. Example: the first
            // call, with page 1, clears the list, adds 10 cards and sets page to 2. The next call
            // requests pageNum 2 and appends. Setting page back to 1 before calling reloads from
            // the start.
            if (page == 1) {
                voicewallList.clear();
            }
            voicewallList.addAll(rt.list);
            page++;
            uc.requestEvent.setValue("1");
        });
    }

    /**
     * 分享地址
     */
    public void getShareUrl(int type, String param) {
        Map map = new HashMap();
        map.put("param", param);
        map.put("type", type);
        // The order matters: the listener, state and registration are all in place before shareUrl
        // runs, so the WeChat reply reaches onSuccess(String, String) and can be matched.
        postLoadingModel("share/share/address.json", map, AddressBean.class, (NextSuccessCallback<AddressBean>) rt -> {
            weChatUtils.setListener(VoiceCardViewModel.this);
            state = RandomNumber.getUUID();
            weChatUtils.register();
            weChatUtils.shareUrl(true, state, "", "快来收听我的作品，为我送花助我上榜吧~", R.drawable.share_logo, rt.address);
        });
    }

    /**
     * 微信分享
     */
    public BindingCommand clickWx = new BindingCommand(() -> {
        // Sharing starts only when the WeChat package is installed; otherwise a toast is shown and
        // nothing is downloaded.
        boolean s = AppUtils.isPkgInstalled(Config.CONTEXT, "com.tencent.mm");
        if (s) {
            //微信
            if (currentPosition < voicewallList.size()) {
                showForceDialog("加载中");
                String path = Environment.getExternalStorageDirectory() + File.separator + "langlangreading" + File.separator;
                // Uses the same folder as clickSave, with a millisecond timestamp in the name (for
                // example, llr_1700.jpg), so repeated shares write separate files.
                String fileNmae = "llr_" + System.currentTimeMillis() + ".jpg";
                DownLoadManager.getInstance().load(voicewallList.get(currentPosition).coverUrl, new ProgressCallBack(path, fileNmae) {
                    @Override
                    public void progress(long progress, long total) {

                    }

                    @Override
                    public void onSuccess(Object t) {
                        dismissDialog();
                        // A new id for each share means only a reply to the latest share matches
                        // in onSuccess(String, String).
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
        // Opens the opus detail for the selected card, passing "home" as the origin.
        if (currentPosition < voicewallList.size()) {
            Map<String, Object> map = new HashMap();
            map.put("from", "home");
            ComponentCaller.Companion.skipMineOpusDetailActivity(voicewallList.get(currentPosition).opusId, map);
        }
    });

    /**
     * 保存至相册
     */
    public BindingCommand clickSave = new BindingCommand(() -> {
        if (currentPosition < voicewallList.size()) {
            showForceDialog("加载中");
            String path = Environment.getExternalStorageDirectory() + File.separator + "langlangreading" + File.separator;
            String fileNmae = "llr_" + System.currentTimeMillis() + ".jpg";
            DownLoadManager.getInstance().load(voicewallList.get(currentPosition).coverUrl, new ProgressCallBack(path, fileNmae) {
                @Override
                public void progress(long progress, long total) {

                }

                @Override
                public void onSuccess(Object t) {
                    // localUrl is set before the event fires, so observers of "refreshGallery"
                    // find the new file path.
                    localUrl = path + fileNmae;
                    uc.requestEvent.setValue("refreshGallery");
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    showToast("保存失败");
                }
            });
        }

    });

    /**
     * 作品操作(点赞、播放、删除)
     */
    public void doOpusOperation(int opusId, int opt) {
        Map<String, Object> map = new HashMap<>();
        map.put("operationType", opt);
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/operation.json", map, null, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse rt) {
                // Code 1 shows the message and fires "giftReq" when data reads "true". Code 2 does
                // nothing, and code 3 fires "playReq". Any other code fires "delReq" when data
                // reads "true" and otherwise shows the message.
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
