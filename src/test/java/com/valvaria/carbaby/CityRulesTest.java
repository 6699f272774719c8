package com.valvaria.carbaby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.carbaby.activity.ChaWeiZhangActivity;
import com.valvaria.carbaby.activity.CitySelectActivity;
import com.valvaria.carbaby.db.CarDao;
import com.valvaria.sortlistview.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The rules the violation lookup and the city picker rest on: the city rules of the violation form, the city search and letter bar. */
@RunWith(RobolectricTestRunner.class)
public class CityRulesTest {

    /** Picks a city on the violation form as the province and city lists return it. */
    private static void pickCity(ChaWeiZhangActivity form, String cityId) {
        form.findViewById(R.id.cx_city).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 1,
                new Intent().putExtra("city_id", cityId));
    }

    private static void query(ChaWeiZhangActivity form, String plate, String engine) {
        ((TextView) form.findViewById(R.id.chepai_number)).setText(plate);
        ((TextView) form.findViewById(R.id.engine_number)).setText(engine);
        form.findViewById(R.id.btn_query).performClick();
    }

    @Test
    public void theCityRulesOfTheConfigShapeTheViolationFormAndOnlyAnAnsweredCarIsSaved() throws Exception {
        AppRun.backend();
        ChaWeiZhangActivity form = Robolectric.buildActivity(ChaWeiZhangActivity.class).setup().get();
        TextView frame = form.findViewById(R.id.chejia_number);
        TextView engine = form.findViewById(R.id.engine_number);
        CarDao saved = new CarDao(form);
        // No city picked: 北京's form, no frame number, the engine number required and checked by the server.
        assertEquals(View.GONE, form.findViewById(R.id.row_chejia).getVisibility());
        query(form, "A12345", "");
        AppRun.toast("发动机号不能为空！");
        query(form, "A12345", "999999");
        AppRun.toast("发动机号或车架号不正确");
        assertEquals(0, saved.queryCars().getCount());
        // With the server out of reach, the spinner closes on the error.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "9");
        try {
            query(form, "A12345", "234567");
            AppRun.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        query(form, "A12345", "234567");
        ListView results = AppRun.next(form).findViewById(R.id.result_list);
        // The open record's row, reused for the handled record, takes the handled frame.
        View reused = results.getAdapter().getView(1, results.getAdapter().getView(0, null, results), results);
        assertEquals(0xffffffff, ((android.graphics.drawable.ColorDrawable) reused.getBackground()).getColor());
        query(form, "A12345", "234567");
        AppRun.next(form);
        assertEquals(1, saved.queryCars().getCount());
        // 天津 asks for both numbers whole.
        pickCity(form, "3");
        assertEquals("请输入完整车架号", frame.getHint().toString());
        assertEquals("请输入完整车发动机号", engine.getHint().toString());
        frame.setText("LSVAB123456789012");
        assertEquals(17, frame.length());
        // 广州 asks for the frame number's last 6 and no engine number.
        pickCity(form, "5");
        assertEquals(View.GONE, form.findViewById(R.id.row_engine).getVisibility());
        assertEquals("请输入车架号后6位", frame.getHint().toString());
        frame.setText("LSVAB123456789012");
        assertEquals("LSVAB1", frame.getText().toString());
    }

    @Test
    public void citySearchFiltersByNameOrPinyinAndTheLetterBarJumpsToItsFirstCity() {
        CitySelectActivity screen = Robolectric.buildActivity(CitySelectActivity.class,
                new Intent().putExtra("cityLocationName", "北京")).setup().get();
        ListView list = screen.findViewById(R.id.country_lvcountry);
        TextView search = screen.findViewById(R.id.filter_edit);
        search.setText("京");
        assertEquals(Arrays.asList("当前定位城市", "北京", "B", "北京", "N", "南京"), AppRun.texts(CarsHomeAndNavigationTest.lay(list)));
        search.setText("n");
        assertEquals(Arrays.asList("当前定位城市", "北京", "N", "南京", "宁波"), AppRun.texts(CarsHomeAndNavigationTest.lay(list)));
        search.setText("");
        assertEquals(13 + 1, list.getCount());
        // The letter bar: S brings 上海, the first city under S, to the top.
        View root = CarsHomeAndNavigationTest.lay(screen.getWindow().getDecorView(), 500);
        View bar = screen.findViewById(R.id.sidrbar);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 27, 0));
        CarsHomeAndNavigationTest.lay(root, 500);
        assertEquals("上海", ((SortModel) list.getItemAtPosition(list.getFirstVisiblePosition())).getName());
        // E, with no city under it, leaves the list where it is.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, bar.getHeight() * 4.5f / 27, 0));
        CarsHomeAndNavigationTest.lay(root, 500);
        assertEquals("上海", ((SortModel) list.getItemAtPosition(list.getFirstVisiblePosition())).getName());
    }
}
