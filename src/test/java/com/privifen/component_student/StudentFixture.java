package com.privifen.component_student;

import android.content.Context;

import com.telnorel.component_home.HomeStart;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.readaloud.dblib.db.CurrentClassBean;
import com.telnorel.readaloud.dblib.db.GetGuideRt;
import com.telnorel.readaloud.dblib.db.MyClassListBean;
import com.telnorel.readaloud.dblib.db.TeacherInfoRt;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/**
 * A class of 王老师 and a parent (13900000001) who starts the app and logs in; the child may join
 * the class. The class is in grade 0: StringUtil.arabicNumToChineseNum, which the class home calls
 * on the grade, throws for grades 1 to 9 while StringUtil's Chinese numerals are empty in the source.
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
        // the user lets the app record
        AppDriver.allowRecording();
        loginAs(PARENT);
    }

    /** The user with that phone starts the app on a phone of their own (nothing kept from another user) and logs in. */
    void loginAs(String mobile) {
        if (app != null) app.close();
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        for (Class<?> kept : new Class<?>[]{UserLoginInfoBean.class, MyClassListBean.class, GetGuideRt.class, CurrentClassBean.class, TeacherInfoRt.class}) {
            LitePal.deleteAll(kept);
        }
        app = HomeStart.loggedInAs(server, mobile, "123456");
    }

    /** The app started again on the same phone: the stored login goes straight to the home screen. */
    void restart() {
        app.close();
        app = HomeStart.settled(new AppDriver().start().waitFor(3100));
    }

    /** The class tab: the class home of the current class (the first one at first). */
    void openClassHome() {
        HomeStart.settled(app.click("llPublish"));
    }

    void close() {
        app.close();
    }
}
