package com.telnorel.component_login;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCUtil;
import com.telnorel.component_login.ui.LoginActivity;

/**
 * Opens LoginActivity for "LoginActivity"; the screen sends the CCResult itself (key "flag"), so
 * the call stays open (true).
 */
public class LoginProcessor implements IActionProcessor {
    @Override
    public boolean onActionCall(CC cc) {
        CCUtil.navigateTo(cc, LoginActivity.class);
        return true;
    }

    @Override
    public String getActionName() {
        return "LoginActivity";
    }
}
