/*
 * Opens screens from hand-built intents under Robolectric, usually after AppRun.startLoggedIn, and
 * checks what they show, toast, start and store on the backend server. The helpers at the top
 * drive the UI: tap() and the dialog helpers answer pickers, rows() waits for list data and lays
 * the list out, and child(), requested() and answer() pass results between screens through the
 * shared requests map. offline() points the HTTP proxy at a closed port so that requests fail,
 * then restores it. Some tests read private fields of BackendServer by reflection to check what
 * was saved.
 */
package com.valvaria.carbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.carbaby.activity.*;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens nothing in the app starts, opened by the host with the extras they read, run
 * against the backend stand-in as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

    /**
     * An explicit intent for cls under the Robolectric application; callers chain putExtra onto it
     * before AppRun.start.
     */
    static Intent screen(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * The whole view tree's text as one string; tests use it both as the text to search and as the
     * assertion message.
     */
    static String texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView()).toString();
    }

    /** A finger lifted on a field: the fields that open a picker listen to touches. */
    static void tap(View v) {
        // Only an ACTION_UP at point (1,1) is sent, with no DOWN before it, and the event is not
        // recycled afterwards.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Confirms the picker dialog that is showing. */
    static void ok() {
        // Takes the most recent AlertDialog, so this must follow the tap that opened the picker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the queued main-looper work lets the dialog's click handling finish before the
        // caller reads the field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps item i of the list dialog that is showing. */
    static void pick(int i) {
        // The item is found by a view tag equal to the Integer i, so the dialog's row views must
        // carry their index as their tag; pick(0) is the first row.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(i).performClick();
    }

    /**
     * Waits until the adapter holds at least count rows, then lays the list out so getChildAt has
     * row views to return.
     */
    static void rows(ListView list, int count) {
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
        // A zero measure spec is UNSPECIFIED with size 0; the layout call that follows gives the
        // real 480 by 4000 box, tall enough for every row the tests click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
    }

    /** Starts the screen that parent started for a result; answer() hands the result back. */
    static <T extends Activity> T child(Activity parent) {
        // A one-element array lets the lambda hand back the intent it found, because a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // Each poll pops entries from the parent's for-result queue, so the intents it skips are
        // gone for later callers.
        AppRun.idleUntil(() -> (next[0] = requested(parent)) != null);
        T child = AppRun.start(next[0]);
        // Records the exact intent so that answer() can give it back to receiveResult, which
        // matches it to the request that started the child.
        requests.put(child, next[0]);
        return child;
    }

    /** The next screen of this class that was started (others skipped). */
    static Intent started(Activity from, Class<?> cls) {
        // The intent is popped from the shadow's started queue on every poll, so starts of other
        // classes are discarded, not left for later.
        Intent[] next = new Intent[1];
        AppRun.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && cls.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The next screen that was started for a result (plain starts skipped). */
    static Intent requested(Activity parent) {
        // Drains the for-result queue. Entries with a negative request code, such as the -1 a
        // plain startActivity carries, are skipped. The first entry with a code of 0 or more is
        // returned.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r; (r = shadowOf(parent).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode >= 0) {
                return r.intent;
            }
        }
        // The queue is empty here; the entries this call skipped are consumed and no later call
        // will see them.
        return null;
    }

    /**
     * Maps each child screen to the intent that started it. child() and the appeal test fill it,
     * and answer() reads it.
     */
    static final java.util.Map<Activity, Intent> requests = new java.util.HashMap<>();

    /**
     * Delivers the child's result code and data to the parent's onActivityResult, matched through
     * the intent recorded for that child.
     */
    static void answer(Activity parent, Activity child) {
        // The child must already have finished itself, after setting its result.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(requests.get(child), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /**
     * The cast means id must name a TextView or a subclass such as EditText.
     */
    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts a screen with the phone offline, and puts it back online once that many requests failed. */
    static <T extends Activity> T offline(Intent intent, int failures) throws java.io.IOException {
        // Binding port 0 takes a free ephemeral port; closing it again leaves a port that nothing
        // listens on, so connections through a proxy there are refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        // http.proxyPort must already be set, because System.setProperty throws on a null value
        // when it is restored below.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        // Counts toasts from here, so that failures counts only new ones. For example, with 4
        // shown earlier and failures 2, it waits for 6.
        int shown = ShadowToast.shownToastCount();
        T screen = AppRun.start(intent);
        AppRun.idleUntil(() -> ShadowToast.shownToastCount() >= shown + failures);
        // Restored only after the failures have shown, so that later requests, such as the
        // pull-up, reach the server.
        System.setProperty("http.proxyPort", port);
        return screen;
    }

    /** Pulls up the list of the first tab (the tag is the one the pager gives its page). */
    static void pullUp(android.support.v4.app.FragmentActivity screen) {
        ((com.orangegangsters.swiperefreshlayout.SwipeRefreshLayout.OnRefreshListener) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0"))
                .onRefresh(com.orangegangsters.swiperefreshlayout.SwipeRefreshLayoutDirection.BOTTOM);
    }

    @Test
    public void iCarListsAndMapsSellersBooksAServiceAndListsBookings() throws Exception {
        // Logging in first stores the session that the seller and booking screens send with their
        // requests.
        AppRun.startLoggedIn("13800000001", "abc123");
        ICarActivity icar = AppRun.start(screen(ICarActivity.class));
        ListView sellers = icar.findViewById(R.id.lv_list);
        rows(sellers, 1);
        assertTrue(texts(icar), texts(icar).contains("亮车坊洗车美容"));
        // Clicking the first row starts the seller screen; its sellerId extra must equal that
        // row's bean, and getNextStartedActivity pops that start.
        sellers.performItemClick(sellers.getChildAt(0), 0, 0);
        assertEquals(((com.valvaria.carbaby.bean.CarWashBean) sellers.getItemAtPosition(0)).getSellerId(),
                shadowOf(icar).getNextStartedActivity().getIntExtra("sellerId", -1));
        icar.findViewById(R.id.iv_title_right).performClick();
        BaiduMapICarAty map = AppRun.next(icar);
        TextView found = map.findViewById(R.id.tv_map_search_result);
        AppRun.idleUntil(() -> found.getText().toString().contains("找到了"));
        ViewGroup mapView = map.findViewById(R.id.bmapView);
        // The overlay list is read from the map; the last overlay is taken as the marker whose
        // extra bean the popup should name after the click.
        java.util.List<com.baidu.mapapi.map.Overlay> markers = ((com.baidu.mapapi.map.MapView) mapView).getMap().getOverlays();
        // The last child view of the MapView is clicked to open the marker's info.
        mapView.getChildAt(mapView.getChildCount() - 1).performClick();
        assertTrue(texts(map), texts(map).contains(((com.valvaria.carbaby.bean.CarWashBean) ((com.baidu.mapapi.map.Marker)
                markers.get(markers.size() - 1)).getExtraInfo().getSerializable("bean")).getSellerName()));
        // Opened offline, a pull up loads the first page once.
        icar = offline(screen(ICarActivity.class), 2);
        // By now offline() has restored the proxy, so this pull-up loads from the server.
        pullUp(icar);
        ListView again = icar.findViewById(R.id.lv_list);
        rows(again, 1);
        // Compared with the count from the online list; a page added twice would make this count
        // larger.
        assertEquals(sellers.getCount(), again.getCount());

        icar = AppRun.start(screen(ICarActivity.class));
        icar.findViewById(R.id.btn_appointment).performClick();
        AppointmentActivity booking = AppRun.next(icar);
        // With nothing chosen, the time check comes first.
        booking.findViewById(R.id.btn_appointment).performClick();
        AppRun.toast("请选择预约时间");
        // The picker is confirmed with its preset value, which is enough to pass the time check.
        tap(booking.findViewById(R.id.et_appointment_time));
        ok();
        booking.findViewById(R.id.rb_2).performClick();
        ((TextView) booking.findViewById(R.id.et_appointment_tel)).setText("1380000");
        // A seven-digit number fails the phone format check before the seller field is looked at.
        booking.findViewById(R.id.btn_appointment).performClick();
        AppRun.toast("手机号格式不正确");
        ((TextView) booking.findViewById(R.id.et_appointment_tel)).setText("13800000001");
        ((TextView) booking.findViewById(R.id.et_appointment_seller)).setText("亮车坊");
        // With a valid phone and a seller filled in, the submit succeeds and the form finishes
        // itself.
        booking.findViewById(R.id.btn_appointment).performClick();
        AppRun.toast("提交成功");
        assertTrue(booking.isFinishing());

        MyAppointmentActivity mine = AppRun.start(screen(MyAppointmentActivity.class));
        ListView list = mine.findViewById(R.id.lv_service);
        // Waits for at least one booking row before the text and the first child view are used.
        rows(list, 1);
        assertTrue(texts(mine), texts(mine).contains("维修"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Clicking a booking reopens AppointmentActivity, which must show the seller entered
        // above.
        AppointmentActivity detail = AppRun.next(mine);
        assertTrue(texts(detail), texts(detail).contains("亮车坊"));
    }

    @Test
    public void financeTermsFromAssetsAndTheLoanAndInsuranceFormsSubmit() throws Exception {
        AppRun.startLoggedIn("13800000001", "abc123");
        CarFinanceActivity finance = AppRun.start(screen(CarFinanceActivity.class));
        // Both pager pages are built when the screen starts, so both texts are found without
        // paging.
        assertTrue(texts(finance), texts(finance).contains("汽车贷款服务说明"));
        assertTrue(texts(finance), texts(finance).contains("汽车保险服务说明"));
        ViewGroup pager = finance.findViewById(R.id.pager);
        // Page 0 holds the loan terms; its apply button opens the loan form.
        pager.getChildAt(0).findViewById(R.id.btn_apply).performClick();
        CarLoanActivity loan = AppRun.next(finance);
        set(loan, R.id.et_contact_phone, "");
        set(loan, R.id.et_name, "张三");
        // With a name but an empty phone, the phone message is expected.
        loan.findViewById(R.id.btn_apply).performClick();
        AppRun.toast("请输入联系人手机");
        set(loan, R.id.et_contact_phone, "13800000001");
        tap(loan.findViewById(R.id.et_area));
        ok();
        // Confirming the area picker without moving it gives an area that starts with 北京.
        assertTrue(text(loan, R.id.et_area).startsWith("北京"));
        // The province wheel turned on two rows (广东省, its second city 深圳市), then one more (浙江省): the districts follow.
        tap(loan.findViewById(R.id.et_area));
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_province);
        // A wheel row is taken as 40dp in pixels. At density 1.0 that is 40, so the first drag
        // goes from y 300 to 300-2*40=220, and the second from 300 to 260.
        float row = 40 * loan.getResources().getDisplayMetrics().density;
        for (int rows : new int[] {2, 1}) {
            // Each step is {action, rows}: DOWN at y 300, then MOVE and UP at that many rows
            // higher; x stays at 1.
            for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, rows}, {MotionEvent.ACTION_UP, rows}}) {
                wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 1, 300 - step[1] * row, 0));
            }
        }
        ok();
        assertEquals("浙江省宁波市江北区", text(loan, R.id.et_area));
        tap(loan.findViewById(R.id.et_brand_model));
        // The touch on the brand field starts CarBrandSelect for a result; child() starts it and
        // records its intent.
        CarBrandSelect brands = child(loan);
        ListView brandList = brands.findViewById(R.id.lv_brand);
        rows(brandList, 2);
        View bar = brands.findViewById(R.id.sidebar);
        // Giving the sidebar a size lets the y of a touch map onto one of its letters.
        bar.layout(0, 0, 20, 270);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 15, 0)); // B
        // The sidebar touch selects the first brand under its letter, checked by the row map's
        // NAME.
        assertEquals("宝马", ((java.util.HashMap) brandList.getItemAtPosition(brandList.getSelectedItemPosition())).get("NAME"));
        // A null view is passed; the click is taken by position alone.
        brandList.performItemClick(null, brandList.getSelectedItemPosition(), 0);
        Activity models = child(brands);
        ListView modelList = models.findViewById(R.id.lv_list);
        rows(modelList, 1);
        String model = (String) ((java.util.Map) modelList.getItemAtPosition(0)).get("NAME");
        modelList.performItemClick(null, 0, 0);
        // Results go back innermost first: the brand list receives the model, and only then is it
        // expected to have finished with the pair for the loan form.
        answer(brands, models);
        answer(loan, brands);
        // The brand and the model are joined with two spaces.
        assertEquals("宝马  " + model, text(loan, R.id.et_brand_model));
        tap(loan.findViewById(R.id.et_on_the_card_time));
        ok();
        tap(loan.findViewById(R.id.et_appearance_time));
        ok();
        tap(loan.findViewById(R.id.et_is_loan));
        pick(1);
        assertEquals("无贷款", text(loan, R.id.et_is_loan));
        tap(loan.findViewById(R.id.et_loan_time_limit));
        // Row 11 of the list is 12个月: the term is the index plus one.
        pick(11);
        assertEquals("12个月", text(loan, R.id.et_loan_time_limit));
        loan.findViewById(R.id.btn_apply).performClick();
        AppRun.toast("提交成功");

        // Page 1's apply button opens the insurance form from the same finance screen.
        pager.getChildAt(1).findViewById(R.id.btn_apply).performClick();
        CarInsuranceActivity insurance = AppRun.next(finance);
        tap(insurance.findViewById(R.id.et_driving_area));
        ok();
        insurance.findViewById(R.id.layout_province_short).performClick();
        Activity shortNames = child(insurance);
        android.widget.GridView grid = shortNames.findViewById(R.id.gv_1);
        // Grid cell 2 picks the short name 沪, which then fills tv_province_short.
        grid.performItemClick(null, 2, 0);
        answer(insurance, shortNames);
        assertEquals("沪", text(insurance, R.id.tv_province_short));
        set(insurance, R.id.et_car_number, "A1");
        // A car number of 2 characters fails the format check.
        insurance.findViewById(R.id.btn_apply).performClick();
        AppRun.toast("车牌号格式不正确");
        set(insurance, R.id.et_car_number, "A12345");
        set(insurance, R.id.et_car_owner_name, "张三");
        set(insurance, R.id.et_contact_name, "李四");
        insurance.findViewById(R.id.btn_apply).performClick();
        AppRun.toast("提交成功");
        // The server's private db field holds one JSON object with an array for each kind of
        // record.
        java.lang.reflect.Field db = BackendServer.class.getDeclaredField("db"); // the application the server holds
        db.setAccessible(true);
        // The stored number is the short name followed by the typed number: 沪 + A12345.
        assertEquals("沪A12345", ((com.alibaba.fastjson.JSONObject) db.get(AppRun.backend())).getJSONArray("insurances")
                .getJSONObject(0).getString("carNumber"));
    }

    @Test
    public void newsTabsListNewsAndOpenOne() throws Exception {
        AppRun.startLoggedIn("13800000001", "abc123");
        CarNewsActivity news = AppRun.start(screen(CarNewsActivity.class));
        // The list on the first pager page.
        ListView list = ((ViewGroup) news.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.lv_list);
        rows(list, 2);
        // Position 2 is used both for the bean and for the click, so the detail must match that
        // row.
        com.valvaria.carbaby.bean.NewsBean second = (com.valvaria.carbaby.bean.NewsBean) list.getItemAtPosition(2);
        list.performItemClick(list.getChildAt(2), 2, 0);
        NewsDetailActivity detail = AppRun.next(news);
        assertEquals("车", text(detail, R.id.tv_title));
        // The WebView loads a URL whose query ends with that news item's id.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("type=getNewsById&id=" + second.getId()));
        // Two requests fail while offline before the proxy is restored and the pull-up runs.
        news = offline(screen(CarNewsActivity.class), 2);
        pullUp(news);
        ListView again = ((ViewGroup) news.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.lv_list);
        rows(again, 2);
        assertEquals(list.getCount(), again.getCount());
    }

    @Test
    public void paymentGoesToTheBillingStandInAndTheICarBillAndOrderShow() throws Exception {
        AppRun.startLoggedIn("13800000002", "abc123"); // a user with an open bill
        // Buying a card: the price extra has a currency sign, and the screen shows only the number
        // followed by 元.
        Intent card = screen(PaymentActivity.class).putExtra("goods_type", "type_card").putExtra("cardId", "2")
                .putExtra("goods_name", "5次洗车卡").putExtra("goods_price", "￥100");
        PaymentActivity payment = AppRun.start(card);
        assertEquals("100元", text(payment, R.id.tv_goods_price));
        // Tapping the layout checks its own check box.
        payment.findViewById(R.id.layout_yinlian).performClick();
        assertTrue(((android.widget.CheckBox) payment.findViewById(R.id.cb_yinlian)).isChecked());
        payment.findViewById(R.id.btn_pay).performClick();
        Activity web = child(payment); // no Alipay app: the web gateway
        // The map extra sent to the web gateway carries the bare price "100".
        assertEquals("100", ((java.util.Map) web.getIntent().getSerializableExtra("map")).get("price"));

        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Once a package with that name is installed, the payment goes through the SDK's PayTask,
        // and the first attempt ends in a toast beginning with 6001.
        shadowOf(payment.getPackageManager()).installPackage(alipay);
        payment.findViewById(R.id.btn_pay).performClick();
        AppRun.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("6001"));
        // A static switch makes PayTask report success; the finally block turns it off so that
        // other tests see unpaid.
        com.alipay.sdk.app.PayTask.setPaid(true);
        try {
            payment.findViewById(R.id.btn_pay).performClick();
            // started() skips the other starts until the order screen appears, which must carry an
            // orderId; the payment screen then finishes.
            assertTrue(started(payment, OrderCicardAty.class).getStringExtra("orderId").length() > 0);
            assertTrue(payment.isFinishing());
        } finally {
            com.alipay.sdk.app.PayTask.setPaid(false);
        }

        // The bill screen loads by orderId, which is why the test waits until the id is shown.
        PopPayICarActivity bill = AppRun.start(screen(PopPayICarActivity.class).putExtra("orderId", "20150605100000201"));
        AppRun.idleUntil(() -> texts(bill).contains("20150605100000201"));
        assertTrue(texts(bill), texts(bill).contains("付款"));
        bill.findViewById(R.id.btn_confirm_cast).performClick();
        // Confirming starts a PaymentActivity; that intent is started to pay the bill, priced at
        // 30元.
        PaymentActivity iCar = AppRun.start(started(bill, PaymentActivity.class));
        assertEquals("30元", text(iCar, R.id.tv_goods_price));
        iCar.findViewById(R.id.btn_pay).performClick();
        AppRun.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("20150605100000201"));
        // A broadcast with this action closes the bill screen.
        bill.sendBroadcast(new Intent("com.valvaria.carbaby.FinishPayReceiver"));
        AppRun.idleUntil(bill::isFinishing);

        OrderICarAty order = AppRun.start(screen(OrderICarAty.class).putExtra("messId", 2));
        // The order screen fills in its money from the server asynchronously, so the test waits
        // for it.
        AppRun.idleUntil(() -> text(order, R.id.tv_money).equals("25"));
        assertEquals("2015-06-01 09:50:00", text(order, R.id.tv_time));
    }

    @Test
    public void anAppealUploadsItsPhotosAndText() throws Exception {
        AppRun.startLoggedIn("13800000001", "abc123");
        AppealActivity appeal = AppRun.start(screen(AppealActivity.class).putExtra("order_id", "20150601093000101"));
        appeal.findViewById(R.id.btn_appeal).performClick();
        // With no text, the content check answers before any upload.
        AppRun.toast("请填写内容");
        // Two photos on the phone (the device's part).
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[] {"p1.jpg", "p2.jpg"}) {
            // Each file is an 8 by 8 JPEG; try-with-resources closes the stream.
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, name))) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        android.widget.GridView grid = appeal.findViewById(R.id.gridView);
        // The view for cell 0, the add cell while there are no photos, is built detached and
        // clicked, which starts a chooser for a result.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent choose = requested(appeal);
        // The requested intent is resolved through the package manager to an activity, which is
        // then started by class name; the original intent is kept in requests for answer().
        Activity chooser = AppRun.start(new Intent(choose).setClassName(appeal, appeal.getPackageManager()
                .resolveActivity(choose, 0).activityInfo.name));
        requests.put(chooser, choose);
        // The chooser's content root's first child holds the photo list at index 0 and the confirm
        // button at index 1.
        ViewGroup page = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        ListView photos = (ListView) page.getChildAt(0);
        rows(photos, 2);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        page.getChildAt(1).performClick(); // 确定
        answer(appeal, chooser);
        assertEquals(3, grid.getAdapter().getCount()); // the two photos and the "add" cell
        set(appeal, R.id.et_feedback, "洗车时刮伤了车门");
        appeal.findViewById(R.id.btn_appeal).performClick();
        AppRun.toast("提交成功");
        assertTrue(appeal.isFinishing());
        java.lang.reflect.Field held = BackendServer.class.getDeclaredField("images"); // the photos the server holds
        held.setAccessible(true);
        // The server's images map must hold one entry for each of the two uploaded photos.
        assertEquals(2, ((java.util.Map<?, ?>) held.get(AppRun.backend())).size());
    }

    @Test
    public void routePlanDrawsTheRouteAndOffersNavigation() throws Exception {
        AppRun.startLoggedIn("13800000001", "abc123");
        // Route planning needs mounted external storage, which is set before the screen starts.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        android.content.pm.PackageInfo baiduMap = new android.content.pm.PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // With that package installed, choice 1 of the navigation dialog starts an activity in it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baiduMap);
        BaiduRoutePlanActivity route = AppRun.start(screen(BaiduRoutePlanActivity.class).putExtra("lat", 39.9087)
                .putExtra("lon", 116.4707));
        // At least one overlay means the route was drawn.
        assertTrue(((com.baidu.mapapi.map.MapView) route.findViewById(R.id.mapView)).getMap().getOverlays().size() > 0);
        route.findViewById(R.id.iv_navigator).performClick();
        pick(1);
        assertEquals("com.baidu.BaiduMap", shadowOf(route).getNextStartedActivity().getPackage());
        route.findViewById(R.id.iv_navigator).performClick();
        // Choice 0 uses the in-app navigation, which here ends in the failure toast.
        pick(0);
        AppRun.toast("导航失败，请重试"); // the map service's key check refuses the placeholder key
    }

    @Test
    public void followedSellersAreListedAndUnfollowed() throws Exception {
        AppRun.startLoggedIn("13800000001", "abc123");
        TestTabActivity follows = AppRun.start(screen(TestTabActivity.class));
        ListView list = follows.findViewById(R.id.lv_list);
        rows(list, 1);
        assertTrue(texts(follows), texts(follows).contains("前门烤鸭店"));
        // The long-click listener is called directly; choice 0 of its dialog deletes the follow.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        pick(0);
        AppRun.toast("删除成功");
        // After the delete, the adapter holds no rows.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void photoPagerPagesThroughItsImages() throws Exception {
        AppRun.backend();
        java.util.ArrayList<String> items = new java.util.ArrayList<>(java.util.Arrays.asList(
                "http://203.0.113.10/cbbpro/images/seller1-a.png", "http://203.0.113.10/cbbpro/images/seller1-b.png"));
        // The pager opens at the index from the position extra.
        Activity photos = AppRun.start(screen(PhotoViewPagerActivity.class).putExtra("position", 1)
                .putStringArrayListExtra("items", items));
        android.support.v4.view.ViewPager pager = photos.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // The pager's first child view is taken as the ImageView of page 0, whose drawable arrives
        // asynchronously.
        android.widget.ImageView page = (android.widget.ImageView) pager.getChildAt(0);
        AppRun.idleUntil(() -> page.getDrawable() != null);
    }

    /** Each form answers the first field it finds wrong with that field's own message, in the form's order. */
    @Test
    public void theFormsNameTheFieldTheyFindWrong() throws Exception {
        AppRun.startLoggedIn("13800000001", "abc123");
        CarLoanActivity loan = AppRun.start(screen(CarLoanActivity.class));
        // Each row is {expected toast, field filled before the click}. Each row fills the field
        // the row before it complained about, so every click has one more field set. For example,
        // the first click with everything empty gets 请输入姓名, and after et_name is set the area
        // message follows.
        String[][] loanFields = {{"请输入姓名", null}, {"请选择所在地区", "et_name"}, {"请输入品牌型号", "et_area"},
                {"请选择上牌时间", "et_brand_model"}, {"请选择出厂时间", "et_on_the_card_time"}, {"请选择有无贷款", "et_appearance_time"}};
        for (String[] field : loanFields) {
            if (field[1] != null) {
                set(loan, loan.getResources().getIdentifier(field[1], "id", loan.getPackageName()), "x");
            }
            loan.findViewById(R.id.btn_apply).performClick();
            AppRun.toast(field[0]);
        }
        CarInsuranceActivity insurance = AppRun.start(screen(CarInsuranceActivity.class));
        // Each row is {expected toast, field to set, value}. The phone is set to seven digits
        // first, so once the other fields pass, the format message comes. The last row clears the
        // phone, which gives the empty-phone message instead.
        String[][] insuranceFields = {{"请选择行驶区域", null, null}, {"车牌号不能为空", "et_driving_area", "北京市"},
                {"车牌号格式不正确", "et_car_number", "12345"}, {"请输入车主姓名", "et_car_number", "A12345"},
                {"请输入联系人姓名", "et_car_owner_name", "张三"}, {"手机号格式不正确！", "et_contact_name", "李四"},
                {"请输入联系人手机", "et_phone_number", ""}};
        set(insurance, R.id.et_phone_number, "1380000");
        for (String[] field : insuranceFields) {
            if (field[1] != null) {
                set(insurance, insurance.getResources().getIdentifier(field[1], "id", insurance.getPackageName()), field[2]);
            }
            insurance.findViewById(R.id.btn_apply).performClick();
            AppRun.toast(field[0]);
        }
    }

    /** A request the server refuses shows the server's message and leaves the screen open. */
    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        AppRun.startLoggedIn("13800000001", "abc123");
        // The server refuses order id "1" with its own message.
        AppealActivity appeal = AppRun.start(screen(AppealActivity.class).putExtra("order_id", "1"));
        set(appeal, R.id.et_feedback, "洗车时刮伤了车门");
        appeal.findViewById(R.id.btn_appeal).performClick();
        AppRun.toast("订单不存在");
        // The screen is still open after the refusal.
        assertTrue(!appeal.isFinishing());
        PaymentActivity payment = AppRun.start(screen(PaymentActivity.class).putExtra("goods_type", "type_card")
                .putExtra("cardId", "99").putExtra("goods_name", "卡").putExtra("goods_price", "￥1"));
        payment.findViewById(R.id.btn_pay).performClick();
        AppRun.toast("该洗车卡不存在");
        // Card 99 is refused before anything is started for a result, so the for-result queue is
        // empty.
        assertEquals(null, requested(payment));
    }
}
