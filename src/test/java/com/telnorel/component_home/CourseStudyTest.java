package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnorel.commonlibrary.bean.PYWord;
import com.telnorel.commonlibrary.bean.PyWordLineBean;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * Study one course: the tabs its content gives, the listen tab's pinyin lines and playing, the
 * practice tab's lines played one by one; a listen-only course opens the album player.
 */
@RunWith(AppTestRunner.class)
public class CourseStudyTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void theTabsComeFromTheCourseAndTheListenTabPlays() {
        // animations run as long as a track plays: frames come as app time passes, as on a phone, and move no clock on
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        server.reset();
        app = CourseStart.loggedIn(server, false);
        CourseStart.openCourse(app, "部编版语文一年级上册", "秋天");
        // listen, words, explanation, practice (its text is timed), read aloud; no evaluation
        for (String tab : new String[]{"rlTing", "rlShi", "rlXue", "rlLian", "rlDu"}) {
            assertEquals(tab, View.VISIBLE, app.view(tab).getVisibility());
        }
        assertTrue(app.texts(), !app.texts().contains("测"));
        // the listen tab: the text's lines with their pinyin
        RecyclerView lines = (RecyclerView) app.view("lrcView");
        PyWordLineBean first = (PyWordLineBean) ((BaseQuickAdapter<?, ?>) lines.getAdapter()).getData().get(0);
        StringBuilder text = new StringBuilder();
        for (PYWord w : first.list) text.append(w.text);
        assertEquals("天气凉了，树叶黄了。", text.toString());
        assertEquals("tiān", first.list.get(0).pinyin);
        assertEquals(4000, ((PyWordLineBean) ((BaseQuickAdapter<?, ?>) lines.getAdapter()).getData().get(1)).time);
        AppDriver.onScreen(lines.getChildAt(0));
        AppDriver.onScreen(app.view("ivPlay"));
        app.click("ivPlay").waitFor(3000);
        assertTrue(app.texts(), app.texts().contains("#tvStartTime 00:03") && app.texts().contains("#tvEndTime 00:12"));

        // the practice tab: its tip is tapped away, then a tapped line plays and is marked
        app.click("rlLian");
        app.click("rlFTips");
        RecyclerView practice = (RecyclerView) app.view("lrcView");
        AppDriver.onScreen(practice.getChildAt(1));
        app.tap("一片片叶子从树上落下来。");
        View marker = practice.getChildAt(1).findViewById(R.id.iv);
        assertEquals(View.VISIBLE, AppDriver.onScreen(marker).getVisibility());
        AppDriver.onScreen(app.view("tvNext"));

        // a course with a text only to read: listen and read aloud
        app.back();
        CourseStart.tapCourse(app, "小小的船");
        assertEquals(View.VISIBLE, app.view("rlDu").getVisibility());
        assertEquals(View.GONE, app.view("rlShi").getVisibility());
        assertEquals(View.GONE, app.view("rlLian").getVisibility());

        // a course of audio only: the album player, no tabs
        app.back();
        CourseStart.tapCourse(app, "秋天的歌");
        assertEquals(View.GONE, app.view("tabs").getVisibility());
        assertTrue(app.texts(), app.texts().contains("#tv_title 秋天的歌") && app.texts().contains("#tvEndTime 00:12"));
        app.click("ivPlay").waitFor(3000);
        assertTrue("the album player plays\n" + app.texts(), app.texts().contains("#tv_title 秋天的歌") && app.texts().contains("#tvStartTime 00:03"));
    }
}
