package com.telnorel.teacher;

import android.app.Activity;

/**
 * Stands in, under the teacher screens, for the app's home screen (component_home's HomeActivity,
 * brought into the build by another issue): the activity the class tab calls ComponentTeacher
 * from, and the one the teacher screens keep when they close the others
 * (AppManager.finishAllActivityExcept("HomeActivity")).
 */
public class HomeActivity extends Activity {
}
