/*
 * Backs a personal "mine" screen: binding commands open other screens through ComponentCaller, and
 * four request methods load user and message data, each reporting success by posting its own code
 * on uc.requestEvent ("1" user info, "2" user-c user info, "3" user-c info, "4" messages).
 * getUserInfo copies the server profile into the last locally stored UserLoginInfoBean and then
 * chains into getUserCInfo, so one call can yield "1" followed by "3". Observers read userInfo,
 * userCUserInfoRt, sex or msgList after the matching code arrives, since the fields are set before
 * each event is posted.
 */
package com.telnorel.component_home.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.UserInfo;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_home.data.DataRepository;
import com.telnorel.component_home.data.MessageListRt;
import com.telnorel.component_home.data.UserCInfoRt;
import com.telnorel.component_home.data.UserCUserInfoRt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class MineFragmentViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * Filled in place by getMessageList (cleared, then refilled), so an adapter holding this same
     * list reference sees new messages without being rebound.
     */
    public List<MessageListRt.ListBean> msgList = new ArrayList<>();

    /**
     * pSwitchEvent only carries "clickMsg" from msgCommand; requestEvent carries the numeric codes
     * that tell the view which request finished.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Starts at 0 and changes only when getUserCInfo gets a non-null response.
     */
    public ObservableField<Integer> sex = new ObservableField<>(0);

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    /**
     * Null until getUserInfo succeeds; set before event "1" is posted.
     */
    public UserInfo userInfo;

    /**
     * Null until getUserCUserInfo succeeds; set before event "2" is posted.
     */
    public UserCUserInfoRt userCUserInfoRt;

    public MineFragmentViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    //消息
    public BindingCommand msgCommand = new BindingCommand(() -> {
        // Navigation is started first, then "clickMsg" is posted so the view can react to the tap.
        ComponentCaller.Companion.skipMsgActivity();
        uc.pSwitchEvent.setValue("clickMsg");
    });

    //跳转到系统设置
    public BindingCommand settingCommand = new BindingCommand(() -> {
        ComponentCaller.Companion.skipSettingActivity();
    });

    //跳转到个人信息
    public BindingCommand infoCommand = new BindingCommand(() -> {
        ComponentCaller.Companion.skipMineInfoActivity();
    });

    //跳转到VIP
    public BindingCommand vipCommand = new BindingCommand(() -> {
        ComponentCaller.Companion.skipMineVipActivity();
    });

    //跳转到学习
    public BindingCommand learningCommand = new BindingCommand(() -> {
        ComponentCaller.Companion.skipMineLearningRecordActivity();
    });

    /**
     * Sends an empty parameter map, so the server identifies the user from the session the base
     * request layer supplies.
     */
    public void getUserInfo() {
        Map<String, Object> paramMap = new HashMap<>();
        postModel("webuser/getuserinfo.json", paramMap, UserInfo.class, new NextSuccessCallback<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                MineFragmentViewModel.this.userInfo = userInfo;
                // 更新本地保存的登录用户信息
                UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);

                // Copies each profile field onto the most recently stored login row, including
                // token and userId, so later screens that read this row through LitePal see the
                // refreshed values.
                userLoginInfoBean.appellation = userInfo.appellation;
                userLoginInfoBean.empiricValue = userInfo.empiricValue;
                userLoginInfoBean.flowerCnt = userInfo.flowerCnt;
                userLoginInfoBean.isBindingMobile = userInfo.isBindingMobile;
                userLoginInfoBean.learnCourseCnt = userInfo.learnCourseCnt;
                userLoginInfoBean.level = userInfo.level;
                userLoginInfoBean.likedCnt = userInfo.likedCnt;
                userLoginInfoBean.likedLeftCnt = userInfo.likedLeftCnt;
                userLoginInfoBean.likedUseCnt = userInfo.likedUseCnt;
                userLoginInfoBean.mobileMemberBeginDate = userInfo.mobileMemberBeginDate;
                userLoginInfoBean.mobileMemberEndDate = userInfo.mobileMemberEndDate;
                userLoginInfoBean.mobileMemberFlag = userInfo.mobileMemberFlag;
                userLoginInfoBean.nextAppellation = userInfo.nextAppellation;
                userLoginInfoBean.nextEmpiricValue = userInfo.nextEmpiricValue;
                userLoginInfoBean.nickName = userInfo.nickName;
                userLoginInfoBean.opusCnt = userInfo.opusCnt;
                userLoginInfoBean.opusEvaluateLeftCnt = userInfo.opusEvaluateLeftCnt;
                userLoginInfoBean.opusEvaluateUseCnt = userInfo.opusEvaluateUseCnt;
                userLoginInfoBean.photo = userInfo.photo;
                userLoginInfoBean.token = userInfo.token;
                userLoginInfoBean.userId = userInfo.userId;
                userLoginInfoBean.userKind = userInfo.userKind;
                userLoginInfoBean.userNo = userInfo.userNo;

                userLoginInfoBean.userRole = userInfo.userRole;

                // Writes the updated row back; without this the copied values would stay only in
                // memory.
                userLoginInfoBean.save();

                // Posted before getUserCInfo starts, so the view can show the basic profile while
                // the second request is still in flight.
                uc.requestEvent.setValue("1");

                getUserCInfo();
            }
        });
    }

    /**
     * Uses postLoginModel rather than postLoadingModel; the result is kept whole and announced
     * with "2".
     */
    public void getUserCUserInfo() {
        Map<String, Object> paramMap = new HashMap<>();
        postLoginModel("userc/user-c/userInfo.json", paramMap, UserCUserInfoRt.class, new NextSuccessCallback<UserCUserInfoRt>() {
            @Override
            public void onNext(UserCUserInfoRt userCUserInfoRt) {
                MineFragmentViewModel.this.userCUserInfoRt = userCUserInfoRt;

                uc.requestEvent.setValue("2");
            }
        });
    }

    /**
     * Called at the end of getUserInfo's success path, and can also be called on its own.
     */
    public void getUserCInfo() {
        Map<String, Object> paramMap = new HashMap<>();
        postLoadingModel("userc/user-c/userCInfo.json", paramMap, UserCInfoRt.class, new NextSuccessCallback<UserCInfoRt>() {
            @Override
            public void onNext(UserCInfoRt rt) {
                // A null body returns without posting "3", so sex keeps its previous value and the
                // view gets no update.
                if (rt == null) {
                    return;
                }
                sex.set(rt.sex);
                uc.requestEvent.setValue("3");
            }
        });
    }

    /**
     * Requests only page 1 with up to 50 items; nothing here loads further pages.
     */
    public void getMessageList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", 1);
        paramMap.put("pageSize", 50);
        postLoadingModel("sysmessage/sys-message/mySysmessage", paramMap, MessageListRt.class, new NextSuccessCallback<MessageListRt>() {
            @Override
            public void onNext(MessageListRt rt) {
                // A null response or null list leaves the current msgList untouched and posts no
                // "4".
                if (rt == null || rt.list == null) return;

                // Clear then addAll keeps the same list object while replacing its contents, e.g.
                // 3 old items and 5 new ones leave exactly the 5 new ones.
                msgList.clear();
                msgList.addAll(rt.list);

                uc.requestEvent.setValue("4");
            }
        });
    }


}
