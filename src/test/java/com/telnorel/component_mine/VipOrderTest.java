/*
 * Exercises the VIP screen and the order screens: buying creates an unpaid order, and its pay
 * request completes nothing on the server. Each test resets the shared stub server, logs in as 小明
 * and opens the VIP screen. The helper onShownTab draws the window before looking, because the
 * order pager only reaches its chosen page while drawing. The number helper reads numeric fields
 * from the server's maps whatever boxed type they hold.
 */
package com.telnorel.component_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;

import com.telnorel.component_mine.ui.MyOrderActivity;
import com.telnorel.component_mine.ui.OrderDetailActivity;
import com.telnorel.component_mine.ui.VipInfoActivity;
import com.telnorel.component_mine.ui.WebActivity;
import com.telnorel.langlangreading.AppDriver;
import com.telnorel.langlangreading.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * VIP info and purchase, orders: an order is created unpaid, the pay request goes to the
 * WeChat SDK and completes nothing; the order stays in the unpaid tab and membership stays off.
 */
@RunWith(AppTestRunner.class)
public class VipOrderTest {
    private final StubServer server = StubServer.shared();
    private final MineApp mine = new MineApp(server);
    private AppDriver app;

    @Before
    public void setUp() {
        // The server is shared across tests, so this reset keeps each test's order list empty at
        // start.
        server.reset();
        app = mine.loggedIn("小明");
        mine.open("mine_vip_activity");
        assertTrue(app.current() instanceof VipInfoActivity);
    }

    @After
    public void tearDown() {
        mine.close();
    }

    /**
     * Whether the text is on the page of the tab that is shown (the other page lies beside it),
     * once the screen is drawn: the pager scrolls to the chosen page as it draws.
     */
    private boolean onShownTab(String text) {
        View decor = app.current().getWindow().getDecorView();
        // Drawing lets the pager finish its scroll to the chosen page; without it the wrong page
        // could still be on screen.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        ArrayList<View> found = new ArrayList<>();
        // This search finds matching views on both pages, since the page beside the shown one is
        // still attached.
        decor.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Only a view inside the visible area reports a visible rectangle, which tells the
            // shown tab from its neighbour.
            if (v.getGlobalVisibleRect(new Rect())) return true;
        }
        return false;
    }

    private static int number(Map<String, Object> row, String key) {
        // Fields may come back as Integer or Double, so values go through Number; intValue
        // truncates any fraction.
        return ((Number) row.get(key)).intValue();
    }

    @Test
    public void buyingCreatesAnUnpaidOrderAndMembershipStaysOff() {
        String shown = app.texts();
        assertTrue(shown, shown.contains("畅读会员月卡") && shown.contains("畅读会员年卡"));
        // The VIP screen's embedded page loads agreement 8 as an address, while the agreement
        // screen below loads agreement 11 as HTML data.
        assertEquals(server.state().agreement(8), shadowOf((WebView) app.view("webview")).getLastLoadedUrl());

        app.tap("开通即同意《会员服务协议》");
        assertTrue(app.current() instanceof WebActivity);
        assertEquals(server.state().agreement(11), shadowOf((WebView) app.view("webview")).getLastLoadDataWithBaseURL().data);
        app.back();

        // Clicking tvLogin starts the purchase; the checks after it read the server, not the
        // screen.
        app.click("tvLogin");
        List<Map<String, Object>> orders = server.state().orders(MineApp.PHONE);
        assertEquals(1, orders.size());
        assertEquals("畅读会员月卡", orders.get(0).get("orderName"));
        // payResult 0 means the order was created but not paid; the prepayId shows pay parameters
        // were still issued.
        assertEquals(0, number(orders.get(0), "payResult"));
        assertNotNull("the pay parameters were handed out", orders.get(0).get("prepayId"));
        // Membership stays off, because the pay request never completed.
        assertEquals(0, number(server.state().user(MineApp.PHONE), "mobileMemberFlag"));
    }

    @Test
    public void theUnpaidOrderIsListedAndStaysUnpaid() {
        app.click("tvLogin");
        // Leaves the VIP screen after ordering so the order screen opens on a known stack.
        app.back();
        mine.open("mine_order_activity");
        assertTrue(app.current() instanceof MyOrderActivity);
        // The tab shown first must not have the unpaid order on screen.
        assertFalse("not under 已支付", onShownTab("畅读会员月卡"));
        app.tap("待支付");
        assertTrue("under 待支付", onShownTab("畅读会员月卡"));
        app.tap("畅读会员月卡");
        assertTrue(app.current() instanceof OrderDetailActivity);
        String shown = app.texts();
        // The detail must show the unpaid state and the price with two decimals.
        assertTrue(shown, shown.contains("未支付") && shown.contains("19.90"));

        app.click("tvPay");
        // Paying leaves the app on the detail screen, and the server's order and membership flag
        // remain unchanged.
        assertTrue(app.current() instanceof OrderDetailActivity);
        assertEquals(0, number(server.state().orders(MineApp.PHONE).get(0), "payResult"));
        assertEquals(0, number(server.state().user(MineApp.PHONE), "mobileMemberFlag"));
    }
}
