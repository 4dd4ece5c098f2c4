/*
 * Drives the reset-password form. The phone number, SMS code and new password are two-way bound
 * fields; getCode sends an SMS code to the number, and finish validates all three before posting
 * them to the reset endpoint. The SMS reply reaches the view as true or false through
 * uc.pSwitchEvent, and a successful reset shows a toast and closes the screen. Validation stops at
 * the first failing field and shows one toast for it.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.commonlibrary.utils.VerificationUtil;
import com.telnorel.component_mine.data.DataRepository;

import java.util.HashMap;
import java.util.Map;

public class UpdatePwdViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * Phone number typed by the user; used both for sending the code and as the mobile field of
     * the reset request.
     */
    public ObservableField<String> userName = new ObservableField<>("");

    //验证码
    public ObservableField<String> code = new ObservableField<>("");

    //密码内容
    public ObservableField<String> password = new ObservableField<>("");

    public UIChangeObservable uc = new UIChangeObservable();

    public UpdatePwdViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Bound to the send-code button; delegates to sendCode.
     */
    public BindingCommand getCode = new BindingCommand(() -> {
        sendCode();
    });

    public BindingCommand finish = new BindingCommand(() -> {
        // Length is checked exactly: a 10-character entry fails, while any 11 characters pass
        // here, since no format check runs in this command.
        if (TextUtils.isEmpty(userName.get()) || userName.get().length() != 11) {
            showToast("请输入11位手机号");
            return;
        }
        if (TextUtils.isEmpty(code.get()) || code.get().length() != 6) {
            showToast("请输入6位验证码");
            return;
        }
        // Password must be 6 to 20 characters and pass hasNumberAndChar; for example "abc12" fails
        // on length before that check is reached.
        if (TextUtils.isEmpty(password.get()) || password.get().length() < 6 || password.get().length() > 20 || !VerificationUtil.hasNumberAndChar(password.get()) ) {
            showToast("请输入6-20位数字+字母组成的密码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", userName.get());
        map.put("pwd", password.get());
        map.put("code", code.get());
        // On success the screen shows a toast and closes; the Boolean value of the reply is not
        // inspected.
        postLoadingModel("webuser/resetpwd.json", map, Boolean.class, (NextSuccessCallback<Boolean>) b -> {
            showToast("修改成功");
            finish();
        });
    });

    public void sendCode() {
        // Unlike finish, this path checks the number with isMobile rather than a plain length
        // test, so a number failing that check never reaches the server.
        if (!TextUtils.isEmpty(userName.get()) && VerificationUtil.isMobile(userName.get())) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", userName.get());
            postLoadingModel("webuser/sendsms.json", map, Boolean.class, (NextSuccessCallback<Boolean>) b -> {
                // b is unboxed here, so the reply must carry a non-null Boolean.
                if (b) {
                    // True lets the view react to a sent code; false is sent after the toast so
                    // the view can react to the failure too.
                    uc.pSwitchEvent.setValue(true);
                }else {
                    showToast("请求错误");
                    uc.pSwitchEvent.setValue(false);
                }
            });

        } else {
            showToast("请输入正确手机号");
        }
    }

    public void getAgreement() {
        Map<String, Object> map = new HashMap<>();
        map.put("kind", 6);
        postLoadingModel("startup/startup/getAgreement.json", map, Boolean.class,(NextSuccessCallback<Boolean>) b -> {

        });
    }


    /**
     * Single event the view observes for the result of sendCode.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }



}
