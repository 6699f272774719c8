/*
 * Drives each home-tab service through its screens, logged in as user 2 or logged out: car wash,
 * parking, quick rescue, composite, car life and routes. It covers lists, maps, details, calls,
 * follows, comments and routes, and ends with a status-0 reply and a network failure. The helpers
 * build on each other. open idles the main looper, clicks and starts what opened; rows and openRow
 * reach the ListView inside a pull-to-refresh layout; pullUp asks for a next page; waitFor polls a
 * window's flattened texts. Network failure comes from rewriting the http.proxyPort property,
 * which is restored in finally blocks.
 */
package com.valvaria.carbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.valvaria.carbaby.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Run from the home tab against the backend stand-in: car wash, parking, quick rescue,
 * composite, car life, drive route and navigation; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * List.toString renders the texts as "[a, b, c]", so assertions match substrings such as
     * "[title, a".
     */
    private static String shows(Activity screen) {
        return AppRun.texts(screen.getWindow().getDecorView()).toString();
    }

    private static void waitFor(Activity screen, String text) {
        // A text spanning two adjacent views must include the ", " separator between them.
        AppRun.idleUntil(() -> shows(screen).contains(text));
    }

    /** The home tab of user 2 (no washes, no follows), with what the start itself opened left aside. */
    private static MainActivity home() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000002", "abc123");
        // Drains every intent the start recorded, so later reads see only this test's starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the unpaid-order screen
        }
        return main;
    }

    private static MainActivity homeLoggedOut() throws Exception {
        // Setting isFirst to false in UserInfo before launch sends the launcher down its
        // not-first-run path. The screen it opens is returned with nobody logged in.
        AppRun.backend();
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0).edit()
                .putBoolean("isFirst", false).commit();
        return AppRun.next(AppRun.launch());
    }

    /** Clicks a view and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, int view) {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // a person taps once the last tap is done
        from.findViewById(view).performClick();
        return AppRun.next(from);
    }

    private static ListView rows(Activity list) {
        // The pull-to-refresh view lv_list wraps a real ListView carrying the platform id
        // android.R.id.list.
        return list.findViewById(R.id.lv_list).findViewById(android.R.id.list);
    }

    /** Taps a row of a pull-to-refresh list and starts the screen it opens. */
    private static <T extends Activity> T openRow(Activity list, int row) {
        ListView rows = rows(list);
        // getChildAt counts visible rows only, so row is right only while the list sits at its
        // top.
        rows.performItemClick(rows.getChildAt(row), row, rows.getItemIdAtPosition(row));
        return AppRun.next(list);
    }

    /** Scrolls the list to its end and pulls the layout around it up, as a finger would. */
    static void pullUp(View layout, ListView rows) {
        // Selecting the last item scrolls to it. The wait holds until the last row's bottom is on
        // screen, or the list is empty, so the drag starts from the end.
        rows.setSelection(rows.getCount() - 1);
        AppRun.idleUntil(() -> rows.getCount() == 0 || rows.getLastVisiblePosition() == rows.getCount() - 1
                && rows.getChildAt(rows.getChildCount() - 1).getBottom() <= rows.getHeight());
        long t = SystemClock.uptimeMillis();
        // The finger presses at y 600, moves 40 pixels, jumps to 100 and lifts: 500 pixels upward
        // in all at x 100, each event 20 ms after the last.
        float[] ys = {600, 560, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }

    /** Taps the map's first marker (the nearest seller) and a button of the window it opens. */
    private static void tapFirstMarker(Activity map, int button) {
        MapView mapView = map.findViewById(R.id.bmapView);
        // Markers appear as child views of the map once the sellers load, so child 0 is the first
        // marker.
        AppRun.idleUntil(() -> mapView.getChildCount() > 0);
        mapView.getChildAt(0).performClick();
        // The button is looked up inside the map view, where the marker's window shows.
        mapView.findViewById(button).performClick();
    }

    /** Picks an item of the call dialog and returns the number dialled. */
    private static String dialled(Activity from, int item) {
        // Dialog items are tagged with their index, and findViewWithTag matches the boxed Integer.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(item).performClick();
        Intent call = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The scheme-specific part of a tel: URI is the bare number.
        return call.getData().getSchemeSpecificPart();
    }

    /** Opens the parking list from the home tab and the detail of one of its rows. */
    private static Activity parkDetail(MainActivity main, int row, String shown) {
        Activity list = open(main, R.id.iv_park);
        waitFor(list, "国贸商城停车场");
        Activity detail = openRow(list, row);
        waitFor(detail, shown);
        return detail;
    }

    /** The view of the window shown last (a popup). */
    private static View topWindow() {
        java.util.List<View> views = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        // The last window view added is the popup shown most recently.
        return views.get(views.size() - 1);
    }

    @Test
    public void carWash() throws Exception {
        MainActivity main = home();
        Activity list = open(main, R.id.iv_wash_car);
        waitFor(list, "速洁洗车(亦庄店)");
        // The first page already holds all three sellers, so the pull up finds no more and the
        // count stays 3.
        pullUp(list.findViewById(R.id.lv_list), rows(list));
        AppRun.toast("没有更多信息");
        assertEquals(3, rows(list).getCount());
        Activity map = open(list, R.id.iv_title_right);
        waitFor(map, "为您在附近共找到了3家");
        // Away from the map and back, somewhere else: the location goes on.
        org.robolectric.android.controller.ActivityController<?> away = org.robolectric.Robolectric
                .buildActivity(com.valvaria.carbaby.activity.BaiduMapCarWashAty.class).setup().pause().stop();
        // The new location is set while the second map screen is stopped, so only a location that
        // keeps running after restart can deliver it.
        System.setProperty("baidu.location", "39.95,116.45,北京市,北京市朝阳区");
        away.restart().resume();
        com.baidu.mapapi.map.BaiduMap moved = ((com.baidu.mapapi.map.MapView) away.get().findViewById(R.id.bmapView)).getMap();
        // Waits until the restarted map shows the new latitude.
        AppRun.idleUntil(() -> moved.getLocationData() != null && moved.getLocationData().latitude == 39.95);
        tapFirstMarker(map, R.id.img_detail);
        Activity detail = AppRun.next(map);
        waitFor(detail, "北京市朝阳区建国路88号");
        detail.findViewById(R.id.iv_title_favorite).performClick();
        AppRun.toast("关注成功");
        detail.findViewById(R.id.layout_carwash_tel).performClick();
        // The seller's phone and the hotline both go through the call dialog. Item 0 is dialled
        // each time.
        assertEquals("010-65001234", dialled(detail, 0));
        detail.findViewById(R.id.iv_remarks_tel).performClick();
        assertEquals("400-000-0000", dialled(detail, 0));
        Activity photos = open(detail, R.id.iv_detailcarwash_logo);
        // The photo grid fills asynchronously with two images.
        AppRun.idleUntil(() -> ((android.widget.GridView) photos.findViewById(R.id.gridview)).getCount() == 2);
        Activity prices = open(detail, R.id.layout_service_intro);
        waitFor(prices, "打蜡, 120");
        Activity comments = open(detail, R.id.layout_carwash_comment);
        waitFor(comments, "我要评价");
        waitFor(comments, "服务热情，擦得仔细。");
        Activity comment = open(comments, R.id.tv_comment);
        waitFor(comment, "北京市朝阳区建国路88号");
        comment.findViewById(R.id.btn_comment).performClick();
        // A comment sent with no rating is refused.
        AppRun.toast("请为商家评分");
        Activity cards = open(detail, R.id.layout_carwash_card);
        waitFor(cards, "次卡(本店)");
        Activity route = open(detail, R.id.layout_carwash_address);
        // The route screen gets the seller's latitude as a double extra. The 1e-9 delta only
        // absorbs rounding.
        assertEquals(39.9087, route.getIntent().getDoubleExtra("lat", 0), 1e-9);
    }

    @Test
    public void parkingLoggedOut() throws Exception {
        MainActivity main = homeLoggedOut();
        Activity list = open(main, R.id.iv_park);
        // The list text begins with the title 停车, then the first lot's name, address and distance,
        // then the second lot.
        waitFor(list, "[停车, 西单大悦城停车场, 北京市西城区西单北大街131号, 2.6km, 国贸商城停车场");
        pullUp(list.findViewById(R.id.lv_list), rows(list));
        AppRun.toast("没有更多信息");
        Activity detail = openRow(list, 1);
        waitFor(detail, "[车场详情, 国贸商城停车场, 4.7km, 地址, 北京市朝阳区建国门外大街1号]");
        detail.findViewById(R.id.iv_title_favorite).performClick();
        // Logged out, the favourite button opens LoginActivity instead of following.
        assertEquals(com.valvaria.carbaby.activity.LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        Activity route = open(detail, R.id.layout_address);
        assertEquals(116.4589, route.getIntent().getDoubleExtra("lon", 0), 1e-9);
        Activity map = open(list, R.id.iv_title_right);
        tapFirstMarker(map, R.id.img_detail);
        waitFor(AppRun.next(map), "西单大悦城停车场");
    }

    @Test
    public void quickRescueFromTheCompositeFilter() throws Exception {
        MainActivity main = home();
        Activity composite = open(main, R.id.iv_composite);
        composite.findViewById(R.id.tv_title_right).performClick();
        ListView filter = topWindow().findViewById(R.id.list_base);
        // Row 3 of the filter popup opens quick rescue as a screen of its own. Rows 0-2 change the
        // composite list in place, as compositeFilterTypes shows.
        filter.performItemClick(filter.getChildAt(3), 3, 3);
        Activity list = AppRun.next(composite);
        waitFor(list, "南三环快修中心, 北京市丰台区南三环西路16号, 综合维修, 08:00-18:00, 7.4km, 京通道路救援");
        pullUp(list.findViewById(R.id.lv_list), rows(list));
        AppRun.toast("没有更多信息");
        // This list's rows are clicked as views, not through performItemClick.
        rows(list).getChildAt(1).performClick();
        Activity detail = AppRun.next(list);
        waitFor(detail, "京通道路救援, 4s店, 24小时拖车、搭电、换胎");
        detail.findViewById(R.id.iv_title_favorite).performClick();
        AppRun.toast("关注成功");
        detail.findViewById(R.id.layout_tel).performClick();
        assertEquals("010-85801234", dialled(detail, 0));
        detail.findViewById(R.id.iv_remarks_tel).performClick();
        assertEquals("400-000-0000", dialled(detail, 0));
        Activity route = open(detail, R.id.layout_address);
        assertEquals(39.9163, route.getIntent().getDoubleExtra("lat", 0), 1e-9);
        Activity map = open(list, R.id.iv_title_right);
        tapFirstMarker(map, R.id.img_phone);
        // The marker window's phone button dials with a plain started intent whose data is a tel:
        // URI.
        assertEquals("tel:010-63701234", shadowOf(map).getNextStartedActivity().getDataString());
    }

    /** The filter's rows 0-2 are the tabs "0" beauty, "1" repair, "2" upgrade; each lists its own sellers. */
    @Test
    public void compositeFilterTypes() throws Exception {
        MainActivity main = homeLoggedOut();
        Activity composite = open(main, R.id.iv_composite);
        String[] titles = {"美容装饰", "维修保养", "功能升级"};
        String[][] sellers = {{"亮车坊", "速洁洗车"}, {"亮车坊", "车之道"}, {"车之道", "速洁洗车"}};
        for (int tab = 0; tab < 3; tab++) {
            // Tab 0 shows on opening, so only later tabs need the filter.
            if (tab > 0) {
                composite.findViewById(R.id.tv_title_right).performClick();
                ListView filter = topWindow().findViewById(R.id.list_base);
                filter.performItemClick(filter.getChildAt(tab), tab, tab);
            }
            String title = titles[tab];
            String[] names = sellers[tab];
            // The list reloads asynchronously, so count and window text are polled together. The
            // window text starts with the tab's title.
            AppRun.idleUntil(() -> rows(composite).getCount() == 2 && shows(composite).startsWith("[" + title)
                    && shows(composite).contains(names[0]) && shows(composite).contains(names[1]));
        }
        pullUp(composite.findViewById(R.id.lv_list), rows(composite));
        // With both sellers already shown, the pull up settles back (translation 0, no 正在载入 text)
        // without adding rows.
        AppRun.idleUntil(() -> composite.findViewById(R.id.lv_list).findViewById(android.R.id.list).getTranslationY() == 0
                && !shows(composite).contains("正在载入"));
        assertEquals(2, rows(composite).getCount());
        Activity detail = openRow(composite, 1);
        waitFor(detail, "速洁洗车(亦庄店)");
    }

    @Test
    public void carLife() throws Exception {
        MainActivity main = home();
        Activity life = open(main, R.id.iv_car_life);
        waitFor(life, "[车·生活, 美食, 娱乐, 购物, 自驾, 王府井百货, 0.6km, 前门烤鸭店");
        ListView sellers = life.findViewById(R.id.lv_list);
        // One indicator dot means the one ad has arrived.
        AppRun.idleUntil(() -> adDots(life).getChildCount() == 1);
        // Car life's pull layout is layout_refresh_view, not lv_list.
        pullUp(life.findViewById(R.id.layout_refresh_view), sellers);
        AppRun.toast("没有更多信息");
        // One header row plus four sellers.
        assertEquals(1 + 4, sellers.getCount());
        sellers.setSelection(0);
        AppRun.idleUntil(() -> sellers.getFirstVisiblePosition() == 0);
        // Position 1 is the first seller, after the header.
        sellers.performItemClick(sellers.getChildAt(1), 1, 1);
        waitFor(AppRun.next(life), "商家简介：老字号百货商场。");
        Activity category = open(life, R.id.tv_food);
        waitFor(category, "[美食, 前门烤鸭店, 2.0km]");
        Activity detail = openRow(category, 0);
        waitFor(detail, "优惠活动, 烤鸭双人套餐");
        android.widget.TextView followers = detail.findViewById(R.id.tv_follow_count);
        // The count is parsed from its label, so the +1 after following holds whatever the
        // starting number.
        int count = Integer.parseInt(followers.getText().toString().replace("位客户关注", ""));
        detail.findViewById(R.id.btn_follow).performClick();
        AppRun.toast("关注成功");
        assertEquals((count + 1) + "位客户关注", followers.getText().toString());
        waitFor(open(detail, R.id.layout_special_food), "[前门烤鸭店, 特色产品, 烤鸭、芥末鸭掌]");
        detail.findViewById(R.id.layout_tel).performClick();
        // Item 1 of this call dialog is the seller's number.
        assertEquals("010-67015678", dialled(detail, 1));
        Activity route = open(detail, R.id.layout_address);
        assertEquals(116.3977, route.getIntent().getDoubleExtra("lon", 0), 1e-9);
    }

    /** The route from here to the seller, then "导航" opens the guidance screen for it; back leaves it. */
    @Test
    public void driveRouteAndNavigation() throws Exception {
        Activity detail = parkDetail(homeLoggedOut(), 0, "西单大悦城停车场");
        Activity route = open(detail, R.id.layout_address);
        assertEquals("[驾车路线, 导航]", shows(route));
        Activity guidance = open(route, R.id.tv_title_right);
        // The guidance screen shows the destination's latitude and longitude.
        assertEquals("[39.9107, 116.3737]", shows(guidance));
        guidance.onBackPressed();
        // Back finishes the guidance screen.
        assertTrue(guidance.isFinishing());
    }

    /** A reply with status "0" shows the server's erroString: following a seller already followed. */
    @Test
    public void aReplyWithStatusZeroShowsItsError() throws Exception {
        Activity detail = parkDetail(home(), 1, "北京市朝阳区建国门外大街1号");
        detail.findViewById(R.id.iv_title_favorite).performClick();
        AppRun.toast("关注成功");
        // The second follow of the same seller comes back with an error text, shown as a toast.
        detail.findViewById(R.id.iv_title_favorite).performClick();
        AppRun.toast("您已关注该商家");
    }

    private static android.view.ViewGroup adDots(Activity life) {
        return (android.view.ViewGroup) ((android.view.ViewGroup) life.findViewById(R.id.indicator_default_circle)).getChildAt(1);
    }

    /** With the network down a list ends its refresh and shows the error; the car life carousel shows the ads it cached. */
    @Test
    public void aNetworkFailure() throws Exception {
        MainActivity main = homeLoggedOut();
        Activity life = open(main, R.id.iv_car_life);
        AppRun.idleUntil(() -> adDots(life).getChildCount() == 1);
        // Binding port 0 takes a free port, and closing it leaves nothing listening, so
        // connections through that proxy are refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        try {
            Activity list = open(main, R.id.iv_wash_car);
            // The toast carries the exception's text, so a refused connection shows
            // ConnectException.
            AppRun.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ConnectException"));
            // The loading text is gone, so the refresh ended despite the failure.
            assertFalse(shows(list).contains("正在载入"));
            Activity offline = open(main, R.id.iv_car_life);
            // A new car life screen still shows its one ad dot while offline, from the cache.
            AppRun.idleUntil(() -> adDots(offline).getChildCount() == 1);
            System.setProperty("http.proxyPort", port); // back online, a pull up loads the first page once
            pullUp(list.findViewById(R.id.lv_list), rows(list));
            waitFor(list, "速洁洗车(亦庄店)");
            // The list had no page before, so the first page's three sellers load exactly once.
            assertEquals(3, rows(list).getCount());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }
}
