/*
 * Turns an incoming launch request into a screen in the home module, then closes itself. initData
 * reads a route type and key=value parameters, either from a "param" extra (the type comes from
 * its pagetype entry) or from the intent's data string. Types 1 and 7 fall back to the home screen
 * when opusId is not numeric. If the last stored login row has no token, the login component is
 * called first and routing happens only in its success callback; otherwise routing runs at once.
 * Each route builds a parameter map, calls skipHomeMainActivity with an action name, and then
 * finishes this activity.
 */
package com.telnorel.langlangreading.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.example.baselibrary.base.BaseActivity;
import com.telnorel.commonlibrary.ComponentCaller;
import com.telnorel.langlangreading.R;
import com.telnorel.langlangreading.databinding.ActivityJumpBinding;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;
import com.telnorel.soundReading.viewModel.JumpViewModel;

import java.util.HashMap;
import java.util.Map;

import org.litepal.LitePal;

public class JumpActivity extends BaseActivity<ActivityJumpBinding, JumpViewModel> {

    /**
     * Route code decided in initData. It is a field so the asynchronous login callback reads its
     * final value. Empty or null matches no route and opens the plain home screen.
     */
    String type = "";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jump;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        Map<String, String> paramMap = new HashMap<>();
        // The data-string path is taken when there is no intent, no extras, or an empty "param"
        // extra, so a non-empty "param" extra takes priority.
        if (intent == null || intent.getExtras() == null || TextUtils.isEmpty(intent.getExtras().getString("param"))) {
            String paramString = intent == null ? null : intent.getDataString();
            // Everything after the "com.telnorel.langlangreading:200/" marker is the route. For
            // example, "…com.telnorel.langlangreading:200/1?opusId=12&x=y" gives type "1" and
            // paramMap {opusId=12, x=y}.
            String[] routeParts = paramString == null ? new String[0] : paramString.split("com.telnorel.langlangreading:200/");
            String param = routeParts.length > 1 ? routeParts[1] : "";
            // Text before the first "?" is the type. With no "?" the whole route is the type and
            // there are no parameters.
            int i = param.indexOf("?");
            type = i < 0 ? param : param.substring(0, i);
            param = i < 0 ? "" : param.substring(i + 1, param.length());
            String[] split = param.split("&");
            for (int j = 0; j < split.length; j++) {
                // Pairs without "=" are dropped, and for "a=b=c" only key a with value b is kept.
                // A later duplicate key replaces an earlier one.
                String[] split1 = split[j].split("=");
                if (split1.length > 1)
                    paramMap.put(split1[0], split1[1]);
            }
        } else {
            String paramString = intent.getExtras().getString("param");
            // Only the query after the first "?" is read and the text before it is ignored. For
            // example, "x?pagetype=2&code=AB" gives paramMap {pagetype=2, code=AB} and type "2".
            String[] split = paramString.split("\\?");
            if (split.length == 1) {
                type = "";
            }
            String[] split1 = split.length > 1 ? split[1].split("&") : new String[0];
            for (int i = 0; i < split1.length; i++) {
                String[] split2 = split1[i].split("=");
                if (split2.length > 1)
                    paramMap.put(split2[0], split2[1]);
            }
            // A missing pagetype makes type null, which matches no route and opens the home
            // screen.
            type = paramMap.get("pagetype");
        }


        // Types 1 and 7 need a numeric opusId; without one the plain home screen is opened.
        if ((TextUtils.equals("1", type) || TextUtils.equals("7", type)) && !isInteger(paramMap.get("opusId"))) {
            type = "";
        }

        // The most recently stored login row decides whether the user counts as logged in.
        UserLoginInfoBean last = LitePal.findLast(UserLoginInfoBean.class);
        if (last == null || last.token == null) {
            // The routing below runs only when login reports success; on any other result nothing
            // is opened and this activity stays.
            CC.obtainBuilder("ComponentLogin")
                    .setActionName("JUMPLoginActivity")
                    .build()
                    .callAsync((cc, result) -> {
                        if (result.isSuccess()) {
                            if (TextUtils.equals("1", type)) {
                                Map<String, Object> paramsMap = new HashMap<>();
                                // Integer.valueOf cannot throw here, because type 1 was cleared
                                // above unless opusId parsed as an integer.
                                paramsMap.put("opusId", Integer.valueOf(paramMap.get("opusId")));
                                ComponentCaller.Companion.skipHomeMainActivity("go_to_opus_detail", paramsMap);
                            } else if (TextUtils.equals("2", type)) {
                                Map<String, Object> paramsMap = new HashMap<>();
                                // String.valueOf turns a missing code into the text "null" rather
                                // than null.
                                paramsMap.put("code", String.valueOf(paramMap.get("code")));
                                ComponentCaller.Companion.skipHomeMainActivity("go_to_teacher_join", paramsMap);
                            } else if (TextUtils.equals("3", type)) {
                                Map<String, Object> paramsMap = new HashMap<>();
                                paramsMap.put("code", String.valueOf(paramMap.get("code")));
                                ComponentCaller.Companion.skipHomeMainActivity("go_to_student_join", paramsMap);
                            } else if (TextUtils.equals("4", type)) {
                                Map<String, Object> paramsMap = new HashMap<>();
                                paramsMap.put("classesId", String.valueOf(paramMap.get("classesId")));
                                ComponentCaller.Companion.skipHomeMainActivity("go_to_task_list", paramsMap);
                            } else if (TextUtils.equals("5", type)) {
                                Map<String, Object> paramsMap = new HashMap<>();
                                // These four values are passed as raw strings and are null when
                                // absent from the request.
                                paramsMap.put("studentId", paramMap.get("studentId"));
                                paramsMap.put("teacher", paramMap.get("teacher"));
                                paramsMap.put("studentName", paramMap.get("studentName"));
                                paramsMap.put("photo", paramMap.get("photo"));
                                ComponentCaller.Companion.skipHomeMainActivity("go_to_bind_child", paramsMap);
                            } else if (TextUtils.equals("6", type)) {
                                ComponentCaller.Companion.skipHomeMainActivity("");
                            } else if (TextUtils.equals("7", type)) {
                                Map<String, Object> paramsMap = new HashMap<>();
                                paramsMap.put("opusId", Integer.valueOf(paramMap.get("opusId")));
                                ComponentCaller.Companion.skipHomeMainActivity("go_to_voice_card_info", paramsMap);
                            } else {
                                ComponentCaller.Companion.skipHomeMainActivity("");
                            }
                            // Finishing comes after the target screen is requested, so in both
                            // paths this activity ends only once routing has been handed off.
                            finish();
                        }
                    });
        } else {
            // Same routing table as the login callback, run immediately because a token is already
            // stored.
            if (TextUtils.equals("1", type)) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("opusId", Integer.valueOf(paramMap.get("opusId")));
                ComponentCaller.Companion.skipHomeMainActivity("go_to_opus_detail", paramsMap);
            } else if (TextUtils.equals("2", type)) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("code", String.valueOf(paramMap.get("code")));
                ComponentCaller.Companion.skipHomeMainActivity("go_to_teacher_join", paramsMap);
            } else if (TextUtils.equals("3", type)) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("code", String.valueOf(paramMap.get("code")));
                ComponentCaller.Companion.skipHomeMainActivity("go_to_student_join", paramsMap);
            } else if (TextUtils.equals("4", type)) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("classesId", String.valueOf(paramMap.get("classesId")));
                ComponentCaller.Companion.skipHomeMainActivity("go_to_task_list", paramsMap);
            } else if (TextUtils.equals("5", type)) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("studentId", paramMap.get("studentId"));
                paramsMap.put("teacher", paramMap.get("teacher"));
                paramsMap.put("studentName", paramMap.get("studentName"));
                paramsMap.put("photo", paramMap.get("photo"));
                ComponentCaller.Companion.skipHomeMainActivity("go_to_bind_child", paramsMap);
            } else if (TextUtils.equals("6", type)) {
                ComponentCaller.Companion.skipHomeMainActivity("");
            } else if (TextUtils.equals("7", type)) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("opusId", Integer.valueOf(paramMap.get("opusId")));
                ComponentCaller.Companion.skipHomeMainActivity("go_to_voice_card_info", paramsMap);
            } else {
                ComponentCaller.Companion.skipHomeMainActivity("");
            }
            finish();
        }
    }

    /**
     * Tells whether value parses as a base-10 int. null, "", "12a" and values beyond int range all
     * give false, because Integer.valueOf throws NumberFormatException for them.
     */
    private static boolean isInteger(String value) {
        try {
            Integer.valueOf(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initViewObservable() {

    }
}
