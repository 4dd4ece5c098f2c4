// Stand-in for com.billy.cc.core.component.CCUtil of the CC component library (not served here):
// starts an activity for a CC call and hands the call id to it through the intent.
package com.billy.cc.core.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CCUtil {

    /** The same extra key the component processors put the call id under themselves. */
    public static final String EXTRA_KEY_CALL_ID = "cc_extra_call_id";

    public static void navigateTo(CC cc, Class<? extends Activity> activityClass) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_KEY_CALL_ID, cc.getCallId());
        context.startActivity(intent);
    }

    /** The id of the CC call that started this activity, or null when it was not started by one. */
    public static String getNavigateCallId(Activity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getStringExtra(EXTRA_KEY_CALL_ID);
    }
}
