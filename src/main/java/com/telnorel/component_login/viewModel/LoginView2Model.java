/*
 * View model for the login screen, with two paths. Password login checks the form, calls loginReq,
 * stores the token and posts the returned login data to userLoginInfo. WeChat login checks that
 * the app is installed, registers weChatUtils with this object as listener, sends a random state
 * and waits for onSuccess. The returned auth code then goes through getAccessToken, getUserInfo
 * and loginRequest. loginRequest either posts the login data or opens BindPhoneActivity when the
 * account has no bound phone. weChatUtils is unregistered after every callback outcome and again
 * in onCleared.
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

public class LoginView2Model extends BaseViewModel<DataRepository>  implements OnResponseListener{
    //微信工具类
    private WeChatUtils weChatUtils =new WeChatUtils(getApplication());
    /**
     * Tracks whether the password is shown; each toggle mirrors the new value into
     * uc.pSwitchEvent.
     */
    boolean showPwd=false;
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    /**
     * Receives the server's login data after either login path succeeds. Being a SingleLiveEvent,
     * each login is delivered to the view once.
     */
    public SingleLiveEvent<UserLoginInfoBean> userLoginInfo = new SingleLiveEvent<>();
    public class UIChangeObservable {
        //密码开关观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }

    public LoginView2Model(Application application, DataRepository repository) {
        super(application, repository);
    }
    public BindingCommand onForgetActivity = new BindingCommand(() -> {
        startActivity(ForgetPwdActivity.class);
    });

    public BindingCommand onRegisterActivity = new BindingCommand(() -> {
        startActivity(RegisterActivity.class);
    });

    /**
     * Flips showPwd and emits the new value. For example, starting from false, the first click
     * sets true and emits true.
     */
    public BindingCommand onPwdClickCommand = new BindingCommand(() -> {
        if (showPwd) {
            showPwd =false;
            uc.pSwitchEvent.setValue(false);
        } else {
            showPwd =true;
            uc.pSwitchEvent.setValue(true);
        }
    });
    public BindingCommand loginOnClickCommand = new BindingCommand(this::loginByPwd);
    public BindingCommand wxOnClickCommand = new BindingCommand(this::signWeChat);



    /**
     *登录
     */
    private void loginByPwd() {
        // Checks the phone with isMobile first and the password length (6 to 20) second. Only a
        // form that passes both reaches the request.
        if (TextUtils.isEmpty(this.userName.get())||!VerificationUtil.isMobile(this.userName.get()))  {
            this.showToast("请输入11位手机号");
        }else if (TextUtils.isEmpty(password.get()) || password.get().length() < 6 || password.get().length() > 20) {
            showToast("请输入6-20位密码");
        }else {

            showDialog(); //开启加载框
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("mobile", this.userName.get());
            hashMap.put("pwd", this.password.get());
            addSubscribe(model.loginReq(getLifecycleProvider(), hashMap, new RequestBuilder<>(new RxObservableListener<ApiResponse<UserLoginInfoBean>>() {
                @Override
                public void onNext(ApiResponse<UserLoginInfoBean> baseResponse) {
                    if (baseResponse.isSuccess()) {
                        showToast("登录成功!");
                        // The token is saved to preferences before userLoginInfo is posted, so
                        // observers can already read it.
                        PreferencesManager.getInstance().put("token",baseResponse.getData().token);
                        userLoginInfo.setValue(baseResponse.data);
                    } else {
                        // Falls back to the default failure text when the server sends no message.
                        showToast(TextUtils.isEmpty(baseResponse.message) ? "登录失败，请重试!" : baseResponse.message);
                    }
                }

                @Override
                public void onError(NetWorkCodeException.ResponseThrowable e) {
                    showToast("请求错误");
                    dismissHandler.sendEmptyMessageDelayed(0, 300);
                }

                @Override
                public void onComplete() {
                    dismissHandler.sendEmptyMessageDelayed(0, 300);
                }
            })));
        }
    }


    /**
     * 微信登录
     */
    private void signWeChat() { //判断是否安装微信
        // Checks for the WeChat app package; without it only a toast is shown.
        if (AppUtils.isPkgInstalled(Config.CONTEXT,"com.tencent.mm")) {
            weChatUtils.setListener(this);
            // A new random state is stored for each attempt. The two-argument onSuccess accepts
            // the reply only if it returns the same value.
            state = RandomNumber.getUUID();
            weChatUtils.register();
            weChatUtils.authorizedLogin(state);
        } else {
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

    /**
     * Holds the state of the current WeChat attempt; set in signWeChat before authorizedLogin is
     * called.
     */
    private String state;

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onSuccess(String state, String auth_code) {
        // If the returned state does not match the stored one, the auth code is dropped and a
        // failure toast is shown.
        if (this.state.equals(state)) {
            getAccessToken(auth_code);
        } else {
            showToast( "登录失败");
        }
        // Unregisters after either branch, as onCancel and onFail also do, so each attempt
        // registers again in signWeChat.
        weChatUtils.unregister();
    }

    @Override
    public void onCancel() {
        showToast("取消登录");
        weChatUtils.unregister();
    }
    @Override
    public void onFail(String msg) {
        showToast(msg);
        weChatUtils.unregister();
    }

    @Override
    protected void onCleared() {
        // Unregisters before clearing, in case the view model is destroyed while an authorization
        // is still pending.
        weChatUtils.unregister();
        super.onCleared();
    }

    /**
     * 获取微信token
     *
     * @param code
     */
    private void getAccessToken(String code) {
        // Trades the auth code, passed as the last argument, for an access token. The flow goes on
        // only when the response, its access_token and its openid are all non-null.
        addSubscribe(model.getAccessToken(getLifecycleProvider(), new RequestBuilder<>(new RxObservableListener<AccessTokenBean>() {
            @Override
            public void onNext(AccessTokenBean accessTokenBean) {
                if (accessTokenBean != null) {
                    if (accessTokenBean.getAccess_token() == null) {
                        showToast("授权登录失败!");
                    } else if (accessTokenBean.getOpenid() == null) {
                        showToast("授权登录失败!");
                    } else {
                        getUserInfo(accessTokenBean.getAccess_token(), accessTokenBean.getOpenid(), accessTokenBean.getUnionid());
                    }
                } else {
                    showToast("授权登录失败!");
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable e) {
                showToast("请求授权登录错误");
            }
        }), code));
    }

    /**
     * 获取微信内容
     *
     * @param access_token
     * @param openId
     */
    private void getUserInfo(String access_token, String openId, final String unionid) {
        // Second step: fetches the WeChat profile with the token and openId. It continues to
        // loginRequest only when the profile and its openid are non-null.
        addSubscribe(model.getUserInfo(getLifecycleProvider(), new RequestBuilder<>(new RxObservableListener<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean == null) {
                    showToast("获取授权用户数据失败！");

                } else if (userInfoBean.getOpenid() == null) {
                    showToast("获取授权用户数据失败！");

                } else {

                    loginRequest(userInfoBean, unionid);
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable e) {
                showToast("获取授权用户数据失败");

            }
        }), access_token, openId));
    }

    /**
     * 登录接口
     *
     * @param userInfoBean
     * @param unionid
     */
    private void loginRequest(UserInfoBean userInfoBean, String unionid) {
        System.currentTimeMillis();
        Map<String, String> hashMap = new HashMap<>();
        // nickName, openId, photo and unionid are all taken from the fetched profile.
        hashMap.put("nickName", userInfoBean.getNickName());
        hashMap.put("openId", userInfoBean.getOpenid());
        hashMap.put("photo", userInfoBean.getAvatarUrl());
        hashMap.put("unionid", userInfoBean.getUnionid());
        addSubscribe(model.loginRequest(getLifecycleProvider(), hashMap, new RequestBuilder<>(new RxObservableListener<ApiResponse<UserLoginInfoBean>>() {
            @Override
            public void onNext(ApiResponse<UserLoginInfoBean> loginResponse) {

                // isSuccessAndData must pass before the login data is used. isBindingMobile of 1
                // posts the login data like password login does. Any other value saves the token
                // and opens BindPhoneActivity, also passing the token in the bundle.
                if (loginResponse.isSuccessAndData()) {
                    if (loginResponse.getData() == null || loginResponse.getData().isBindingMobile== 1) {
						PreferencesManager.getInstance().put("token",loginResponse.getData().token);
						userLoginInfo.setValue(loginResponse.data);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("token", loginResponse.getData().token);
						PreferencesManager.getInstance().put("token",loginResponse.getData().token);
                        startActivity(BindPhoneActivity.class, bundle);
                    }
                } else {
                    // A refused login shows a fixed failure toast. Unlike password login, the
                    // server's message is not shown.
                    showToast("登录失败!");
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable e) {
                showToast("请求错误");
            }
        })));
    }
}
