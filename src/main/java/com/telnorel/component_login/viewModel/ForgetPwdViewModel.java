/*
 * View model for the password-reset screen. sendCode checks the phone with isMobile, asks the
 * repository to text a code and reports success or failure through uc.pSwitchEvent. The finish
 * command checks phone, code and password in order, then submits mobile, pwd and code through
 * findPwd. It closes the screen only when the server reports success.
 */
package com.telnorel.component_login.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.base.BaseViewModel;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.http.NetWorkCodeException;
import com.example.baselibrary.http.RequestBuilder;
import com.example.baselibrary.http.rx.RxObservableListener;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.utils.VerificationUtil;
import com.telnorel.component_login.data.DataRepository;
import com.telnorel.component_login.data.request.SendCodeQt;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdViewModel extends BaseViewModel<DataRepository> {
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");

    public BindingCommand getCode = new BindingCommand(() -> {
        sendCode();
    });
    public ForgetPwdViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }


    public class UIChangeObservable {
        /**
         * Set to true when the code request succeeds, and to false when the server refuses it or
         * the request fails. The view gets each value once.
         */
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * 发送验证码
     */
    public void sendCode() {
        // An empty phone or one rejected by isMobile gives only a toast. No request is sent and
        // pSwitchEvent is left unchanged.
        if (TextUtils.isEmpty(this.userName.get())||!VerificationUtil.isMobile(this.userName.get()))  {
            this.showToast("请输入11位手机号");
        }else{
            SendCodeQt qt=new SendCodeQt();
            qt.mobile=this.userName.get();
            this.addSubscribe(model.sendCode(this.getLifecycleProvider(), qt, new RequestBuilder<>(new RxObservableListener<ApiResponse>() {
                @Override
                public void onNext(ApiResponse baseResponse) {
                    if (baseResponse.isSuccess()) {
                        uc.pSwitchEvent.setValue(true);
                    } else {
                        // Falls back to the generic error text when the server sends no message.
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

        }

    }
    public BindingCommand finish = new BindingCommand(() -> {
        // Unlike BindPhoneViewModel's finish, the phone is checked with isMobile here. The first
        // failed check shows its toast and stops; for example, a valid phone with a 6-character
        // code and a 5-character password shows the 6-20 password toast.
        if (!TextUtils.isEmpty(userName.get()) &&VerificationUtil.isMobile(userName.get())) {
            if (!TextUtils.isEmpty(code.get()) && code.get().length() == 6) {
                if (!TextUtils.isEmpty(password.get()) && password.get().length() >= 6 && password.get().length() <= 20) { //密码

                    // The dialog is dismissed 300 ms after onError or onComplete through
                    // dismissHandler.
                    showDialog();
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("mobile", userName.get());
                    hashMap.put("pwd", password.get());
                    hashMap.put("code", code.get());

                    addSubscribe(model.findPwd(getLifecycleProvider(), hashMap, new RequestBuilder<>(new RxObservableListener<ApiResponse>() {
                        @Override
                        public void onNext(ApiResponse baseResponse) {
                            if (baseResponse.isSuccess()) {
                                showToast("修改成功");
                                // Closes the screen only on success. On a server refusal the form
                                // stays open so the user can correct it.
                                finish();
                            } else {
                                // Uses the server's message when there is one, and the default
                                // failure text otherwise.
                                showToast(TextUtils.isEmpty(baseResponse.message) ? "修改失败！" : baseResponse.message);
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
}
