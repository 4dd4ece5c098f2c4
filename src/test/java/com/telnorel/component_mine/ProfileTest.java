/*
 * Exercises the profile screen end to end under the app test runner: each test resets the shared
 * stub server, logs in as 小明 with the profile screen open, then taps, types and picks as a person
 * would through AppDriver. Every test checks three things: the screen the app lands on, the toast
 * it shows, and the user record the stub server now holds. A profile screen that is closed and
 * reopened must show what the server kept.
 */
package com.telnorel.component_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnorel.component_mine.ui.EditNameActivity;
import com.telnorel.component_mine.ui.MineInfoActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

/**
 * The profile - the avatar through the picture picker, nickname through the name screen, sex
 * through its dialog; a name the rules refuse is not sent.
 */
@RunWith(AppTestRunner.class)
public class ProfileTest {
    /**
     * One server instance serves every test, so the reset in setUp is what keeps one test's edits
     * out of the next.
     */
    private final StubServer server = StubServer.shared();
    private final MineApp mine = new MineApp(server);
    private AppDriver app;

    @Before
    public void setUp() {
        // Reset must come before loggedIn, or the login would build its user on the previous
        // test's records.
        server.reset();
        app = mine.loggedIn("小明");
        mine.open("mine_info_activity");
        assertTrue(app.current() instanceof MineInfoActivity);
        // Passing texts() as the message prints the whole screen when the precondition fails.
        assertTrue(app.texts(), app.texts().contains("小明"));
    }

    @After
    public void tearDown() {
        mine.close();
    }

    @Test
    public void editsNicknameAndSex() {
        app.tap("昵称");
        assertTrue(app.current() instanceof EditNameActivity);
        app.type("etInput", "小红").click("tvConfirm");
        assertTrue(app.current() instanceof MineInfoActivity);
        assertEquals("修改成功", app.toast());
        // Reads the server's record, so this passes only if the edit was actually sent, not merely
        // shown.
        assertEquals("小红", server.state().user(MineApp.PHONE).get("nickName"));

        app.tap("性别");
        app.click("llWomen");
        // assertEquals(Object, Object) compares boxed values, so the stored sex must be a Double
        // equal to 3.0; an Integer 3 would fail.
        assertEquals(3.0, server.state().user(MineApp.PHONE).get("sex"));

        app.back();
        // Reopening rebuilds the screen, so the texts checked next come from a fresh load rather
        // than the views just edited.
        mine.open("mine_info_activity");
        String shown = app.texts();
        assertTrue(shown, shown.contains("小红") && shown.contains("女"));
    }

    /** The value shown in the profile row with that title. */
    private String rowValue(String title) {
        // Only rows the RecyclerView has currently attached are scanned, so a row scrolled out of
        // view is not found and ends in the exception below.
        for (int i = 0; i < ((RecyclerView) app.view("rv")).getChildCount(); i++) {
            View row = ((RecyclerView) app.view("rv")).getChildAt(i);
            TextView t = row.findViewById(com.telnorel.component_mine.R.id.tvTitle);
            if (t != null && title.contentEquals(t.getText())) {
                return ((TextView) row.findViewById(com.telnorel.component_mine.R.id.tvTips)).getText().toString();
            }
        }
        throw new IllegalArgumentException("no row " + title);
    }

    @Test
    public void birthdayAndAreaArePickedAndKept() {
        app.tap("出生日期");
        // Confirms whatever date the picker starts on; the expected text is derived from what the
        // server stored.
        app.tap("确定");
        int birthDay = ((Number) server.state().user(MineApp.PHONE).get("birthDay")).intValue();
        // The server keeps the birthday as a yyyymmdd integer, e.g. 20150307 gives 2015, 201503 %
        // 100 = 03 and 07, so "2015-03-07".
        String date = String.format("%04d-%02d-%02d", birthDay / 10000, birthDay / 100 % 100, birthDay % 100);
        assertEquals(date, rowValue("出生日期"));

        app.tap("地区");
        app.tap("确定");
        String area = rowValue("地区");
        assertTrue(area, area.length() > 2);
        // The area row only needs more than two characters, but the stored city must be a
        // six-digit code.
        assertTrue(((String) server.state().user(MineApp.PHONE).get("city")).matches("\\d{6}"));

        app.back();
        mine.open("mine_info_activity");
        assertEquals(date, rowValue("出生日期"));
        assertEquals(area, rowValue("地区"));
    }

    @Test
    public void aNameTheRulesRefuseIsNotSent() {
        app.tap("昵称");
        app.type("etInput", "");
        assertFalse("an empty name cannot be confirmed", app.view("tvConfirm").isEnabled());
        // Twelve characters, longer than the ten the refusal toast allows.
        app.type("etInput", "小明小明小明小明小明小明").click("tvConfirm");
        assertEquals("请输入10个以内汉字+字母+数字的组合！", app.toast());
        assertTrue(app.current() instanceof EditNameActivity);
        // The nickname on the server is still the login name, so nothing was sent.
        assertEquals("小明", server.state().user(MineApp.PHONE).get("nickName"));
    }

    @Test
    public void theAvatarIsPickedAndUploaded() throws Exception {
        app.tap("头像");
        Activity picker = app.current();
        // Compared by class name, so the picker library's activity class need not be imported.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getClass().getName());

        // the user picks a photo: the picker hands back its cropped, compressed copy
        File photo = new File(app.app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setMimeType("image/png");
        picked.setCompressed(true);
        // The compressed path is the same file, so the bytes uploaded must be exactly the bytes
        // written here.
        picked.setCompressPath(photo.getPath());
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        picker.finish();
        // settle lets AppDriver pop the finished picker and hand its result to the profile screen,
        // which then uploads.
        app.settle();

        assertTrue(app.describe(), app.current() instanceof MineInfoActivity);
        assertEquals("修改成功", app.toast());
        String url = (String) server.state().user(MineApp.PHONE).get("photo");
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
        // Stripping the base URL and "files/" prefix leaves the key the server filed the upload
        // under, e.g. baseUrl + "files/a.png" gives "a.png".
        byte[] stored = server.state().file(url.substring((server.baseUrl() + "files/").length()));
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), stored));
        // The avatar change must leave the other profile fields as they were.
        assertEquals("小明", server.state().user(MineApp.PHONE).get("nickName"));
    }
}
