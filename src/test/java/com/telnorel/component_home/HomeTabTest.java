package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.ui.SpecialListActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * J13 home tab: the stand-in's banners, textbooks and topics, the sign-in gift icon; a textbook and
 * a topic's "more" open their screens.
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
        assertTrue("recitation topics are not on the home tab", !texts.contains("古诗背诵"));
        // not signed in today: the gift icon shows
        assertEquals(View.VISIBLE, app.view("ivSign").getVisibility());

        HomeStart.clickText(app, "部编版语文二年级上册");
        assertTrue(app.current() instanceof CourseCatalogueActivity);
        assertEquals(3, app.current().getIntent().getExtras().getInt("bookId"));
    }

    @Test
    public void aTopicsMoreOpensItsList() {
        HomeStart.clickText(app, "更多 >");
        assertTrue(app.current() instanceof SpecialListActivity);
        assertEquals(1, app.current().getIntent().getExtras().getInt("specialId"));
        assertTrue(app.texts(), app.texts().contains("部编版语文一年级上册"));
    }
}
