package com.telnorel.component_mine;

import com.billy.cc.core.component.CC;
import com.telnorel.component_home.HomeStart;
import com.telnorel.langlangreading.AppDriver;

import stubserver.StubServer;

/**
 * The mine screens as the app reaches them: the app started, the user logged in through the login
 * screen, then CC mineModule actions sent from the screen on top, as the mine tab sends them.
 */
class MineApp {
    static final String PHONE = "13800000001";
    static final String PWD = "abc123";
    /** The seed's 小华妈妈, parent of the seeded class's pupil 小华 (password PWD). */
    static final String SEEDED_PARENT = "13700000002";
    final StubServer server;
    AppDriver app;

    MineApp(StubServer server) {
        this.server = server;
    }

    /** A user with that nick name, logged in through the login screen. */
    AppDriver loggedIn(String nickName) {
        server.state().addUser(PHONE, PWD, nickName);
        return loggedInAs(PHONE);
    }

    /** The user with that phone (password PWD), logged in through the login screen. */
    AppDriver loggedInAs(String phone) {
        return app = HomeStart.loggedInAs(server, phone, PWD);
    }

    /** Sends a mineModule action from the screen on top, as the app does. */
    AppDriver open(String action) {
        CC.obtainBuilder("mineModule").setActionName(action).setContext(app.current()).build().callAsync();
        return app.settle();
    }

    void close() {
        if (app != null) app.close();
    }
}
