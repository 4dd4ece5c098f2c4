/*
 * Handles the "CourseCatalogue_activity" action of a CC call. It copies the call's bookId, its
 * param (stored as type) and its call id into extras, then starts CourseCatalogueActivity from the
 * call's context.
 */
package com.telnorel.component_home;

import android.content.Intent;
import android.os.Bundle;

import com.billy.cc.core.component.CC;
import com.telnorel.component_home.ui.CourseCatalogueActivity;

public class CourseCatalogueProcessor implements IActionProcessor {
    @Override
    public boolean onActionCall(CC cc) {
        int bookId = (int) cc.getParamItem("bookId");
        String type = (String) cc.getParamItem("param");
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("cc_extra_call_id", cc.getCallId());
        bundle.putInt("bookId",bookId);
        Intent intent = new Intent(cc.getContext(), CourseCatalogueActivity.class);
        intent.putExtras(bundle);
        cc.getContext().startActivity(intent);
        // Returns true on every call; any exception from the steps above propagates instead.
        return true;
    }

    @Override
    public String getActionName() {
        return "CourseCatalogue_activity";
    }
}
