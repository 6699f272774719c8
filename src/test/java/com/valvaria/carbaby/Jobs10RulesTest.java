package com.valvaria.carbaby;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvaria.carbaby.activity.CitySelectActivity;
import com.valvaria.sortlistview.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules jobs 10 and 11 rest on: the city rules of the violation form, the city search and letter bar. */
@RunWith(RobolectricTestRunner.class)
public class Jobs10RulesTest {

    private static View lay(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
        return view;
    }

    @Test
    public void citySearchFiltersByNameOrPinyinAndTheLetterBarJumpsToItsFirstCity() {
        CitySelectActivity screen = Robolectric.buildActivity(CitySelectActivity.class,
                new Intent().putExtra("cityLocationName", "北京")).setup().get();
        ListView list = screen.findViewById(R.id.country_lvcountry);
        TextView search = screen.findViewById(R.id.filter_edit);
        search.setText("京");
        assertEquals(Arrays.asList("当前定位城市", "北京", "B", "北京", "N", "南京"), AppRun.texts(lay(list, 2000)));
        search.setText("n");
        assertEquals(Arrays.asList("当前定位城市", "北京", "N", "南京", "宁波"), AppRun.texts(lay(list, 2000)));
        search.setText("");
        assertEquals(13 + 1, list.getCount());
        // The letter bar: S brings 上海, the first city under S, to the top.
        View root = lay(screen.getWindow().getDecorView(), 500);
        View bar = screen.findViewById(R.id.sidrbar);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 18.5f / 27, 0));
        lay(root, 500);
        assertEquals("上海", ((SortModel) list.getItemAtPosition(list.getFirstVisiblePosition())).getName());
        // E, with no city under it, leaves the list where it is.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, bar.getHeight() * 4.5f / 27, 0));
        lay(root, 500);
        assertEquals("上海", ((SortModel) list.getItemAtPosition(list.getFirstVisiblePosition())).getName());
    }
}
