/*
 * View model for the phone-binding screen. sendCode asks the repository to text a verification
 * code and reports the result through uc.pSwitchEvent. The finish command checks the agreement box
 * and the form, then submits mobile, pwd and code through wxBindPhone. On success getUserInfo
 * fetches the account, replaces the cached login rows, stores the token, opens the home screen and
 * closes this one. The two agreement commands fetch agreement text by kind and open it in a web
 * page.
 */
package com.telnorel.component_login.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.data.prefs.PreferencesManager;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.http.RequestBuilder;
import com.example.baselibrary.http.rx.RxObservableListener;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AgreementBean;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.bean.UserInfo;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.VerificationUtil;
import com.telnorel.component_login.data.DataRepository;
import com.telnorel.component_login.data.request.SendCodeQt;
import com.telnorel.readaloud.dblib.SQLManager;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneViewModel extends HttpBaseViewModel<DataRepository> {
    /**
     * The three form fields start as empty strings and are read only when a command runs, so they
     * always hold the latest bound input.
     */
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public UserInfo userInfo;
    /**
     * Starts false, so finish refuses to submit until the user ticks the agreement box.
     */
    public ObservableField<Boolean> isCheck = new ObservableField<>(false);
    /**
     * Requests agreement kind 6; onProtocolActivity below uses kind 7. getAgreement passes both
     * values to the server unchanged.
     */
    public BindingCommand onUserProtocolActivity = new BindingCommand(() -> {
        getAgreement(6);
    });
    public BindingCommand onProtocolActivity = new BindingCommand(() -> {
        getAgreement(7);
    });
    public BindingCommand getCode = new BindingCommand(() -> {
        sendCode();
    });
    public BindPhoneViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return BindPhoneViewModel.this.getLifecycleProvider();
    }

    public class UIChangeObservable {
        /**
         * Set to true when the server accepts the code request, and to false on a server refusal
         * or a network error. SingleLiveEvent sends each value to the view only once.
         */
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * 发送验证码
     */
    public void sendCode() {
        // The phone must be non-empty and pass VerificationUtil.isMobile before any request is
        // sent. Otherwise only a toast is shown and pSwitchEvent is not set.
        if (!TextUtils.isEmpty(this.userName.get())&&VerificationUtil.isMobile(this.userName.get())) {
            SendCodeQt qt=new SendCodeQt();
            qt.mobile=this.userName.get();
            this.addSubscribe(model.sendCode(this.getLifecycleProvider(), qt, new RequestBuilder<>(new RxObservableListener<ApiResponse>() {
                @Override
                public void onNext(ApiResponse baseResponse) {
                    if (baseResponse.isSuccess()) {
                        uc.pSwitchEvent.setValue(true);
                    } else {
                        // Shows the server's message when there is one, and the generic
                        // request-error text when it is empty.
                        showToast(TextUtils.isEmpty(baseResponse.message) ? "请求错误" : baseResponse.message);
                        uc.pSwitchEvent.setValue(false);
                    }
                }

                @Override
                public void onError(NetWorkCodeException.ResponseThrowable e) {
                    showToast("请求错误");
                    uc.pSwitchEvent.setValue(false);
                }
            })));
        } else {
            showToast("请输入正确手机号");

        }
    }

    /**
     * 绑定手机号
     */
    public BindingCommand finish = new BindingCommand(() -> {
        // Checked before the form fields, so an unticked box hides every field error.
        if (!isCheck.get()) {
            showToast("请阅读并同意《用户协议》和《隐私协议》");
            return;
        }

        // The checks run phone, then code, then password, and the first failure shows its toast
        // and stops. For example, an 11-character phone with a 5-character code shows the
        // 6-digit-code toast and the password is never checked. Here the phone is checked only for
        // length 11, not with isMobile as in sendCode.
        if (!TextUtils.isEmpty(userName.get()) && userName.get().length() == 11) { //手机号
            if (!TextUtils.isEmpty(code.get()) && code.get().length() == 6) {
                if (!TextUtils.isEmpty(password.get()) && password.get().length() >= 6 && password.get().length() <= 20) { //密码

                    // The loading dialog is dismissed 300 ms after onError or onComplete through
                    // dismissHandler.
                    showDialog();
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("mobile", userName.get());
                    hashMap.put("pwd", password.get());
                    hashMap.put("code", code.get());

                    addSubscribe(model.wxBindPhone(getLifecycleProvider(), hashMap, new RequestBuilder<>(new RxObservableListener<ApiResponse>() {
                        @Override
                        public void onNext(ApiResponse baseResponse) {
                            if (baseResponse.isSuccess()) {
                                showToast("绑定成功");
                                // On success the dialog is still dismissed by onComplete, while
                                // getUserInfo runs as a separate request that replaces the stored
                                // login.
                                getUserInfo();
                            } else {
                                showToast(TextUtils.isEmpty(baseResponse.message) ? "绑定失败！" : baseResponse.message);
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
                } else {
                    showToast("请输入6-20位密码");
                }
            } else {
                showToast("请输入6位验证码");
            }

        } else {
            showToast("请输入11位手机号");
        }

    });
   //  获取个人信息
     public void getUserInfo() {
        // Sends an empty parameter map. The callback runs only for a successful UserInfo response.
        HashMap<String, Object> hashMap = new HashMap<>();
       this.postModel("webuser/getuserinfo.json", hashMap, UserInfo.class, (NextSuccessCallback<UserInfo>) data -> {
           // Both tables are cleared first, so after bean.save() the login-info table holds only
           // the account fetched here.
           SQLManager.deleteAll(MyClassListBean.class);
           SQLManager.deleteAll(UserLoginInfoBean.class);
           // Uses the same "token" preference key that LoginView2Model writes after login.
           PreferencesManager.getInstance().put("token", data.token);
           userInfo = data;
           // Copies the UserInfo fields one by one into a new database bean. A field added to
           // UserInfo is not stored until it is copied here.
           UserLoginInfoBean bean = new UserLoginInfoBean();
           bean.appellation = userInfo.appellation;
           bean.empiricValue = userInfo.empiricValue;
           bean.flowerCnt = userInfo.flowerCnt;
           bean.isBindingMobile = userInfo.isBindingMobile;
           bean.learnCourseCnt = userInfo.learnCourseCnt;
           bean.level = userInfo.level;
           bean.likedCnt = userInfo.likedCnt;
           bean.likedLeftCnt = userInfo.likedLeftCnt;
           bean.likedUseCnt = userInfo.likedUseCnt;
           bean.mobileMemberBeginDate = userInfo.mobileMemberBeginDate;
           bean.mobileMemberEndDate = userInfo.mobileMemberEndDate;
           bean.mobileMemberFlag = userInfo.mobileMemberFlag;
           bean.nextAppellation = userInfo.nextAppellation;
           bean.nextEmpiricValue = userInfo.nextEmpiricValue;
           bean.nickName = userInfo.nickName;
           bean.opusCnt = userInfo.opusCnt;
           bean.opusEvaluateLeftCnt = userInfo.opusEvaluateLeftCnt;
           bean.opusEvaluateUseCnt = userInfo.opusEvaluateUseCnt;
           bean.photo = userInfo.photo;
           bean.token = userInfo.token;
           bean.userId = userInfo.userId;
           bean.userKind = userInfo.userKind;
           bean.userNo = userInfo.userNo;
           bean.userRole = userInfo.userRole;
           bean.save();
           // Opens the home screen with "reg" and then finishes this screen, so going back does
           // not return to the binding form.
           ComponentCaller.Companion.skipHomeMainActivity("reg");
           finish();

        });
    }

    /**
     * 获取协议内容并打开网页，kind 为 6 或 7
     *
     */
    public void getAgreement(int kind) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("kind", kind);
        // Opens the web activity with the contents of the returned agreement.
        postLoadingModel("startup/startup/getAgreement.json", hashMap, AgreementBean.class, (NextSuccessCallback<AgreementBean>) agreementBean -> ComponentCaller.Companion.skipMineWebActivity(agreementBean.contents));

    }
}
