/*
 * Drives the login screen through two paths that both end by storing the server token under the
 * "token" preference. Password login validates the mobile number and password, then sends one
 * request. WeChat login chains four asynchronous steps: signWeChat requests authorization with a
 * fresh random state, onSuccess checks that state, then the access-token, user-info and
 * server-login requests run in turn. The shared `state` field ties signWeChat to onSuccess, and
 * every WeChat outcome unregisters `weChatUtils`. A completed login is published through
 * `userLoginInfo`, while a WeChat account without a bound phone is sent to BindPhoneActivity
 * instead.
 */
package com.telnorel.component_login.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.config.Config;
import com.example.baselibrary.data.prefs.PreferencesManager;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.http.RequestBuilder;
import com.example.baselibrary.http.rx.RxObservableListener;
import com.example.baselibrary.utils.AppUtils;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.utils.VerificationUtil;
import com.telnorel.commonlibrary.utils.wechat.OnResponseListener;
import com.telnorel.commonlibrary.utils.wechat.RandomNumber;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.component_login.bean.AccessTokenBean;
import com.telnorel.component_login.bean.UserInfoBean;
import com.telnorel.component_login.data.DataRepository;
import com.telnorel.component_login.ui.BindPhoneActivity;
import com.telnorel.component_login.ui.ForgetPwdActivity;
import com.telnorel.component_login.ui.RegisterActivity;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends BaseViewModel<DataRepository> implements OnResponseListener{
    /**
     * One helper serves every WeChat attempt; signWeChat points its listener at this view model
     * before each authorization.
     */
    private WeChatUtils weChatUtils = new WeChatUtils(getApplication());
    /**
     * Random value from the latest signWeChat call; onSuccess compares the callback's state with
     * it, so an answer to any other request is rejected.
     */
    private String state ;
    /**
     * Mirrors the password visibility shown to the user; each tap flips it and pushes the new
     * value to `uc.pSwitchEvent`, e.g. false becomes true on the first tap.
     */
    boolean showPwd = false;

    public LoginViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public SingleLiveEvent<UserLoginInfoBean> userLoginInfo = new SingleLiveEvent<>();

    //忘记密码
    public BindingCommand onForgetActivity = new BindingCommand<>(() ->
            startActivity(ForgetPwdActivity.class)
    );

    //注册
    public BindingCommand onRegisterActivity = new BindingCommand<>(() ->
            startActivity(RegisterActivity.class)
    );

    //密码是否可见点击事件
    public BindingCommand onPwdClickCommand = new BindingCommand<>(() -> {
        //密码是否可见点击事件
        if (showPwd) {
            showPwd = false;
            uc.pSwitchEvent.setValue(false);
        } else {
            showPwd = true;
            uc.pSwitchEvent.setValue(true);
        }
    });


    //登录按钮
    public BindingCommand loginOnClickCommand = new BindingCommand<>(this::loginByPwd);

    //微信登录
    public BindingCommand wxOnClickCommand = new BindingCommand<>(this::signWeChat);

    //密码登录
    private void loginByPwd(){
        // TextUtils.isEmpty covers both null and "", so isMobile is only reached with a non-empty
        // value.
        if(TextUtils.isEmpty(userName.get()) || !VerificationUtil.isMobile(userName.get())){
            showToast("请输入11位手机号");
            return;
        }

        // Bounds are inclusive: 6 and 20 characters pass, while 5 or 21 are rejected before any
        // request is sent.
        if(TextUtils.isEmpty(password.get()) || password.get().length() < 6 || password.get().length() > 20){
            showToast("请输入6-20位密码");
            return;
        }

        // The dialog opened here is closed from onComplete or onError, 300 ms after the stream ends.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", userName.get());
        params.put("pwd", password.get());
        addSubscribe(model.loginReq(
                getLifecycleProvider(),
                params,
                new RequestBuilder<>(new RxObservableListener<ApiResponse<UserLoginInfoBean>>() {
                   @Override
                   public void onNext(ApiResponse<UserLoginInfoBean> data) {
                       // The token is written to preferences before `userLoginInfo` fires, so an
                       // observer that reads the "token" preference on this event finds the new
                       // value.
                       if(data.isSuccess()){
                           showToast("登录成功!");
                           PreferencesManager.getInstance().put("token", data.getData().token);
                           userLoginInfo.setValue(data.data);
                       }else{
                           // The server's message is shown when present; a null or empty message
                           // falls back to a generic failure toast.
                           showToast(TextUtils.isEmpty(data.message) ? "登录失败，请重试!" : data.message);
                       }
                   }

                   @Override
                   public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                       showToast("请求错误");
                       dismissHandler.sendEmptyMessageDelayed(0, 300);
                   }

                   @Override
                   public void onComplete() {
                       dismissHandler.sendEmptyMessageDelayed(0, 300);
                   }
               })
        ));
    }

    private void signWeChat(){
        // WeChat is detected by its package name; without it no listener is set and no state is
        // generated.
        if(AppUtils.isPkgInstalled(Config.CONTEXT,"com.tencent.mm")){
            // The listener must be set before authorizedLogin, or the authorization result would
            // not reach the callbacks below.
            weChatUtils.setListener(this);
            state = RandomNumber.getUUID();
            weChatUtils.register();
            weChatUtils.authorizedLogin(state);
        }else{
            showToast("未安装微信!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    //微信授权成功
    @Override
    public void onSuccess(String state, String data) {
        // A mismatched state stops the flow here, so getAccessToken runs only for the request this
        // instance started.
        if(this.state.equals(state)){
            getAccessToken(data);
        }else{
            showToast("登录失败");
        }
        // Unregistering happens on success and on mismatch; onCancel, onFail and onCleared
        // unregister too, so every WeChat outcome releases the helper.
        weChatUtils.unregister();
    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onCancel() {
        showToast("取消登录");
        weChatUtils.unregister();
    }

    @Override
    public void onFail(String errMsg) {
        showToast(errMsg);
        weChatUtils.unregister();
    }

    @Override
    protected void onCleared() {
        weChatUtils.unregister();
        super.onCleared();
    }

    //获取accessToken
    private void getAccessToken(String data){

        // `data` is the authorization result from onSuccess and is passed as the last argument of
        // the token request.
        addSubscribe(model.getAccessToken(getLifecycleProvider(), new RequestBuilder<>(new RxObservableListener<AccessTokenBean>() {
                    @Override
                    public void onNext(AccessTokenBean accessTokenBean) {
                        // Bean, access token and openid are each required, and any null gives the
                        // same toast; unionid is not checked and is passed on as it is, possibly
                        // null.
                        if (accessTokenBean == null) {
                            showToast("授权登录失败!");
                        } else {
                            if (accessTokenBean.getAccess_token() == null) {
                                showToast("授权登录失败!");
                            } else {
                                if (accessTokenBean.getOpenid() == null) {
                                    showToast("授权登录失败!");
                                } else {
                                    getUserInfo(accessTokenBean.getAccess_token(), accessTokenBean.getOpenid(), accessTokenBean.getUnionid());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                        showToast("请求授权登录错误");
                    }
                }), data)
        );
    }

    //根据accessToken 获取用户信息
    private void getUserInfo(String accessToken,String openId,String unionId){
        addSubscribe(model.getUserInfo(getLifecycleProvider(), new RequestBuilder<>(new RxObservableListener<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // Only a null bean or a null openid stops the flow; the other profile
                        // fields go to loginRequest unchecked.
                        if (userInfoBean == null) {
                            showToast("获取授权用户数据失败！");
                            return;
                        }
                        if (userInfoBean.getOpenid() == null) {
                            showToast("获取授权用户数据失败！");
                            return;
                        } else {
                            loginRequest(userInfoBean,unionId);
                        }
                    }

                    @Override
                    public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                        showToast("获取授权用户数据失败");
                    }
                }), accessToken, openId)
        );
    }

    /**
     * The server login is built from the profile bean alone: its nickname, openid, avatar URL and
     * unionid become the request fields.
     */
    private void loginRequest(UserInfoBean bean,String unionId){
        long timeStamp = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("nickName", bean.getNickName());
        params.put("openId", bean.getOpenid());
        params.put("photo", bean.getAvatarUrl());
        params.put("unionid", bean.getUnionid());

        addSubscribe(model.loginRequest(
                getLifecycleProvider(),
                params,
                new RequestBuilder<>(new RxObservableListener<ApiResponse<UserLoginInfoBean>>() {
                    @Override
                    public void onNext(ApiResponse<UserLoginInfoBean> loginInfoBeanApiResponse) {
                        // isSuccessAndData gates both branches. Data with isBindingMobile other
                        // than 1 (for example 0) stores the token and opens BindPhoneActivity with
                        // the token in the bundle, without firing `userLoginInfo`. A value of 1
                        // stores the token and publishes the login result.
                        if (loginInfoBeanApiResponse.isSuccessAndData()) {
                            if(loginInfoBeanApiResponse.getData()!= null && loginInfoBeanApiResponse.getData().isBindingMobile != 1){
                                Bundle bundle = new Bundle();
                                bundle.putString("token", loginInfoBeanApiResponse.getData().token);
                                PreferencesManager.getInstance().put("token", loginInfoBeanApiResponse.getData().token);
                                startActivity(BindPhoneActivity.class, bundle);
                            }else{
                                PreferencesManager.getInstance().put("token", loginInfoBeanApiResponse.getData().token);
                                userLoginInfo.setValue(loginInfoBeanApiResponse.data);
                            }

                        } else {
                            showToast("登录失败!");
                        }
                    }

                    @Override
                    public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                        showToast("请求错误");
                    }
                })
        ));
    }

    /**
     * Groups the one-shot events the view observes; it currently carries only the password
     * visibility switch.
     */
    public class UIChangeObservable {
        //密码开关观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();

    }
}
