/*
 * Redeems a VIP exchange code. The save command sends input to the exchange endpoint. Only a
 * successful response whose data reads "true" counts as redeemed; that shows a toast and opens the
 * home screen with "goMineActivity". Any other result shows the server's message or a default one.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.http.NetWorkCodeException;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.ApiResponse;
import com.telnorel.commonlibrary.interfaces.BaseNextCallback;
import com.telnorel.component_mine.data.DataRepository;

import java.util.HashMap;
import java.util.Map;

public class CDKEYViewModel extends HttpBaseViewModel<DataRepository> {
    public CDKEYViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * Text of the code as entered, sent without trimming or checks, so an empty string is
     * submitted too.
     */
    public String input = "";
    public BindingCommand save = new BindingCommand(() -> {
        doVipCDKEY();
    });

    public void doVipCDKEY() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("code", input);

        // This raw BaseNextCallback gets the whole ApiResponse, so both onNext and onError have to
        // close the loading dialog themselves.
        postLoadingModel("userc/user-c/exchange.json", params, String.class, new BaseNextCallback<ApiResponse<String>>() {
            @Override
            public void onNext(ApiResponse<String> t) {
                dismissDialog();
                // A success flag alone is not enough. The data must also read as the text "true",
                // so a "false" payload shows the failure toast.
                if (t.isSuccess() && TextUtils.equals(t.getData().toString(), "true")) {
                    showToast("提交成功");
                   ComponentCaller.Companion.skipHomeMainActivity("goMineActivity");
                } else {
                    // Falls back to a fixed text when the server gives no message.
                    showToast(TextUtils.isEmpty(t.message) ? "提交失败" : t.message);
                }
            }

            @Override
            public void onError(NetWorkCodeException.ResponseThrowable e) {
                dismissDialog();
                showToast("提交失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
