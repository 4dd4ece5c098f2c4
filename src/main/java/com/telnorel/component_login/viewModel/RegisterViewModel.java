/*
 * Runs the registration screen: the form fields for mobile, SMS code and password, an agreement
 * checkbox, and commands to send a code, open an agreement or register. sendCode reports its
 * result to the view through `uc.pSwitchEvent`. The finish command checks the checkbox and then
 * each field in turn. It sends the register request under a loading dialog; on success it stores
 * the token, replaces the stored user data and moves to the home screen. getAgreement fetches
 * agreement text by kind and opens it in a web page.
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
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.VerificationUtil;
import com.telnorel.component_login.data.DataRepository;
import com.telnorel.component_login.data.request.SendCodeQt;
import com.telnorel.readaloud.dblib.SQLManager;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.HashMap;
import java.util.Map;

public class RegisterViewModel extends HttpBaseViewModel<DataRepository> {

    public RegisterViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
   /**
    * Starts false, so the finish command refuses to register until the view sets it to true.
    */
   public ObservableField<Boolean> isCheck =new ObservableField<>(false);

    //查看用户协议
    public BindingCommand onUserProtocolActivity = new BindingCommand<>(() ->{
        getAgreement(6);
    });

    //查看隐私协议
    public BindingCommand onProtocolActivity = new BindingCommand<>(() ->{
        getAgreement(7);
    });


    //获取验证码
    public BindingCommand getCode = new BindingCommand<>(() ->{
        sendCode();
    });
    //完成注册
    public BindingCommand finish = new BindingCommand<>(() ->{
        // The agreement check comes before any field check, so an unchecked box hides all field
        // errors.
        if(!isCheck.get()){
            showToast("请阅读并同意《用户协议》和《隐私协议》");
            return;
        }

        // Only the length is checked here, so any 11 characters pass, while sendCode applies
        // VerificationUtil.isMobile.
        if(TextUtils.isEmpty(userName.get()) || userName.get().length() !=  11){
            showToast("请输入11位手机号");
            return;
        }

        // The code must be exactly 6 characters; its content is not checked here.
        if(TextUtils.isEmpty(code.get()) || code.get().length() !=  6){
            showToast("请输入6位验证码");
            return;
        }

        // Bounds are inclusive: 6 to 20 characters pass.
        if(TextUtils.isEmpty(password.get()) || password.get().length() < 6 | password.get().length() > 20){
            showToast("请输入6-20位密码");
            return;
        }

        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", (String) userName.get());
        params.put("pwd", (String) password.get());
        params.put("code", (String) code.get());
        addSubscribe(model.register(
                getLifecycleProvider(),
                params,
                new RequestBuilder<>(new RxObservableListener<ApiResponse<UserLoginInfoBean>>() {

            @Override
            public void onNext(ApiResponse<UserLoginInfoBean> data) {
                if(data.isSuccess()){
                    showToast("注册成功");
                    PreferencesManager.getInstance().put("token", data.getData().token);
                    // Previously stored class-list and login-info rows are deleted before the new
                    // user record is saved.
                    SQLManager.deleteAll(MyClassListBean.class);
                    SQLManager.deleteAll(UserLoginInfoBean.class);
                    data.getData().save();
                    // "reg" is passed to the home navigation, then finish() closes this screen.
                    ComponentCaller.Companion.skipHomeMainActivity("reg");
                    finish();
                }else{
                    showToast(TextUtils.isEmpty(data.message) ? "注册失败" : data.message);
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                showToast("请求错误");
                // The dialog from showDialog is closed 300 ms after the stream ends, on both the
                // error path and the completion path.
                dismissHandler.sendEmptyMessageDelayed(0, 300);
            }

            @Override
            public void onComplete() {
                dismissHandler.sendEmptyMessageDelayed(0, 300);
            }
        })));
    });

    /**
     * Hands the base class the same lifecycle provider that the requests made directly in this
     * class use.
     */
    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * pSwitchEvent is true when the code request succeeds, and false on a server failure or a
     * request error.
     */
    public class UIChangeObservable {
        //验证码发送结果观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }

    //验证码
    public void sendCode() {
        // Stricter than the finish command: the number must pass isMobile, not just be 11
        // characters long.
        if (TextUtils.isEmpty(userName.get()) || !VerificationUtil.isMobile(userName.get())) {
            showToast("请输入正确手机号");
            return;
        }

        SendCodeQt sendCodeQt = new SendCodeQt();
        sendCodeQt.mobile = userName.get();
        // The casted model's sendCode is handed a SendCodeQt carrying only the mobile number.
        addSubscribe(((DataRepository) model).sendCode(
                getLifecycleProvider(),
                sendCodeQt,
                new RequestBuilder<>(new RxObservableListener<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse data) {
                        if(data.isSuccess()){
                            uc.pSwitchEvent.setValue(true);
                        }else{
                            showToast(TextUtils.isEmpty(data.message) ? "请求错误" : data.message);
                            uc.pSwitchEvent.setValue(false);
                        }
                    }

                    @Override
                    public void onError(NetWorkCodeException.ResponseThrowable responseThrowable) {
                        showToast("请求错误");
                        uc.pSwitchEvent.setValue(false);
                    }
                })
                ));
    }

    /**
     * `type` is sent as "kind": the user-agreement command passes 6 and the privacy command passes
     * 7. The AgreementBean reply's `contents` opens in the mine web page.
     */
    public void getAgreement(int type){
        Map<String, Object> params = new HashMap<>();
        params.put("kind", type);

        postLoadingModel("startup/startup/getAgreement.json", params, AgreementBean.class,
                (NextSuccessCallback<AgreementBean>) bean -> {
                    ComponentCaller.Companion.skipMineWebActivity(bean.contents);
                });
    }

}
