/*
 * Builds and starts the login module's network calls through the base library's RequestBuilder and
 * requestManager. Each app-server call (phone login, WeChat login, register, SMS code, password
 * reset, phone binding) goes through post. post sends the map as a POST body with no cache and
 * sets the class that the reply's data is parsed into. The two WeChat calls go through wxGet,
 * which sends query parameters to a WeChat address that wxUrl may rebase. Each method fills the
 * caller's builder and returns the observer of the started request, tied to the given lifecycle
 * provider.
 */
package com.telnorel.component_login.data;

import android.text.TextUtils;

import com.example.baselibrary.base.BaseModel;
import com.example.baselibrary.http.ParamHelper;
import com.example.baselibrary.http.RequestBuilder;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.utils.wechat.WeChatUtils;
import com.telnorel.component_login.Api;
import com.telnorel.component_login.bean.AccessTokenBean;
import com.telnorel.component_login.bean.UserInfoBean;
import com.telnorel.component_login.data.request.SendCodeQt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.DisposableObserver;
import okhttp3.HttpUrl;

/**
 * 数据仓库
 */
public class DataRepository extends BaseModel {

    /**
     * Secret of the app's WeChat account, sent with the login code to get the access token.
     */
    private static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * volatile for the double-checked locking in getInstance; the single repository is also the
     * one ViewModelProviderFactory takes.
     */
    private static volatile DataRepository INSTANCE = null;

    public static DataRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // The next getInstance makes a new repository, but a factory already built keeps the one
        // it was given.
        INSTANCE = null;
    }

    /**
     * 手机号密码登录
     */
    public DisposableObserver loginReq(LifecycleProvider lifecycleProvider, Map<String, ?> map, RequestBuilder<ApiResponse<UserLoginInfoBean>> builder) {
        // The reply's data is parsed into UserLoginInfoBean, as it is for loginRequest and
        // register.
        return post(lifecycleProvider, Api.POST_MOBILE_LOGIN, map, UserLoginInfoBean.class, builder);
    }

    /**
     * 微信登录
     */
    public DisposableObserver loginRequest(LifecycleProvider lifecycleProvider, Map<String, ?> map, RequestBuilder<ApiResponse<UserLoginInfoBean>> builder) {
        return post(lifecycleProvider, Api.POST_WX_LOGIN, map, UserLoginInfoBean.class, builder);
    }

    /**
     * 注册
     */
    public DisposableObserver register(LifecycleProvider lifecycleProvider, Map<String, ?> map, RequestBuilder<ApiResponse<UserLoginInfoBean>> builder) {
        return post(lifecycleProvider, Api.POST_REGISTER, map, UserLoginInfoBean.class, builder);
    }

    /**
     * 发送验证码
     */
    public DisposableObserver sendCode(LifecycleProvider lifecycleProvider, SendCodeQt qt, RequestBuilder<ApiResponse> builder) {
        Map<String, Object> map = new HashMap<>();
        // Only the mobile number from the request object is sent.
        map.put("mobile", qt.mobile);
        // Boolean.class is the parse target of the reply's data, as in findPwd and wxBindPhone.
        return post(lifecycleProvider, Api.POST_SEND_SMS, map, Boolean.class, builder);
    }

    /**
     * 找回密码
     */
    public DisposableObserver findPwd(LifecycleProvider lifecycleProvider, Map<String, ?> map, RequestBuilder<ApiResponse> builder) {
        return post(lifecycleProvider, Api.POST_RESETPWD, map, Boolean.class, builder);
    }

    /**
     * 微信登录后绑定手机号
     */
    public DisposableObserver wxBindPhone(LifecycleProvider lifecycleProvider, Map<String, ?> map, RequestBuilder<ApiResponse> builder) {
        return post(lifecycleProvider, Api.POST_BINDING_MOBILD, map, Boolean.class, builder);
    }

    /**
     * 微信：用授权code换取access_token（微信自己的服务，不经过应用服务器）
     */
    public DisposableObserver getAccessToken(LifecycleProvider lifecycleProvider, RequestBuilder<AccessTokenBean> builder, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("appid", WeChatUtils.APP_ID);
        map.put("secret", WX_APP_SECRET);
        map.put("code", code);
        // Sends grant_type authorization_code together with the app id, the app secret and the
        // code. The access_token and openid in the resulting AccessTokenBean are the inputs
        // getUserInfo needs next.
        map.put("grant_type", "authorization_code");
        return wxGet(lifecycleProvider, Api.CHAT_ACCESS, map, AccessTokenBean.class, builder);
    }

    /**
     * 微信：取授权用户的资料
     */
    public DisposableObserver getUserInfo(LifecycleProvider lifecycleProvider, RequestBuilder<UserInfoBean> builder, String accessToken, String openId) {
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("openid", openId);
        // Needs the access_token and openid returned by getAccessToken, so the two calls must run
        // in that order.
        return wxGet(lifecycleProvider, Api.CHAT_INFO, map, UserInfoBean.class, builder);
    }

    private DisposableObserver post(LifecycleProvider lifecycleProvider, String url, Map<String, ?> map, Class transformClass, RequestBuilder builder) {
        // The map is copied into a HashMap<String, Object> before ParamHelper turns it into the
        // request body, so the caller's map is not used directly.
        builder.setAppendUrl(url)
                .setTransformClass(transformClass)
                .setRequestBody(ParamHelper.getOkHttpBody(new HashMap<String, Object>(map)))
                .setLifecycle(lifecycleProvider)
                .setHttpTypeAndReqType(RequestBuilder.HttpType.DEFAULT_POST, RequestBuilder.ReqType.NO_CACHE_MODEL);
        // The caller's builder is configured in place and handed to requestManager, which starts
        // the request.
        return requestManager.request(builder);
    }

    private DisposableObserver wxGet(LifecycleProvider lifecycleProvider, String url, Map<String, Object> map, Class transformClass, RequestBuilder builder) {
        // Parameters go into the query through setRequestParam instead of a body, and the address
        // first passes through wxUrl.
        builder.setAppendUrl(wxUrl(url))
                .setTransformClass(transformClass)
                .setRequestParam(map)
                .setLifecycle(lifecycleProvider)
                .setHttpTypeAndReqType(RequestBuilder.HttpType.DEFAULT_GET, RequestBuilder.ReqType.NO_CACHE_MODEL);
        return requestManager.request(builder);
    }

    /**
     * WeChat's host is a setting too: the system property app.wxApiUrl (a base URL) replaces the
     * scheme and host of the address the code names.
     */
    static String wxUrl(String url) {
        // If the property is unset or empty, the address is used as written.
        String base = System.getProperty("app.wxApiUrl");
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        // The leading slash is dropped from url's path, which is then resolved against base. With
        // a path of /sns/userinfo and a base path of /wx/, the result keeps the base scheme and
        // host and has the path /wx/sns/userinfo. Without the trailing slash, /wx is replaced and
        // the path is /sns/userinfo. Any query in url is dropped, and a malformed base or url
        // makes HttpUrl.get throw IllegalArgumentException.
        return HttpUrl.get(base).resolve(HttpUrl.get(url).encodedPath().substring(1)).toString();
    }
}
