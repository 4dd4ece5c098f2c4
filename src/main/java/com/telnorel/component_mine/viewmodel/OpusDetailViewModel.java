/*
 * Backs an opus detail screen. It loads one opus's info, the owner's opus list for previous/next
 * browsing and the opus's comments, and runs gift, share, play, delete, reply, publish and
 * report-result actions. Each request goes through postLoadingModel. On success it stores its
 * result in a public field (opusInfoRt, opusList, commentList) and then sets a string on
 * uc.requestEvent or uc.pSwitchEvent, so the observing view reads the field after the event
 * arrives. Most bound commands do nothing until opusInfoRt has been loaded by getInfo, refreshOpus
 * or getInfo1. Sharing runs through WeChatUtils: getShareUrl fetches an address and registers this
 * object as listener with a fresh state, and the OnResponseListener callbacks unregister it again.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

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
import com.telnorel.commonlibrary.bean.OpusEvalRt;
import com.telnorel.commonlibrary.bean.OpusInfoRt;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.bean.OpusListRt;
import com.telnorel.component_mine.data.DataRepository;
import com.telnorel.component_mine.ui.OpusCommentRt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class OpusDetailViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {

    /**
     * Last opus info returned by any of the three info requests; null until the first one
     * succeeds, and read by sharing, list loading and most bound commands.
     */
    public OpusInfoRt opusInfoRt;

    /**
     * Next page to request in getOpusList or getOtherOpusList; starts at 1 and each success
     * increments it, so page 1 means the list is rebuilt rather than appended to.
     */
    public int page = 1;
    public int commentPage = 1;
    /**
     * Compared with each item's id in the first page of opusList to place currentPositionInList.
     */
    public int currentOpusId = 0;
    /**
     * Index of the shown opus within opusList; laxtPlay and nextPlay move it by one while getInfo1
     * loads the neighbour.
     */
    public int currentPositionInList = 0;
    public List<OpusListRt.ListBean> opusList = new ArrayList<>();
    public List<OpusCommentRt.ListDTO> commentList = new ArrayList<>();
    public List<OpusCommentRt.ListDTO> defDmList = new ArrayList<>();
    public String from;

    /**
     * Built once with the application context; its listener and registration are set for each
     * share in getShareUrl.
     */
    private WeChatUtils weChatUtils = new WeChatUtils(getApplication());
    public OpusDetailViewModel.UIChangeObservable uc = new OpusDetailViewModel.UIChangeObservable();
    public ObservableField<String> content = new ObservableField<>("");
    public ObservableField<String> num = new ObservableField<>("0/200");
    public ObservableField<Boolean> isPlaying = new ObservableField<>(false);
    /**
     * Random state generated for the current share and compared in onSuccess(String, String); null
     * until getShareUrl succeeds once.
     */
    private String state;

    public OpusDetailViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    @Override
    public void onCancel() {
        // A cancelled share also unregisters, as onSuccess and onFail do.
        weChatUtils.unregister();
    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onSuccess(String state, String data) {
        // A state other than the one generated for this share shows the failure toast. The listener
        // is unregistered either way, and getShareUrl registers it again for each new share.
        if (!this.state.equals(state)){
            showToast("登录失败");
        }
        weChatUtils.unregister();
    }

    @Override
    public void onFail(String msg) {
        // Any failure reported by WeChatUtils is shown as a toast, and the listener stays dropped
        // until the next share.
        showToast(msg);
        weChatUtils.unregister();
    }

    @Override
    protected void onCleared() {
        // Unregisters before the view model is cleared, in case a share is still pending.
        weChatUtils.unregister();
        super.onCleared();
    }

    /**
     * Two single-fire event channels: requestEvent reports finished requests and pSwitchEvent asks
     * the view to change playback or show dialogs; the value string tells the observer which case
     * applies.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    /**
     * Values sent on pSwitchEvent by startPlay.
     */
    public static final String PLAY_CLICK = "1";//点击播放按钮
    public static final String PAUSE_CLICK = "2";//点击暂停按钮

    /**
     * getInfo, refreshOpus and getInfo1 post the same request and all store opusInfoRt; they
     * differ only in the event value ("opusInfoReq", "refreshOpus", "11"), so the view can react
     * differently to a first load, a refresh and a previous/next switch.
     */
    public void getInfo(int opusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/info.json", map, OpusInfoRt.class, new NextSuccessCallback<OpusInfoRt>() {
            @Override
            public void onNext(OpusInfoRt data) {
                opusInfoRt = data;
                uc.requestEvent.setValue("opusInfoReq");
            }
        });
    }

    public void refreshOpus(int opusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/info.json", map, OpusInfoRt.class, new NextSuccessCallback<OpusInfoRt>() {
            @Override
            public void onNext(OpusInfoRt data) {
                opusInfoRt = data;
                uc.requestEvent.setValue("refreshOpus");
            }
        });
    }

    public void getInfo1(int opusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/info.json", map, OpusInfoRt.class, new NextSuccessCallback<OpusInfoRt>() {
            @Override
            public void onNext(OpusInfoRt data) {
                opusInfoRt = data;
                uc.requestEvent.setValue("11");
            }
        });
    }

    /**
     * Logged-in user, read from LitePal as the last stored row once, when the view model is built;
     * its userId decides whether the shown opus belongs to the current user.
     */
    public UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);

    /**
     * Fetches the share address for the given type and key, then shares it to WeChat. Listener,
     * state and registration are set before shareUrl so the reply can be matched against state.
     */
    public void getShareUrl(int type,String key){
        Map<String, Object> map = new HashMap<>();
        map.put("param", key);
        map.put("type", type);
        postLoadingModel("share/share/address.json", map, AddressBean.class, new NextSuccessCallback<AddressBean>() {
            @Override
            public void onNext(AddressBean data) {
                weChatUtils.setListener(OpusDetailViewModel.this);
                state = RandomNumber.getUUID();
                weChatUtils.register();
                String title;
                // Title example: an empty bookName, or a courseId that is null or 0, gives the
                // fixed prefix plus the title; bookName "B" with courseId 5 and title "T" gives "B
                // T".
                if (TextUtils.isEmpty(opusInfoRt.bookName) || opusInfoRt.courseId == null || opusInfoRt.courseId.equals(0)){
                    title = "自定义素材 " + opusInfoRt.title;
                }else {
                    title = (TextUtils.isEmpty(opusInfoRt.bookName)?"":opusInfoRt.bookName) + " " +opusInfoRt.title;
                }
                // Without a thumbnail URL the bundled share_logo drawable is used as the image.
                if (TextUtils.isEmpty(opusInfoRt.thumbnailUrl)){
                    weChatUtils.shareUrl(true,state,title,"快来收听我的作品，为我送花助我上榜吧~", R.drawable.share_logo,data.address);
                }else {
                    weChatUtils.shareUrl(true,state,title,"快来收听我的作品，为我送花助我上榜吧~",opusInfoRt.thumbnailUrl,data.address);
                }
                // Records the share as operation type 2, which has no follow-up in
                // doOpusOperation.
                doOpusOperation(opusInfoRt.opusId, 2);
            }
        });
    }

    /**
     * Loads the next page of the opus owner's list: the current user's own list when the ids
     * match, otherwise that user's public list. Does nothing while opusInfoRt is null.
     */
    public void getOpusData() {
        if (opusInfoRt != null) {
            if (opusInfoRt.userId.equals(userLoginInfoBean.userId)) {
                getOpusList();
            } else {
                getOtherOpusList(opusInfoRt.userId);
            }
        }
    }

    /**
     * Unlike getOpusData, it takes the page explicitly, replaces opusList with that single page
     * each time, and leaves page and currentPositionInList unchanged.
     */
    public void getOpusDataList(int pageNum, int pageSize) {
        if (opusInfoRt != null) {
            if (opusInfoRt.userId.equals(userLoginInfoBean.userId)) {
                Map<String, Object> map = new HashMap<>();
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                postLoadingModel("opus/opus/mylist.json", map, OpusListRt.class, new NextSuccessCallback<OpusListRt>() {
                    @Override
                    public void onNext(OpusListRt data) {
                        opusList.clear();
                        opusList.addAll(data.list);
                        uc.requestEvent.setValue("opusListReq");
                    }
                });
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                map.put("userId", opusInfoRt.userId);
                postLoadingModel("opus/opus/otheropuslist.json", map, OpusListRt.class,
                        new NextSuccessCallback<OpusListRt>() {
                            @Override
                            public void onNext(OpusListRt data) {
                                opusList.clear();
                                opusList.addAll(data.list);
                                uc.requestEvent.setValue("opusListReq");
                            }
                        });
            }
        }
    }

    /**
     * Paged load of the current user's opuses, 10 per page, using the page field.
     */
    public void getOpusList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        postLoadingModel("opus/opus/mylist.json", map, OpusListRt.class, new NextSuccessCallback<OpusListRt>() {
            @Override
            public void onNext(OpusListRt data) {
                // Example: with page 1 and currentOpusId 7 at index 3 of the returned items, the
                // list is rebuilt, currentPositionInList becomes 3 and page becomes 2; later pages
                // only append. If 7 is absent, the position stays 0.
                if (page == 1) {
                    opusList.clear();
                }
                opusList.addAll(data.list);
                if (page == 1) {
                    currentPositionInList = 0;
                    for (int i = 0; i < opusList.size(); i++) {
                        if (currentOpusId == opusList.get(i).id) {
                            currentPositionInList = i;
                            break;
                        }
                    }
                }
                page++;
                uc.requestEvent.setValue("opusListReq");
            }
        });
    }

    /**
     * Same paging and position rules as getOpusList, for another user's opuses selected by userId.
     */
    public void getOtherOpusList(int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        map.put("userId", userId);
        postLoadingModel("opus/opus/otheropuslist.json", map, OpusListRt.class, new NextSuccessCallback<OpusListRt>() {
            @Override
            public void onNext(OpusListRt data) {
                if (page == 1) {
                    opusList.clear();
                }
                opusList.addAll(data.list);
                if (page == 1) {
                    currentPositionInList = 0;
                    for (int i = 0; i < opusList.size(); i++) {
                        if (currentOpusId == opusList.get(i).id) {
                            currentPositionInList = i;
                            break;
                        }
                    }
                }
                page++;
                uc.requestEvent.setValue("opusListReq");
            }
        });
    }

    /**
     * Posts an operation on an opus and branches on opt. 1 shows the server message and fires
     * giftReq when data is "true"; 2 (share) does nothing more; 3 fires playReq; any other value
     * fires delReq when data is "true" and otherwise shows the message.
     */
    public void doOpusOperation(int opusId, int opt) {
        Map<String, Object> map = new HashMap<>();
        map.put("operationType", opt);
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/operation.json", map, null, new BaseNextCallback<ApiResponse>() {
            @Override
            public void onNext(ApiResponse o) {
                if (opt == 1) {
                    showToast(o.message);
                    if (TextUtils.equals("true",o.getData().toString())) {
                        uc.requestEvent.setValue("giftReq");
                    }
                } else if (opt == 2) {
                    // share: no follow-up
                } else if (opt == 3) {
                    uc.requestEvent.setValue("playReq");
                } else {
                    if (TextUtils.equals(o.getData().toString(),"true")) {
                        uc.requestEvent.setValue("delReq");
                    } else {
                        showToast(o.message);
                    }
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable e) {
                // Errors only show a toast; no event is fired, so the view keeps its state.
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                // Message 0 reaches dismissHandler 300 ms after completion rather than at once.
                dismissHandler.sendEmptyMessageDelayed(0, 300);
            }
        });
    }

    /**
     * Stores the requested page in the field before posting, so the callback checks the same page.
     * Page 1 clears commentList, later pages append, and the field is then advanced by one; each
     * page holds up to 100 comments.
     */
    public void getOpusComment(int opusId, int commentPage) {
        this.commentPage = commentPage;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", this.commentPage);
        map.put("pageSize", 100);
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/comment.json", map, OpusCommentRt.class, new NextSuccessCallback<OpusCommentRt>() {
            @Override
            public void onNext(OpusCommentRt data) {
                if (OpusDetailViewModel.this.commentPage == 1) {
                    commentList.clear();
                }
                commentList.addAll(data.list);
                OpusDetailViewModel.this.commentPage++;
                uc.requestEvent.setValue("commentReq");
            }
        });
    }

    /**
     * Posts a reply; on success it shows a toast and fires replyReq.
     */
    public void doOpusReply(int opusId, String contents) {
        Map<String, Object> map = new HashMap<>();
        map.put("contents", contents);
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/reply.json", map, Boolean.class, new NextSuccessCallback<Boolean>() {
            @Override
            public void onNext(Boolean data) {
                showToast("操作成功");
                uc.requestEvent.setValue("replyReq");
            }
        });
    }

    /**
     * Opens the evaluation result screen only when the server returns a non-empty result; it
     * passes opusInfoRt.voiceUrl, so opusInfoRt must already be loaded.
     */
    public void getiseRESULT(int opusId){
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        postLoadingModel("opus/opus/newgetiseresult.json", map, OpusEvalRt.class, new NextSuccessCallback<OpusEvalRt>() {
            @Override
            public void onNext(OpusEvalRt data) {
                if (data != null && !TextUtils.isEmpty(data.result)) {
                    ComponentCaller.Companion.skipEvalResultActivity(opusId, "newgetiseresult", opusInfoRt.voiceUrl, "other");
                }

            }
        });
    }

    /**
     * Publishes with the given type. The dialog is dismissed directly in onNext and onError, so
     * onComplete is left empty.
     */
    public void opusPublish(int opusId, int type){
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        map.put("type", type);
        postLoadingModel("opus/opus/publish.json", map, Boolean.class, new BaseNextCallback<ApiResponse<Boolean>>() {
            @Override
            public void onNext(ApiResponse<Boolean> o) {
                dismissDialogNow();
                // Success needs both the response flag and data true; otherwise the server message
                // is shown, or a default text when that message is empty.
                if (o.isSuccess() && o.getData()){
                    showToast("操作成功");
                    uc.requestEvent.setValue("opusPublish");
                }else {
                    showToast(TextUtils.isEmpty(o.message)?"操作失败，请重试!":o.message);
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable e) {
                dismissDialogNow();
                showToast("请求错误");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends PAUSE_CLICK ("2") while playing and PLAY_CLICK ("1") otherwise; isPlaying itself is
     * not changed here.
     */
    public BindingCommand startPlay = new BindingCommand(() -> uc.pSwitchEvent.setValue(isPlaying.get() ? "2" : "1"));

    /**
     * Steps to the previous opus: getInfo1 loads it asynchronously while the index moves at once,
     * and two pSwitchEvent values are set in order for the view. Expects currentPositionInList to
     * be above 0.
     */
    public BindingCommand laxtPlay = new BindingCommand(() -> {
        getInfo1(opusList.get(currentPositionInList - 1).id);
        currentPositionInList--;
        uc.pSwitchEvent.setValue("refreshLastAndNext");
        uc.pSwitchEvent.setValue("initState");
    });

    /**
     * Mirror of laxtPlay for the next opus; expects an item after currentPositionInList.
     */
    public BindingCommand nextPlay = new BindingCommand(() -> {
        getInfo1(opusList.get(currentPositionInList + 1).id);
        currentPositionInList++;
        uc.pSwitchEvent.setValue("refreshLastAndNext");
        uc.pSwitchEvent.setValue("initState");
    });

    /**
     * Opens the reading screen with param "onlyDu" and the whole opus. courseId is passed through
     * when positive and replaced by 0 when it is null or not positive.
     */
    public BindingCommand goDu = new BindingCommand(() -> {
        if (null != opusInfoRt) {
            Map<String, Object> map = new HashMap<>();
            map.put("param","onlyDu");
            if (opusInfoRt.courseId != null && opusInfoRt.courseId > 0){
                map.put("courseId", opusInfoRt.courseId);
                map.put("opus", opusInfoRt);
            } else {
                map.put("courseId", 0);
                map.put("opus", opusInfoRt);
            }
            ComponentCaller.Companion.skipTSXLDCActivity(map);
        }
    });

    public BindingCommand onShare = new BindingCommand(() -> {
            if (null == opusInfoRt) {
                return;
            }
            // Checks that the WeChat package is installed before asking for a share address; for
            // opus 42 the key is "pagetype=1&opusId=42".
            if (AppUtils.isPkgInstalled(Config.CONTEXT, "com.tencent.mm")) {
                getShareUrl(1, "pagetype=1&opusId=" + opusInfoRt.opusId);
            } else {
                showToast("未安装微信!");
            }

    });

    public BindingCommand clickGift = new BindingCommand(() -> {
        if (null != opusInfoRt) {
            doOpusOperation(opusInfoRt.opusId, 1);
        }
    });

    public BindingCommand clickComment = new BindingCommand(() -> {
        if (null != opusInfoRt) {
            // Fires "4" only once opus info is loaded.
            uc.requestEvent.setValue("4");
        }
    });

    public BindingCommand clickCard = new BindingCommand(() -> {
        uc.pSwitchEvent.setValue("clickCard");
    });


    public BindingCommand clickReport = new BindingCommand(() -> {
        if (null != opusInfoRt) {
            getiseRESULT(opusInfoRt.opusId);
        }
    });

    public BindingCommand clickMore = new BindingCommand(() -> {
        if (null != opusInfoRt) {
            // The owner gets the delete dialog, anyone else the report dialog.
            if (opusInfoRt.userId.equals(userLoginInfoBean.userId)) {
                uc.pSwitchEvent.setValue("showDelDialog");
            } else {
                uc.pSwitchEvent.setValue("showReportDialog");
            }
        }
    });

    public BindingCommand clickOpus = new BindingCommand(() -> {
        // If opusList already has items, fires "2" at once; otherwise it loads a page through
        // getOpusData, whose success later fires "opusListReq".
        if (opusList.size() > 0) {
            uc.requestEvent.setValue("2");
        } else {
            getOpusData();
        }
    });
}
