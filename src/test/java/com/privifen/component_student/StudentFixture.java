package com.privifen.component_student;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baselibrary.data.prefs.PreferencesManager;
import com.privifen.component_student.ui.MyClassActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import org.litepal.LitePal;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/**
 * A class of 王老师 and a logged-in parent (13900000001) whose child may join it. The class is
 * in grade 0: StringUtil.arabicNumToChineseNum, which the class home calls on the grade, throws
 * for grades 1 to 9 while StringUtil's Chinese numerals are empty in the source.
 */
final class StudentFixture {
    static final String TEACHER = "13800000001";
    static final String PARENT = "13900000001";

    final StubServer server = StubServer.shared();
    final String code;
    AppDriver app;

    StudentFixture() {
        server.reset();
        server.state().addUser(TEACHER, "123456", "王老师");
        server.state().addUser(PARENT, "123456", "小明妈妈");
        code = server.state().addClass(TEACHER, "王老师", "2班", "北京市海淀区实验小学", 0);
        // the host's media decoder: each clip of the app (one silent 26 ms MP3 frame) plays at once
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(26, 0));
        loginAs(PARENT);
    }

    /** Stores what login keeps (the token in the preferences, the user in the database) and starts anew. */
    void loginAs(String mobile) {
        LitePal.deleteAll(UserLoginInfoBean.class);
        LitePal.deleteAll(MyClassListBean.class);
        String token = server.state().issueToken(server.state().userByMobile(mobile));
        PreferencesManager.getInstance().put("token", token);
        UserLoginInfoBean login = new UserLoginInfoBean();
        login.userId = server.state().userByMobile(mobile).get("id").getAsInt();
        login.token = token;
        login.save();
        app = new AppDriver();
    }

    /**
     * Opens the class home as the app's CC action StudentModule/go_main_activity does: an intent
     * for MyClassActivity started from the current activity. The action itself needs a current
     * activity, and the fixture starts with none.
     */
    void openClassHome() {
        app.open(new Intent(app.app, MyClassActivity.class)).settle();
    }

    /** Taps the n-th row of a list, in the shown dialog first. */
    void clickRow(String listId, int n) {
        RecyclerView rv = (RecyclerView) app.view(listId);
        View row = rv.getLayoutManager().findViewByPosition(n);
        if (row == null) throw new AssertionError("no row " + n + " in #" + listId + ": " + app.texts());
        row.performClick();
        app.settle();
    }

    /** Taps a view of the n-th row of a list. */
    void clickInRow(String listId, int n, String viewId) {
        RecyclerView rv = (RecyclerView) app.view(listId);
        View row = rv.getLayoutManager().findViewByPosition(n);
        if (row == null) throw new AssertionError("no row " + n + " in #" + listId + ": " + app.texts());
        row.findViewById(app.app.getResources().getIdentifier(viewId, "id", app.app.getPackageName())).performClick();
        app.settle();
    }

    void close() {
        app.close();
    }
}
