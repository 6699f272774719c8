/*
 * Drives the app through Robolectric from a logged-in start. It covers adding, editing and
 * deleting a car, a violation lookup that is then read again from the saved list, the home tab's
 * city, weather, banner, menus, tiles and city picker, and the navigation tab's map buttons. The
 * static helpers act as a person's hand. tapRow waits for rows before clicking, picker and answer
 * carry a started-for-result intent to a new screen and its result back, and pickTwice chains two
 * pickers. lay runs before any child lookup or touch so that rows exist and have positions.
 */
package com.valvaria.carbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.carbaby.activity.MainActivity;
import com.valvaria.carbaby.bean.CarBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** My cars, the violation lookup, the home tab and the navigation tab, run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CarsHomeAndNavigationTest {

    /** Waits for a list to fill, lays it out and taps its row as a person would. */
    static void tapRow(AbsListView list, int position) {
        // Waiting first matters because an adapter filled by a background load may not have this
        // row yet, and getChildAt on an unlaid list returns null. The count must exceed position,
        // so tapRow(list, 0) needs at least one row.
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        lay(list);
        // getChildAt counts only laid-out children, so position works as both adapter index and
        // child index only while the list sits at its top.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
    }

    /** Starts the picker that a screen asked for a result. */
    static <T extends Activity> T picker(Activity caller) {
        // startActivityForResult is recorded in both of the shadow's queues. Popping the plain
        // entry keeps a later getNextStartedActivity from returning this picker again.
        shadowOf(caller).getNextStartedActivity();
        // The picker is built from the very intent the caller sent, so the caller's extras reach
        // it.
        return AppRun.start(shadowOf(caller).getNextStartedActivityForResult().intent);
    }

    /** Hands a screen what the picker it started returned. */
    static void answer(Activity caller, Activity picker) {
        // The result is matched to the request by intent, so picker.getIntent() must be the one
        // picker(...) read. The code and data are whatever the picker set before it finished.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /** Picks a row in a list picker, then one in the list picker that it opens (a brand then its model, a province then its city). */
    static void pickTwice(Activity caller, int first, int second) {
        Activity outer = picker(caller);
        tapRow(outer.findViewById(R.id.lv_list), first);
        // Tapping the outer row makes the outer picker start the inner one for a result.
        Activity inner = picker(outer);
        tapRow(inner.findViewById(R.id.lv_list), second);
        // Order matters here: the outer picker is answered first, so its own result exists when
        // the caller is answered next.
        answer(outer, inner);
        answer(caller, outer);
    }

    /** Swipes a row to the left and taps the delete button it shows. */
    static void swipeDelete(ListView list, int position) {
        // A laid-out list gives the row a top and height, so y below is its vertical middle.
        lay(list);
        ViewGroup row = (ViewGroup) list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // The x values go 400, then 300, then 100, and lift at 100: a 300-pixel leftward drag
        // across a 480-wide row.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_UP, 100}}) {
            // Events go to the list, which routes them to the row under y. All of them share one
            // timestamp.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], step[1], y, 0));
        }
        // Child 1 of the row is the delete view that sits beside the row's content.
        View delete = row.getChildAt(1);
        // A fully opened row is scrolled left by exactly the delete view's width, so a partial
        // swipe fails here before the click.
        assertEquals(delete.getWidth(), row.getScrollX());
        delete.performClick();
    }

    /** Lays a window out and taps the text a person reads on it. */
    static void tap(View root, String text) {
        // Throws a NullPointerException when no TextView shows exactly this text, since find then
        // returns null.
        find(lay(root), text).performClick();
    }

    static View lay(View view) {
        // A 2000-pixel height leaves room for the rows these tests touch to be laid out.
        return lay(view, 2000);
    }

    /** Lays a view out on a screen 480 pixels wide. */
    static View lay(View view, int height) {
        // EXACTLY specs force 480 by height whatever the layout's own sizes say. layout then
        // places the view at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
        return view;
    }

    /**
     * Depth-first, in child order, returns the first TextView whose text equals text exactly
     * (buttons are TextViews too), or null.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a plain View.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void myCarsAddedWithBrandModelAndPhotoThenEditedAndDeleted() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        main.findViewById(R.id.rbMe).performClick();
        // The Me tab's rows exist only after the tab is shown, hence the wait.
        AppRun.idleUntil(() -> main.findViewById(R.id.layout_my_love_car) != null);
        main.findViewById(R.id.layout_my_love_car).performClick();
        Activity cars = AppRun.next(main);
        // The add row is visible while the user has no cars, as the end of this test checks again.
        AppRun.idleUntil(() -> cars.findViewById(R.id.layout_add_car).getVisibility() == View.VISIBLE);
        cars.findViewById(R.id.layout_add_car).performClick();
        Activity detail = AppRun.next(cars);
        detail.findViewById(R.id.iv_car_model).performClick();
        // Brand row 1, then model row 2: the car list later shows X5 for this pick.
        pickTwice(detail, 1, 2);
        // The photo: the camera stand-in writes its picture where it was asked to, then the crop does.
        detail.findViewById(R.id.iv_take_photo).performClick();
        // The photo source is chosen in a dialog, by its visible label.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The camera intent carries the target file's URI in EXTRA_OUTPUT. A 64x32 JPEG written
        // there gives the screen a real image when the result arrives.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(camera, Activity.RESULT_OK, null);
        // The camera result makes the screen start a crop for a result. It is answered with a data
        // extra.
        Intent crop = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", "cropped"));
        ((TextView) detail.findViewById(R.id.et_car_nickname)).setText("小白");
        ((TextView) detail.findViewById(R.id.et_car_number)).setText("京A12345");
        // The title's right button saves. After a successful save its label becomes 编辑.
        detail.findViewById(R.id.tv_title_right).performClick();
        AppRun.toast("保存成功");
        assertEquals("编辑", ((TextView) detail.findViewById(R.id.tv_title_right)).getText().toString());
        detail.finish();
        // Finishing the detail does not resume the list under it here, so onResume is called by
        // hand to show the new car.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(cars);
        ListView list = cars.findViewById(R.id.lv_my_car);
        tapRow(list, 0);
        // Row 0 reads nickname, plate and model, in that order.
        assertEquals(Arrays.asList("小白", "京A12345", "X5"), AppRun.texts(list.getChildAt(0)));
        Activity edit = AppRun.next(cars);
        // The saved car's image path ends in .jpg, so the photo taken above was kept with it.
        assertTrue(((CarBean) edit.getIntent().getSerializableExtra("carbean")).getFavCarImg().endsWith(".jpg"));
        // The first click switches the screen to editing, and each later click saves.
        edit.findViewById(R.id.tv_title_right).performClick();
        ((TextView) edit.findViewById(R.id.et_car_number)).setText("京A1234");
        edit.findViewById(R.id.tv_title_right).performClick();
        // 京A1234, one character short of the accepted 京A12345, is refused.
        AppRun.toast("车牌号格式不正确");
        ((TextView) edit.findViewById(R.id.et_car_number)).setText("京B54321");
        edit.findViewById(R.id.tv_title_right).performClick();
        AppRun.toast("保存成功");
        edit.finish();
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(cars);
        // lay runs inside the wait because each reload builds new rows.
        AppRun.idleUntil(() -> AppRun.texts(lay(list)).contains("京B54321"));
        // Deleting the only car empties the list, and the add row shows again.
        swipeDelete(list, 0);
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, cars.findViewById(R.id.layout_add_car).getVisibility());
    }

    @Test
    public void violationsLookedUpFromTheFormSavedAndLookedUpAgainFromTheList() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        // The violation button opens the saved-cars list, from which the form is reached.
        main.findViewById(R.id.iv_check_violation).performClick();
        Activity saved = AppRun.next(main);
        saved.findViewById(R.id.btn_add_car).performClick();
        Activity form = AppRun.next(saved);
        form.findViewById(R.id.btn_cpsz).performClick();
        Activity prefixes = picker(form);
        // The prefix picker is a grid. Cell 2 gives 沪, as checked below.
        tapRow(prefixes.findViewById(R.id.gv_1), 2);
        answer(form, prefixes);
        form.findViewById(R.id.cx_city).performClick();
        // Province row 1, then city row 0, gives 上海.
        pickTwice(form, 1, 0);
        assertEquals("沪", ((TextView) form.findViewById(R.id.chepai_sz)).getText().toString());
        assertEquals("上海", ((TextView) form.findViewById(R.id.cx_city)).getText().toString());
        ((TextView) form.findViewById(R.id.chepai_number)).setText("B6789");
        form.findViewById(R.id.btn_query).performClick();
        // Five characters after the prefix are refused, and six pass.
        AppRun.toast("车牌号格式不正确！");
        ((TextView) form.findViewById(R.id.chepai_number)).setText("B67890");
        ((TextView) form.findViewById(R.id.engine_number)).setText("654321");
        form.findViewById(R.id.btn_query).performClick();
        // With a valid plate and an engine number, this city still needs the frame number.
        AppRun.toast("车架号不能为空！");
        ((TextView) form.findViewById(R.id.chejia_number)).setText("654321");
        form.findViewById(R.id.btn_query).performClick();
        // The result screen's texts in layout order: plate, summary, then the one record's time,
        // place, offence, fine and points.
        List<String> shown = AppRun.texts(lay(AppRun.next(form).getWindow().getDecorView()));
        assertEquals(Arrays.asList("沪B67890", "共有1起违章，其中未处理1起", "2015-05-20 22:10:00", "上海市黄浦区人民大道",
                "超速行驶未达20%", "罚款200", "扣分3"), shown);
        // Resuming the saved list by hand makes it show the car the query saved.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(saved);
        ListView list = saved.findViewById(R.id.lv_csy_car);
        tapRow(list, 0);
        // The saved row formats fine and points differently from the result screen.
        assertEquals(Arrays.asList("沪B67890", "罚款 ￥200", "扣分 -3分"), AppRun.texts(list));
        // Tapping the saved row opens a result screen with the same texts as the first lookup.
        assertEquals(shown, AppRun.texts(lay(AppRun.next(saved).getWindow().getDecorView())));
        // A second car, with no violations: the second row's delete takes that row's car.
        ((TextView) form.findViewById(R.id.chepai_number)).setText("C11111");
        // The form keeps its other fields, so a new plate alone queries a second car. Its result
        // screen is started and left unused.
        form.findViewById(R.id.btn_query).performClick();
        AppRun.next(form);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(saved);
        // Deleting row 1 first proves the delete acts on the swiped row, not on row 0.
        swipeDelete(list, 1);
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("沪B67890", AppRun.texts(lay(list)).get(0));
        swipeDelete(list, 0);
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, saved.findViewById(R.id.layout_default_add_car).getVisibility());
    }

    @Test
    public void homeShowsTheLocatedCityWeatherAndAdsAndItsMenusAndCityPickerWork() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000002", "abc123");
        // Drains what the start recorded, so later getNextStartedActivity calls see only what this
        // test's clicks start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the unpaid bill the start opens
        }
        TextView city = main.findViewById(R.id.tv_city_name);
        TextView temperature = main.findViewById(R.id.tv_temperature);
        // Location and weather load asynchronously, so both texts are polled together.
        AppRun.idleUntil(() -> "北京".equals(city.getText().toString()) && "晴 26℃~15℃".equals(temperature.getText().toString()));
        ViewGroup banner = main.findViewById(R.id.indicator_default_circle);
        // Child 1 of the banner holds the indicator dots. Two dots mean both ads arrived.
        AppRun.idleUntil(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);
        // the "+" menu: the unpaid order, then the hotline
        main.findViewById(R.id.iv_title_add).performClick();
        // The menu is a PopupWindow reached through the application's shadow. This same content
        // view is used again after the second click.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.add_layout_get_noPayOrder).performClick();
        Intent[] started = new Intent[1];
        // The order screen starts only after a reply. The one-element array lets the lambda keep
        // the intent it found.
        AppRun.idleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("20150605100000201", started[0].getStringExtra("orderId"));
        main.findViewById(R.id.iv_title_add).performClick();
        menu.findViewById(R.id.add_layout_hotline_counseling).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "400-000-0000");
        // Tapping the number in the dialog starts an intent whose data is the number as a tel:
        // URI.
        assertEquals("tel:400-000-0000", shadowOf(main).getNextStartedActivity().getDataString());
        // the tiles
        List<String> opened = new java.util.ArrayList<>();
        for (int tile : new int[] {R.id.iv_car_life, R.id.iv_wash_car, R.id.iv_park, R.id.iv_composite}) {
            main.findViewById(tile).performClick();
            // Short class names are relative to the package, so they begin with a dot.
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        assertEquals(Arrays.asList(".activity.CarLifeActivity", ".activity.CarWashActivity", ".activity.ParkListActivity",
                ".activity.CompositeActivity"), opened);
        // the city picker: the located city on top, a search, a city picked from the list
        city.performClick();
        Activity cities = picker(main);
        assertEquals("北京", ((TextView) cities.findViewById(R.id.tv_location_city)).getText().toString());
        ((TextView) cities.findViewById(R.id.filter_edit)).setText("sh");
        ListView list = cities.findViewById(R.id.country_lvcountry);
        // Each row carries its section header, so five texts make three rows: the located row,
        // then S with 上海, then 深圳.
        assertEquals(Arrays.asList("当前定位城市", "北京", "S", "上海", "深圳"), AppRun.texts(lay(list)));
        // Row 1 is the S row with 上海.
        tapRow(list, 1);
        answer(main, cities);
        // Picking a city reloads its name and its weather together.
        AppRun.idleUntil(() -> "上海".equals(city.getText().toString()) && "小雨 24℃~19℃".equals(temperature.getText().toString()));
        // Started again in 北京 with 上海 picked, the app asks to switch to the located city.
        MainActivity again = AppRun.startLoggedIn("13800000002", "abc123");
        // This second start has 上海 stored as the picked city while the location still reports 北京.
        TextView cityNow = again.findViewById(R.id.tv_city_name);
        TextView temperatureNow = again.findViewById(R.id.tv_temperature);
        // 上海's weather first, so that its late reply can't overwrite 北京's
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "小雨 24℃~19℃".equals(temperatureNow.getText().toString()));
        // Choosing 切换城市 returns the home tab to the located city and its weather.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "切换城市");
        AppRun.idleUntil(() -> "北京".equals(cityNow.getText().toString()) && "晴 26℃~15℃".equals(temperatureNow.getText().toString()));
    }

    @Test
    public void navigationTabOpensTheInstalledMapAppAndNoneWhenNoneIs() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        main.findViewById(R.id.rbNavigation).performClick();
        // Idling lets the navigation tab build its views before its buttons are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.map_baidu).performClick();
        AppRun.toast("未安装百度地图");
        // With the app missing, only a toast is shown and nothing is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a package with AMap's name in the shadow package manager is what the
        // installed check sees.
        shadowOf(main.getPackageManager()).installPackage(amap);
        main.findViewById(R.id.map_amap).performClick();
        assertEquals("androidamap://myLocation?sourceApplication=carbaby", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
