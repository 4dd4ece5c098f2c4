/*
 * Checks the home tab of a freshly logged-in user against the books, topics and banners the reset
 * StubServer serves. Each test resets the server and logs in through HomeStart. The banner test
 * taps every banner in turn through tapBanner and returns with backHome, which waits for loading
 * dialogs to clear, so each banner is searched on a settled home screen. Target screens are
 * checked by activity class and by the intent extra that carries the id or address.
 */
package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.data.BannerRt;
import com.telnorel.component_home.ui.HomeActivity;
import com.telnorel.component_home.ui.ShowImgActivity2;
import com.telnorel.component_home.ui.SpecialListActivity;
import com.telnorel.component_home.ui.TeacherReadActivity;
import com.telnorel.component_mine.ui.WebActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import stubserver.StubServer;

/**
 * Home tab: the stand-in's banners, textbooks and topics, the sign-in gift icon; a textbook, a
 * topic's "more" and each banner type open their screens.
 */
@RunWith(AppTestRunner.class)
public class HomeTabTest {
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
    public void showsTextbooksTopicsAndTheGift() {
        String texts = app.texts();
        assertTrue(texts, texts.contains("部编版语文一年级上册"));
        assertTrue(texts, texts.contains("课本同步"));
        assertTrue(texts, texts.contains("国学经典"));
        assertTrue(texts, texts.contains("童话寓言"));
        // 古诗背诵 is a recitation topic, listed on the recitation screen, so it must not appear among
        // the home tab's topics.
        assertTrue("recitation topics are not on the home tab", !texts.contains("古诗背诵"));
        // not signed in today: the gift icon shows
        assertEquals(View.VISIBLE, app.view("ivSign").getVisibility());

        app.tap("部编版语文二年级上册");
        assertTrue(app.current() instanceof CourseCatalogueActivity);
        // The catalogue receives the book's id, 3 for the second-grade first volume in the
        // server's data, not its title.
        assertEquals(3, app.current().getIntent().getExtras().getInt("bookId"));
    }

    @Test
    public void aTopicsMoreOpensItsList() {
        app.tap("更多 >");
        assertTrue(app.current() instanceof SpecialListActivity);
        assertEquals(1, app.current().getIntent().getExtras().getInt("specialId"));
        assertTrue(app.texts(), app.texts().contains("部编版语文一年级上册"));
    }

    /** Swipes the banner to the one with that title, taps it, and returns the screen it opened. */
    private Activity tapBanner(String title) {
        Banner banner = (Banner) app.view("banner");
        BannerAdapter adapter = banner.getAdapter();
        // Searches the adapter's real data by title from page 0, so the page index found is the
        // banner's position in the served order.
        int page = 0;
        while (!title.equals(((BannerRt) adapter.getRealData(page)).title)) page++;
        banner.setCurrentItem(page, false);
        app.settle();
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child; the view holder
        // at the chosen position is the shown banner page, which is pressed as a finger would.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        app.press(pages.findViewHolderForAdapterPosition(page).itemView).waitFor(800);
        return app.current();
    }

    /**
     * Leaves the banner's screen and waits for the home screen's reloads to finish before the next
     * banner is searched.
     */
    private void backHome() {
        app.back();
        HomeStart.settled(app);
        assertTrue(app.describe(), app.current() instanceof HomeActivity);
    }

    @Test
    public void eachBannerTypeOpensItsTarget() {
        assertTrue(tapBanner("古诗朗读月") instanceof ShowImgActivity2);
        // An image banner opens ShowImgActivity2 with the detail image's full address, built from
        // the server's base URL, under "img".
        assertEquals(server.baseUrl() + "files/bannerDetail.png", app.current().getIntent().getStringExtra("img"));
        backHome();
        assertTrue(tapBanner("唐诗三百首") instanceof CourseCatalogueActivity);
        assertEquals(7, app.current().getIntent().getExtras().getInt("bookId"));
        backHome();
        assertTrue(tapBanner("国学经典专题") instanceof SpecialListActivity);
        assertTrue(app.texts(), app.texts().contains("三字经"));
        backHome();
        assertTrue(tapBanner("春季朗读大赛") instanceof WebActivity);
        // Web banners share WebActivity and differ only in the "url" extra: an activity image
        // here, the member page below.
        assertEquals(server.baseUrl() + "files/act1.png", app.current().getIntent().getStringExtra("url"));
        backHome();
        assertTrue(tapBanner("会员说明") instanceof WebActivity);
        assertEquals(server.baseUrl() + "files/member.html", app.current().getIntent().getStringExtra("url"));
        backHome();
        assertTrue(tapBanner("弟子规") instanceof CourseCatalogueActivity);
        assertEquals(10, app.current().getIntent().getExtras().getInt("bookId"));
        backHome();
        assertTrue(tapBanner("寒假诵读闯关") instanceof TeacherReadActivity);
        assertEquals(1, app.current().getIntent().getExtras().getInt("activityId"));
    }
}
