/*
 * Backs the settings screen: a bound logout command tells the server to sign out, wipes the
 * locally stored login and class rows, closes every activity and asks the login component for its
 * logout screen, reopening home only if that call succeeds. The agreement and version lookups go
 * through the base class's post helpers. The agreement's contents field is passed as the url extra
 * to WebActivity, while the version result is both kept in a field and pushed to the view through
 * uc.upgradeEvent.
 */
package com.telnorel.component_mine.viewmodel;

import android.app.Application;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.example.baselibrary.binding.command.BindingCommand;
import com.example.baselibrary.bus.SingleLiveEvent;
import com.example.baselibrary.manager.AppManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.base.HttpBaseViewModel;
import com.telnorel.commonlibrary.bean.AgreementBean;
import com.telnorel.commonlibrary.bean.VersionRt;
import com.telnorel.commonlibrary.interfaces.NextSuccessCallback;
import com.telnorel.component_mine.data.DataRepository;
import com.telnorel.component_mine.ui.WebActivity;
import com.telnorel.readaloud.dblib.SQLManager;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.HashMap;
import java.util.Map;

public class SettingViewModel extends HttpBaseViewModel<DataRepository> {

    /**
     * Holds the one-shot events the bound activity observes; only upgradeEvent is set in this
     * class.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Last version result from getVersion, kept so the view can read it after the upgrade event
     * fires; null until that request succeeds.
     */
    public VersionRt versionRt;

    public SettingViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    protected LifecycleProvider getProvider() {
        return getLifecycleProvider();
    }

    /**
     * 退出登录:清除本地登录数据并打开登录组件
     */
    public BindingCommand logoutCommand = new BindingCommand(() -> {
        // The sign-out request is only started here; the local wipe below runs without waiting for
        // its reply.
        doSignout();
        SQLManager.deleteAll(UserLoginInfoBean.class);
        SQLManager.deleteAll(MyClassListBean.class);
        // All activities are finished before the login component is called, so the back stack is
        // empty when its screen appears.
        AppManager.getAppManager().finishAllActivity();
        CC.obtainBuilder("ComponentLogin")
                .setActionName("LogoutActivity")
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // Home is reopened with an empty argument only on a successful result; on
                        // failure nothing further is started.
                        if (result.isSuccess()) {
                            ComponentCaller.Companion.skipHomeMainActivity("");
                        }
                    }
                });


    });


    //退出登录 (请求接口)
    public void doSignout() {
        // The success callback is empty, so the reply value is ignored and any loading or error
        // handling is left to postLoadingModel.
        postLoadingModel("webuser/signout.json", new HashMap<>(), Boolean.class, (NextSuccessCallback<Boolean>) b -> {

        });
    }

    public void getAgreement(int kind) {
        Map<String, Object> map = new HashMap<>();
        map.put("kind", kind);
        postLoadingModel("startup/startup/getAgreement.json", map, AgreementBean.class, (NextSuccessCallback<AgreementBean>) bean -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", bean.contents);
            startActivity(WebActivity.class, bundle);
        });
    }

    public void getVersion() {
        // Uses postModel rather than postLoadingModel, unlike the other requests in this class.
        postModel("startup/startup/getAndroidnewVersion.json", new HashMap<>(), VersionRt.class, (NextSuccessCallback<VersionRt>) versionRt -> {
            this.versionRt = versionRt;
            // The field is assigned before the event fires, so an observer reading versionRt sees
            // the new value.
            uc.upgradeEvent.setValue(versionRt);
        });
    }

    public class UIChangeObservable {
        public SingleLiveEvent<String> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> requestEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<VersionRt> upgradeEvent = new SingleLiveEvent<>();
    }


}
