/*
 * Loads the signed-in user's bound children and parents, and shares a binding invitation link over
 * WeChat. getChildren and getParents store their lists in public fields and then post "1" or "2"
 * on uc.requestEvent so the view knows which list is ready. getShareUrl first fetches the share
 * address. Its callback registers this view model as the WeChat listener, stores a fresh state
 * token and shares the link. The response callbacks compare the returned state with that token.
 * WeChatUtils is unregistered in each response callback and again in onCleared, so a registration
 * does not outlive one share or the view model.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;

import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AddressBean;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.component_mine.R;
import com.telnorel.component_mine.bean.UserChildrensRt;
import com.telnorel.component_mine.bean.UserParentsRt;
import com.telnorel.component_mine.data.DataRepository;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class BindMoreViewModel extends HttpBaseViewModel<DataRepository> implements OnResponseListener {
    private WeChatUtils weChatUtils;
    public BindMoreViewModel(Application application, DataRepository model) {
        super(application, model);
        weChatUtils=new WeChatUtils(getApplication());
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    public List<UserChildrensRt> userChildrensRts;
    public List<UserParentsRt> userParentsRts;

    /**
     * Read once, when the view model is built: the last login row that LitePal has saved. Its
     * nickName goes into the share title.
     */
    public UserLoginInfoBean userLoginInfoBean = LitePal.findLast(UserLoginInfoBean.class);

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    @Override
    public void onSuccess(String state, String data) {
        // A matching state means the response belongs to the latest share, and nothing more is
        // done. A different state is reported as a failed login.
        if (this.state.equals(state)) {

        } else {
            showToast("登录失败");
        }
        weChatUtils.unregister();
    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onFail(String message) {
        showToast(message);
        weChatUtils.unregister();
    }

    @Override
    public void onCancel() {
        weChatUtils.unregister();
    }

    @Override
    protected void onCleared() {
        weChatUtils.unregister();
        super.onCleared();
    }

    public void getChildren() {
        Map map = new HashMap();
        postLoadingList("userc/user-c/getChildrens.json", map, UserChildrensRt.class, new NextSuccessCallback<List<UserChildrensRt>>() {
            @Override
            public void onNext(List<UserChildrensRt> userChildrensRts) {
                // A null result leaves the previous list in place and posts no event.
                if (userChildrensRts != null) {
                    BindMoreViewModel.this.userChildrensRts = userChildrensRts;
                    // "1" tells the view that userChildrensRts is filled.
                    uc.requestEvent.setValue("1");
                }
            }
        });
    }

    public void getParents() {
        Map map = new HashMap();
        postLoadingList("userc/user-c/getParents.json", map, UserParentsRt.class, new NextSuccessCallback<List<UserParentsRt>>() {
            @Override
            public void onNext(List<UserParentsRt> userParentsRts) {
                if (userParentsRts != null) {
                    BindMoreViewModel.this.userParentsRts = userParentsRts;
                    // "2" tells the view that userParentsRts is filled.
                    uc.requestEvent.setValue("2");
                }
            }
        });

    }

    /**
     * Random token for the latest share, set in getShareUrl and checked in onSuccess(String,
     * String).
     */
    private String state;

    public void getShareUrl(int relation, String studentId) {
        Map<String, Object> params = new HashMap<String, Object>();

        // The student id goes under "param" and the relation under "type", the field names the
        // share endpoint reads.
        params.put("param", studentId);
        params.put("type", relation);

        postLoadingModel("share/share/address.json", params, AddressBean.class,
                new NextSuccessCallback<AddressBean>() {
                    @Override
                    public void onNext(AddressBean bean) {
                        // Listener, token and registration are set before shareUrl so that the
                        // response can reach this object and be matched.
                        weChatUtils.setListener(BindMoreViewModel.this);
                        state = RandomNumber.getUUID();
                        weChatUtils.register();
                        weChatUtils.shareUrl(true, state, "成功绑定孩子信息后，您可登录平台查看孩子学习情况", userLoginInfoBean.nickName + " 邀请您绑定孩子信息", R.drawable.share_logo, bean.address);

                    }
                });

    }
}
