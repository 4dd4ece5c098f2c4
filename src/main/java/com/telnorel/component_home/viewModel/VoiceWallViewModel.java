/*
 * Loads the voice wall as pages of cards and frames them for the view. The first page starts with
 * a placeholder item of voiceType 0, the last page ends with one of voiceType 2, and the real
 * cards sit between them. Each loaded page advances page and fires "1" on uc.requestEvent, and
 * doOpusOperation and clickSuspension report to the view through the same uc events. The last
 * stored login record is read once, when the object is built, and is null if LitePal finds no
 * rows.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;
import android.text.TextUtils;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.http.NetWorkCodeException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.VoiceWallListRt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 声音墙
 */
public class VoiceWallViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * Next page to request. getCardList advances it after each reply, and setting it back to 1
     * rebuilds the list, markers included.
     */
    public int page = 1;
    public List<VoiceWallListRt.ListDTO> voicewallList = new ArrayList<>();

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //切换界面
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }


    public VoiceWallViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public void getCardList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("audiocard/audiocard/cardList.json", map, VoiceWallListRt.class, new NextSuccessCallback<VoiceWallListRt>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(VoiceWallListRt rt) {
                // Worked example with totalPages 3. Call one gives [voiceType 0 item, cards] and
                // sets page to 2. Call two appends cards and sets page to 3. Call three appends
                // cards, then the voiceType 2 item, and sets page to 4. With totalPages 1, a
                // single call adds both markers.
                if (page == 1) {
                    voicewallList.clear();
                    VoiceWallListRt.ListDTO item = new VoiceWallListRt.ListDTO();
                    item.voiceType = 0;
                    voicewallList.add(item);
                }
                voicewallList.addAll(rt.list);
                // The end marker is added only on the call whose page equals totalPages.
                if (rt.totalPages == page) {
                    VoiceWallListRt.ListDTO item = new VoiceWallListRt.ListDTO();
                    item.voiceType = 2;
                    voicewallList.add(item);
                }
                page++;
                uc.requestEvent.setValue("1");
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
        postLoadingModel("opus/opus/operation.json", map, null, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse rt) {
                // Code 1 toasts and may fire "giftReq", 2 does nothing, 3 fires "playReq", and any
                // other code fires "delReq" when data reads "true" or else toasts the message.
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

    /**
     * 点击悬浮窗
     */
    public BindingCommand clickSuspension = new BindingCommand(() -> {
        // Uses pSwitchEvent rather than requestEvent, which keeps screen switches apart from
        // request results.
        uc.pSwitchEvent.setValue("suspension");
    });

    //获取登录信息
    public UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);

}
