package com.telnorel.component_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telnorel.component_home.ui.CourseCatalogueActivity;
import com.telnorel.component_home.ui.SearhActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

/**
 * Search books: the hot words, a search by one of them, a word that finds nothing, a typed word
 * whose result opens its book and which is kept in the user's history.
 */
@RunWith(AppTestRunner.class)
public class SearchTest {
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
    public void aHotWordFindsBooksATypedOneIsKept() {
        app.click("searchClick").waitFor(800);
        assertTrue(app.current() instanceof SearhActivity);
        assertTrue(app.texts(), app.texts().contains("三字经"));

        app.tap("唐诗").waitFor(800);
        assertTrue(app.texts(), app.texts().contains("唐诗三百首"));
        // the courses the book holds: 静夜思
        assertTrue(app.texts(), app.texts().contains("共1篇"));

        // a word that finds nothing: the not-found text, and the earlier result is gone
        app.type("et", "没有这本书").click("tvRegister").waitFor(800);
        assertTrue(app.texts(), app.view("tvTips").isShown() && !app.texts().contains("唐诗三百首"));
        // a typed word that finds books is kept
        app.type("et", "唐诗").click("tvRegister").waitFor(800);
        app.tap("唐诗三百首").waitFor(500);
        assertTrue(app.current() instanceof CourseCatalogueActivity);
        assertEquals(7, app.current().getIntent().getExtras().getInt("bookId"));

        app.close();
        app = HomeStart.settled(new AppDriver().start().waitFor(3100));
        app.click("searchClick").waitFor(800);
        assertTrue("the word is in the history", app.view("llHistory").isShown());
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) app.view("rvHistory")).getAdapter().getItemCount());
    }
}
