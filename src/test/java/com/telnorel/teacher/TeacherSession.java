package com.telnorel.teacher;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.example.baselibrary.data.prefs.PreferencesManager;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import java.util.Map;

import stubserver.StubServer;

/**
 * What the teacher tests share: a fresh backend, a logged-in user as login keeps it, a home-like
 * screen under the teacher screens (ComponentTeacher starts the class home from AppManager's
 * current activity), the CC calls the app makes, and taps on list rows.
 */
final class TeacherSession {
    final StubServer server = StubServer.shared();
    AppDriver app;

    TeacherSession() {
        server.reset();
    }

    /** Stores what login stores for the user with that phone, and opens a home-like screen. */
    TeacherSession loginAs(String mobile) {
        String token = server.state().issueToken(server.state().userByMobile(mobile));
        PreferencesManager.getInstance().put("token", token);
        UserLoginInfoBean login = new UserLoginInfoBean();
        login.userId = server.state().userByMobile(mobile).get("id").getAsInt();
        login.save();
        app = new AppDriver();
        // the teacher allows what the homework detail asks for (recording, storage)
        org.robolectric.Shadows.shadowOf(app.app).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        app.open(new Intent(app.app, HomeActivity.class));
        return this;
    }

    /** Calls an action of the teacher component as the app does. */
    TeacherSession teacherAction(String action, Object param) {
        CC.Builder b = CC.obtainBuilder("teacherModule").setActionName(action).setContext(app.current());
        if (param != null) b.addParam("param", param);
        b.build().callAsync();
        app.settle();
        return this;
    }

    /** Taps a row of a shown list (or a view with that id inside the row). */
    TeacherSession tapRow(String listId, int position, String childId) {
        RecyclerView rv = (RecyclerView) shown(listId);
        if (rv.getWidth() == 0) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        View target = childId == null ? holder.itemView : holder.itemView.findViewById(app.app.getResources().getIdentifier(childId, "id", app.app.getPackageName()));
        target.performClick();
        app.settle();
        return this;
    }

    /** The shown view with that id (in the newest dialog first), where hidden screens hold the same id. */
    View shown(String idName) {
        int id = app.app.getResources().getIdentifier(idName, "id", app.app.getPackageName());
        java.util.List<View> roots = new java.util.ArrayList<>();
        for (android.app.Dialog d : app.dialogs()) roots.add(d.getWindow().getDecorView());
        roots.add(app.current().getWindow().getDecorView());
        for (View root : roots) {
            View v = find(root, id);
            if (v != null) return v;
        }
        return app.view(idName);
    }

    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the shown text (in the newest dialog first), e.g. a button built in code. */
    TeacherSession clickText(String text) {
        java.util.List<View> roots = new java.util.ArrayList<>();
        for (android.app.Dialog d : app.dialogs()) roots.add(d.getWindow().getDecorView());
        roots.add(app.current().getWindow().getDecorView());
        for (View root : roots) {
            View v = findText(root, text);
            if (v != null) {
                v.performClick();
                app.settle();
                return this;
            }
        }
        throw new IllegalArgumentException("no text " + text + " on " + app.describe());
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the shown view with that id. */
    TeacherSession click(String idName) {
        shown(idName).performClick();
        app.settle();
        return this;
    }

    /** The row of a table whose key has that value (numbers compared as numbers). */
    Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> row : server.state().rows(table)) {
            Object v = row.get(key);
            if (v != null && (v.equals(value) || (v instanceof Number && value instanceof Number && ((Number) v).doubleValue() == ((Number) value).doubleValue()))) return row;
        }
        return null;
    }

    int classId(String code) {
        return ((Number) row("classes", "invitationCode", code).get("id")).intValue();
    }

    void close() {
        if (app != null) app.close();
    }
}
