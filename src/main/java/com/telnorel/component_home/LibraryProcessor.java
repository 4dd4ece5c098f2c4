/*
 * Handles the "library_activity" action of a CC call. It copies the call's param (stored as type)
 * and its call id into extras, then starts LibraryActivity from the call's context, returning
 * true.
 */
package com.telnorel.component_home;

import android.content.Intent;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.telnorel.component_home.ui.LibraryActivity;

public class LibraryProcessor implements IActionProcessor {
    @Override
    public boolean onActionCall(CC cc) {
        String type = (String) cc.getParamItem("param");
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("cc_extra_call_id", cc.getCallId());
        Intent intent = new Intent(cc.getContext(), LibraryActivity.class);
        intent.putExtras(bundle);
        cc.getContext().startActivity(intent);
        return true;
    }

    @Override
    public String getActionName() {
        return "library_activity";
    }
}
