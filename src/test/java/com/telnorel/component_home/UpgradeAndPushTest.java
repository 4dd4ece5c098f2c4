package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telnorel.commonlibrary.utils.FileUtils;
import com.telnorel.commonlibrary.bean.MessageEvent;
import com.telnorel.component_home.service.AppUpdateService;
import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;

import stubserver.StubServer;

/**
 * J5 upgrade check and J6 push registration, from the home screen after login.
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
        if (app != null) app.close();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstallable() throws Exception {
        app = HomeStart.loggedIn(server);
        // 2: the app shows "以后再说" and, after the download, its install dialog
        server.state().setVersion(2, "1.1", 2, "1. 首页新增每日任务");
        app.close();
        app = HomeStart.settled(new AppDriver().start().waitFor(3100));
        assertTrue(app.current() instanceof HomeActivity);
        assertTrue(app.texts(), app.texts().contains("1. 首页新增每日任务"));

        app.click("tvConfirm");
        assertEquals("更新中...", String.valueOf(((android.widget.TextView) app.view("tvConfirm")).getText()));
        // the host runs the service the app starts
        Intent started = shadowOf(app.app).getNextStartedService();
        assertEquals(AppUpdateService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AppUpdateService.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 20 && !app.texts().contains("已下载安装包"); i++) app.waitFor(200);

        assertTrue(app.texts(), app.texts().contains("已下载最新版本1.1"));
        File apk = new File(FileUtils.getRootPath(), started.getStringExtra("fileName"));
        assertEquals("stand-in package of 朗朗阅读 1.1", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void theSameVersionShowsNothing() {
        app = HomeStart.loggedIn(server);
        assertNull(app.dialog());
        assertTrue(!app.texts().contains("立即更新"));
    }

    @Test
    public void thePushChannelIsSavedForTheUser() {
        app = HomeStart.loggedIn(server);
        MessageEvent event = new MessageEvent();
        event.setType("upload_channelId");
        event.setData("channel-4711");
        EventBus.getDefault().post(event);
        app.settle().waitFor(500);
        assertEquals("channel-4711", server.state().user(HomeStart.PHONE).get("pushChannelId"));
    }
}
