/*
 * Launch screen that gates the app on privacy-policy consent and then picks the first screen.
 * onResume shows a PolicyDialog until consent is stored in preferences. Once consent is given, now
 * or earlier, all other activities are finished and skipLaunch runs. skipLaunch asks the view
 * model for guide pages and three seconds later opens WelcomeActivity with them; otherwise it
 * opens the home screen when a stored login has a token, or else the login component. onPause
 * drops the pending delayed check, and the next onResume schedules it again.
 */
package com.telnorel.langlangreading.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.example.baselibrary.base.BaseActivity;
import com.example.baselibrary.data.prefs.PreferencesManager;
import com.example.baselibrary.manager.AppManager;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.commonlibrary.widget.dialog.PolicyDialog;
import com.telnorel.langlangreading.R;
import com.telnorel.langlangreading.ViewModelProviderFactory;
import com.telnorel.langlangreading.databinding.ActivityLaunchBinding;
import com.telnorel.langlangreading.viewModel.LaunchViewModel;
import com.telnorel.readaloud.dblib.SQLManager;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LaunchNActivity extends BaseActivity<ActivityLaunchBinding, LaunchViewModel> {

    /**
     * Carries the delayed routing posted by skipLaunch.
     */
    public Handler handler = new Handler();
    /**
     * Created once and reused across resumes, so a dialog already on screen is not shown a second
     * time.
     */
    public PolicyDialog policyDialog;

    @Override
    public void initViewObservable() {
        // Value "1" is matched, but no action is taken for it here.
        viewModel.uc.requestEvent.observe(this, s -> {
            switch (s) {
                case "1":

                    break;
            }
        });

    }

    @Override
    public ViewModelProvider.Factory initFactory() {
        return ViewModelProviderFactory.getInstance(getApplication());
    }

    private void skipLaunch() {
        viewModel.GetGuide();
        // The guide list is read only after the 3000 ms delay, so it must be filled by then for
        // WelcomeActivity to be chosen. An empty or null list falls through to the login check.
        handler.postDelayed(() -> {
            if (viewModel.getGuideRts != null && viewModel.getGuideRts.size() > 0) {
                Bundle bundle = new Bundle();
                // The whole list travels as one Serializable extra under "data".
                bundle.putSerializable("data", (Serializable) viewModel.getGuideRts);
                startActivity(WelcomeActivity.class, bundle);
                finish();
            } else {
                String[] paramValue = {""};
                // Only the first returned login row is checked; an empty list or an empty token
                // leads to login.
                List<UserLoginInfoBean> list = SQLManager.findAll(UserLoginInfoBean.class, paramValue);
                if (list.size() > 0 && !TextUtils.isEmpty(list.get(0).token)) {
                    ComponentCaller.Companion.skipHomeMainActivity("");
                    finish();
                } else {
                    liftTheLogin();
                }
                //直接登录
            }
        }, 3000);
    }

    private void liftTheLogin() {
        CC.obtainBuilder("ComponentLogin")
                .setActionName("LoginActivity")
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // Home is opened and this screen closed only on a successful login result,
                        // which is delivered on the main thread.
                        if (result.isSuccess()) {
                            ComponentCaller.Companion.skipHomeMainActivity("");
                            finish();
                        }
                    }
                });
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_launch;
    }

    public Boolean hasAgree() {
        // False until the user confirms the dialog, so a first launch always shows the policy.
        return PreferencesManager.getInstance().getBoolean("hasAgreePrivacyAgreement", false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!hasAgree()) {
            if(policyDialog == null) {
                policyDialog = new PolicyDialog(this);
            }
            if (!policyDialog.isShowing()) {
                //条款未同意
                policyDialog.setOnclickListener(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String msg) {
                        if (TextUtils.equals(msg, "cancel")) {
                            finish();
                        } else if (TextUtils.equals(msg, "confirm")) {
                            PreferencesManager.getInstance().put("hasAgreePrivacyAgreement", true);
                            policyDialog.dismiss();
                            // Leaves this activity as the only one alive before routing starts.
                            AppManager.getAppManager().finishAllActivityExcept(LaunchNActivity.class);
                            skipLaunch();
                        } else if (TextUtils.equals(msg, "user")) {
                            viewModel.getAgreement(6);

                        } else if (TextUtils.equals(msg, "private")) {
                            viewModel.getAgreement(7);
                        }
                        return null;
                    }
                });
                policyDialog.show();
            }
        } else {
            AppManager.getAppManager().finishAllActivityExcept(LaunchNActivity.class);
            skipLaunch();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null removes every queued runnable, so leaving within three seconds cancels
        // routing until the next onResume.
        handler.removeCallbacksAndMessages(null);
    }
}
