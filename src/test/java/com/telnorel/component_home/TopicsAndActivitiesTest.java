/*
 * Opens the library, the recitation topics and the hot activities from the home tab's entries, and
 * checks the lists each screen builds from the server data. Each test starts from a reset server
 * and a fresh login. Screens are told apart by activity class, and lists by the texts they show
 * and the ids they pass on.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.telnorel.component_home.ui.AllSpecialListActivity;
import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.ui.HotActActivity;
import com.telnorel.component_home.ui.LibraryActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * Library, recitation topics and hot activities, opened from the home tab.
 */
@RunWith(AppTestRunner.class)
public class TopicsAndActivitiesTest {
    private final StubServer server = StubServer.shared();
    private AppDriver app;

    @Before
    public void setUp() {
        server.reset();
        app = HomeStart.loggedIn(server);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void hotActivitiesListAllWithTheirState() {
        app.click("activityClick").waitFor(800);
        assertTrue(app.current() instanceof HotActActivity);
        String texts = app.texts();
        assertTrue(texts, texts.contains("春季朗读大赛"));
        assertTrue(texts, texts.contains("进行中"));
        // a pull on the list refreshes it: the list is the refresh layout's content
        assertSame(app.view("refreshLayout"), app.view("recyclerView").getParent());
    }

    @Test
    public void theLibraryListsBooksOfTheChosenCategory() {
        app.click("libraryClick").waitFor(800);
        assertTrue(app.current() instanceof LibraryActivity);
        assertTrue(app.texts(), app.texts().contains("部编版语文一年级上册"));
        app.tap("国学经典").waitFor(800);
        String texts = app.texts();
        // The 国学经典 category holds four books in the server's data; 唐诗三百首 is among them and the
        // first-grade textbook is not.
        assertTrue(texts, texts.contains("共4册"));
        assertTrue(texts, texts.contains("唐诗三百首"));
        assertTrue(texts, !texts.contains("部编版语文一年级上册"));

        // the grade picker: a grade narrows the category's books
        AppDriver.onScreen(app.view("tvGrade"));
        app.click("tvGrade");
        app.tap("一年级").waitFor(800);
        texts = app.texts();
        // Choosing 一年级 keeps 三字经, drops 唐诗三百首, and puts the chosen grade on the picker's label.
        assertTrue(texts, texts.contains("#tvGrade 一年级") && texts.contains("三字经") && !texts.contains("唐诗三百首"));
    }

    @Test
    public void recitationTopicsShowTheirBooksPerTab() {
        app.click("recitationClick").waitFor(800);
        assertTrue(app.describe(), app.current() instanceof AllSpecialListActivity);
        String texts = app.texts();
        assertTrue(texts, texts.contains("古诗背诵") && texts.contains("国学背诵"));
        assertTrue(texts, texts.contains("小学必背古诗75首") && texts.contains("唐诗三百首"));
        // 童话寓言 is a home tab topic, so its absence shows this list holds recitation topics only.
        assertTrue("home tab topics are not recitation topics", !texts.contains("童话寓言"));

        app.tap("国学背诵").waitFor(800);
        // Tapping the second tab's title moves the pager to index 1; 弟子规 is then tapped on that
        // page and opens its catalogue with book id 10.
        assertEquals(1, ((ViewPager) app.view("viewpager")).getCurrentItem());
        app.tap("弟子规");
        assertTrue(app.describe(), app.current() instanceof CourseCatalogueActivity);
        assertEquals(10, app.current().getIntent().getExtras().getInt("bookId"));
    }
}
