/*
 * Walks the settings screen through its actions: password change by SMS code, agreement pages,
 * feedback, version check and logout. Each test resets the shared stub server, logs in as 小明 and
 * opens settings. It acts through AppDriver, then checks the landing screen, the toast, and the
 * state the stub server or the local LitePal store now holds.
 */
package com.telnorel.component_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.telnorel.component_login.ui.LoginActivity;
import com.telnorel.component_mine.ui.FeedbackActivity;
import com.telnorel.component_mine.ui.SettingActivity;
import com.telnorel.component_mine.ui.UpdatePwdActivity;
import com.telnorel.component_mine.ui.WebActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;
import com.telnorel.readaloud.dblib.db.UserLoginInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;

import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

/**
 * Settings - change password, agreements and about us, feedback, version, logout.
 */
@RunWith(AppTestRunner.class)
public class SettingTest {
    private final StubServer server = StubServer.shared();
    private final MineApp mine = new MineApp(server);
    private AppDriver app;

    @Before
    public void setUp() {
        // The server is shared across tests, so this reset must precede the login.
        server.reset();
        app = mine.loggedIn("小明");
        mine.open("setting_activity");
        assertTrue(app.current() instanceof SettingActivity);
    }

    @After
    public void tearDown() {
        mine.close();
    }

    @Test
    public void changesThePasswordWithAnSmsCode() {
        app.tap("修改密码");
        assertTrue(app.current() instanceof UpdatePwdActivity);
        app.type("etPhone", MineApp.PHONE).click("btnCode");
        // The SMS code is read from the server state, so btnCode must have been clicked first for
        // a code to exist.
        app.type("etCode", server.state().smsCode(MineApp.PHONE)).type("etPwd", "new456").click("tvFinish");
        assertEquals("修改成功", app.toast());
        assertTrue(app.current() instanceof SettingActivity);
        assertEquals("new456", server.state().user(MineApp.PHONE).get("pwd"));
    }

    @Test
    public void agreementsAndAboutUsShowTheServedText() {
        // Each pair holds a row title and the agreement key whose served text that page must load.
        String[][] rows = {{"用户协议", "6"}, {"隐私协议", "7"}, {"关于我们", "9"}};
        for (String[] row : rows) {
            app.tap(row[0]);
            assertTrue(app.current() instanceof WebActivity);
            WebView page = (WebView) app.view("webview");
            // The page is expected to receive the text as HTML data with a base URL, not as an
            // address to load.
            assertEquals(server.state().agreement(Integer.parseInt(row[1])), shadowOf(page).getLastLoadDataWithBaseURL().data);
            app.back();
            // Each round must end back on settings, because the next title is tapped there.
            assertTrue(app.current() instanceof SettingActivity);
        }
    }

    @Test
    public void feedbackIsSentCutTo200Characters() {
        app.tap("用户反馈");
        assertTrue(app.current() instanceof FeedbackActivity);
        // The phrase is 13 characters, so 25 copies give 325, cut to 250: longer than the 200 the
        // server should receive.
        String text = String.join("", Collections.nCopies(25, "朗读很有意思，希望多些课文")).substring(0, 250);
        app.type("etFeedback", text).click("tvFinish");
        assertEquals("提交成功", app.toast());
        assertTrue(app.current() instanceof SettingActivity);
        // Exactly one feedback entry, holding the first 200 characters.
        assertEquals(Arrays.asList(text.substring(0, 200)), server.state().feedback(MineApp.PHONE));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        app.tap("用户反馈");
        // Spaces alone count as blank, so the send button must stay disabled.
        app.type("etFeedback", "   ");
        assertFalse("blank feedback can't be sent", app.view("tvFinish").isEnabled());
        assertTrue(app.current() instanceof FeedbackActivity);
        assertTrue(server.state().feedback(MineApp.PHONE).isEmpty());
    }

    @Test
    public void versionCheckSaysTheAppIsCurrent() {
        // The server offers a version the app takes as not newer, so only a toast follows.
        server.state().setVersion(1, "1.0", 1, "朗朗阅读 1.0");
        app.tap("当前版本");
        assertEquals("当前已是最新版本", app.toast());
    }

    @Test
    public void aNewerVersionIsOffered() {
        server.state().setVersion(2, "1.1", 1, "新增朗读打卡");
        app.tap("当前版本");
        // texts() includes shown dialogs, so release notes shown in a dialog are found.
        assertTrue(app.texts(), app.texts().contains("新增朗读打卡"));
    }

    @Test
    public void logoutClearsTheStoredLoginAndShowsTheLoginScreen() {
        // A stored login must exist first, or the emptiness check after logout would prove
        // nothing.
        assertNotNull(LitePal.findLast(UserLoginInfoBean.class));
        app.tap("退出登录");
        assertTrue(app.describe(), app.current() instanceof LoginActivity);
        assertTrue(LitePal.findAll(UserLoginInfoBean.class).isEmpty());
    }
}
