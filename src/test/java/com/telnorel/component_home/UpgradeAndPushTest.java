/*
 * Checks what the app does after login depending on the version the server offers, and that login
 * registers a push channel on the server. The download test logs in once, raises the server's
 * version and restarts the driver, so the version check runs on the next start. It then follows
 * the download to the install intent the app hands out and to the file written under FileUtils'
 * root path.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

import stubserver.StubServer;

/**
 * Upgrade check, download and install, and push registration, from the home screen after login.
 */
@RunWith(AppTestRunner.class)
public class UpgradeAndPushTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
    }

    @After
    public void tearDown() {
        // app stays null when a test fails before its login returns.
        if (app != null) app.close();
    }

    @Test
    public void aNewerVersionIsDownloadedAndItsInstallStarted() throws Exception {
        app = HomeStart.loggedIn(server);
        // 2: the app shows "以后再说" and, after the download, its install dialog
        server.state().setVersion(2, "1.1", 2, "1. 首页新增每日任务");
        app.close();
        app = HomeStart.settled(new AppDriver().start().waitFor(3100));
        assertTrue(app.current() instanceof HomeActivity);
        assertTrue(app.texts(), app.texts().contains("1. 首页新增每日任务"));

        app.click("tvConfirm");
        // Polls up to 20 times at 200 ms, 4 s of app time, for the download to finish.
        for (int i = 0; i < 20 && !app.texts().contains("已下载安装包"); i++) app.waitFor(200);
        assertTrue(app.texts(), app.texts().contains("已下载最新版本1.1"));
        app.tap("确定");

        // The last intent handed out is the install request: a view of the package file through
        // the app's file provider, with the package MIME type.
        Intent install = app.handedOut.get(app.handedOut.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.telnorel.langlangreading.fileProvider/root/21.1llr.apk", String.valueOf(install.getData()));
        File apk = new File(FileUtils.getRootPath(), "21.1llr.apk");
        assertEquals("stand-in package of 朗朗阅读 1.1", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void theSameVersionShowsNothing() {
        app = HomeStart.loggedIn(server);
        assertNull(app.dialog());
        // With version 1 served, as loggedInAs sets it, neither a dialog nor the update button
        // appears.
        assertTrue(!app.texts().contains("立即更新"));
    }

    @Test
    public void thePushChannelIsSavedForTheUser() {
        app = HomeStart.loggedIn(server);
        Object channel = server.state().user(HomeStart.PHONE).get("pushChannelId");
        assertNotNull("the bound channel reached baidupush/channel/save.json", channel);
    }
}
