package com.valvaria.carbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.valvaria.carbaby.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13-18: car wash, parking, quick rescue, composite, car life, drive route and navigation. */
@RunWith(RobolectricTestRunner.class)
public class Jobs11Test {

    private static String shows(Activity screen) {
        return AppRun.texts(screen.getWindow().getDecorView()).toString();
    }

    /** Waits until the screen shows the text. */
    private static void waitFor(Activity screen, String text) {
        try { AppRun.idleUntil(() -> shows(screen).contains(text)); } catch (AssertionError e) { System.out.println("DBG " + shows(screen) + ShadowToast.getTextOfLatestToast()); }
        AppRun.idleUntil(() -> shows(screen).contains(text));
    }

    /** Pulls the list up at its end, as a finger would. */
    private static void pullUp(View list) {
        ListView rows = list.findViewById(android.R.id.list);
        rows.setSelection(rows.getCount() - 1);
        AppRun.idleUntil(() -> rows.getLastVisiblePosition() == rows.getCount() - 1
                && rows.getChildAt(rows.getChildCount() - 1).getBottom() <= rows.getHeight());
        long t = SystemClock.uptimeMillis();
        float[] ys = {600, 560, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0));
        }
    }

    /** Taps the map's first marker and the detail button of the window it opens. */
    private static void openFirstMarker(Activity map, int detailButton) {
        MapView mapView = map.findViewById(R.id.bmapView);
        AppRun.idleUntil(() -> mapView.getChildCount() > 0);
        mapView.getChildAt(0).performClick();
        mapView.findViewById(detailButton).performClick();
    }

    /** Picks the item of the latest list dialog. */
    private static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().getDecorView().findViewWithTag(index).performClick();
    }

    /** Clicks a view and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, int view) {
        from.findViewById(view).performClick();
        return AppRun.next(from);
    }

    /** Picks the only number of the call dialog and returns the number dialled. */
    private static String dialled(Activity from) {
        pick(0);
        Intent call = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().getSchemeSpecificPart();
    }

    @Test
    public void carWash() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000002", "abc123");
        Activity list = open(main, R.id.iv_wash_car);
        waitFor(list, "速洁洗车(亦庄店)");
        pullUp(list.findViewById(R.id.lv_list));
        AppRun.idleUntil(() -> "没有更多信息".equals(ShadowToast.getTextOfLatestToast()));
        Activity map = open(list, R.id.iv_title_right);
        openFirstMarker(map, R.id.img_detail);
        Activity detail = AppRun.next(map);
        waitFor(detail, "北京市朝阳区建国路88号");
        detail.findViewById(R.id.iv_title_favorite).performClick();
        AppRun.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.layout_carwash_tel).performClick();
        assertEquals("010-65001234", dialled(detail));
        detail.findViewById(R.id.iv_remarks_tel).performClick();
        assertEquals("400-000-0000", dialled(detail));
        Activity photos = open(detail, R.id.iv_detailcarwash_logo);
        AppRun.idleUntil(() -> ((android.widget.GridView) photos.findViewById(R.id.gridview)).getCount() == 2);
        Activity prices = open(detail, R.id.layout_service_intro);
        waitFor(prices, "打蜡");
        System.out.println(shows(prices));
        Activity comments = open(detail, R.id.layout_carwash_comment);
        waitFor(comments, "服务热情，擦得仔细。");
        System.out.println(shows(comments));
        Activity comment = open(comments, R.id.tv_comment);
        comment.findViewById(R.id.btn_comment).performClick();
        AppRun.idleUntil(() -> "请为商家评分".equals(ShadowToast.getTextOfLatestToast()));
        Activity cards = open(detail, R.id.layout_carwash_card);
        waitFor(cards, "(本店)");
        System.out.println(shows(cards));
        Activity route = open(detail, R.id.layout_carwash_address);
        System.out.println(shows(route));
        Activity guidance = open(route, R.id.tv_title_right);
        System.out.println(shows(guidance));
    }

    /** Starts the app logged out, past the welcome pages, at the home tab. */
    private static MainActivity homeLoggedOut() throws Exception {
        AppRun.backend();
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0).edit()
                .putBoolean("isFirst", false).commit();
        return AppRun.next(AppRun.launch());
    }

    /** Taps a row of a pull-to-refresh list and starts the screen it opens. */
    private static <T extends Activity> T openRow(Activity from, int row) {
        ListView rows = from.findViewById(R.id.lv_list).findViewById(android.R.id.list);
        rows.performItemClick(rows.getChildAt(row), row, rows.getItemIdAtPosition(row));
        return AppRun.next(from);
    }

    /** The view of the window shown last (a popup). */
    private static View topWindow() {
        java.util.List<View> views = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    @Test
    public void parking() throws Exception {
        MainActivity main = homeLoggedOut();
        Activity list = open(main, R.id.iv_park);
        waitFor(list, "西单大悦城停车场");
        System.out.println(shows(list));
        pullUp(list.findViewById(R.id.lv_list));
        AppRun.idleUntil(() -> "没有更多信息".equals(ShadowToast.getTextOfLatestToast()));
        Activity detail = openRow(list, 1);
        waitFor(detail, "北京市朝阳区建国门外大街1号");
        System.out.println(shows(detail));
        detail.findViewById(R.id.iv_title_favorite).performClick();
        assertEquals(com.valvaria.carbaby.activity.LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        Activity map = open(list, R.id.iv_title_right);
        openFirstMarker(map, R.id.img_detail);
        Activity fromMap = AppRun.next(map);
        waitFor(fromMap, "车场详情");
        System.out.println(shows(fromMap));
        Activity route = open(fromMap, R.id.layout_address);
        System.out.println(shows(route));
    }

    @Test
    public void quickRescueFromTheCompositeFilter() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000002", "abc123");
        Activity composite = open(main, R.id.iv_composite);
        waitFor(composite, "速洁洗车(亦庄店)");
        System.out.println(shows(composite));
        composite.findViewById(R.id.tv_title_right).performClick();
        System.out.println(shows(composite));
        ListView filter = topWindow().findViewById(R.id.list_base);
        filter.performItemClick(filter.getChildAt(3), 3, 3);
        Activity list = AppRun.next(composite);
        waitFor(list, "南三环快修中心");
        System.out.println(shows(list));
        list.findViewById(R.id.lv_list).findViewById(android.R.id.list);
        ListView rows = list.findViewById(R.id.lv_list).findViewById(android.R.id.list);
        rows.getChildAt(1).performClick();
        Activity detail = AppRun.next(list);
        waitFor(detail, "010-85801234");
        System.out.println(shows(detail));
        detail.findViewById(R.id.iv_title_favorite).performClick();
        AppRun.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.layout_tel).performClick();
        assertEquals("010-85801234", dialled(detail));
        detail.findViewById(R.id.iv_remarks_tel).performClick();
        assertEquals("400-000-0000", dialled(detail));
        Activity route = open(detail, R.id.layout_address);
        Activity map = open(list, R.id.iv_title_right);
        openFirstMarker(map, R.id.img_phone);
        System.out.println(shadowOf(map).getNextStartedActivity());
    }
}
