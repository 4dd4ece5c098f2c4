/*
 * Starts SearchSchoolActivity from cc's context when the "teacher_select_school_activity" action
 * is called, then returns true. Along the way it passes cc's "param" item as the "from" extra and
 * cc's call id as "cc_extra_call_id".
 */
package com.telnorel.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.billy.cc.core.component.CC;
import com.telnorel.teacher.ui.SearchSchoolActivity;

public class SelectSchoolProcessor implements IActionProcessor {
    @Override
    public boolean onActionCall(CC cc) {
        Log.e("veb","onActionCall???");
        // A param item that is not a String throws ClassCastException at this cast.
        String from = (String) cc.getParamItem("param");

        Bundle bundle = new Bundle();
        bundle.putString("from",from);
        bundle.putString("cc_extra_call_id",cc.getCallId());
        Intent intent = new Intent(cc.getContext(), SearchSchoolActivity.class);
        intent.putExtras(bundle);
        cc.getContext().startActivity(intent);
        return true;
    }

    @Override
    public String getActionName() {
        return "teacher_select_school_activity";
    }
}
