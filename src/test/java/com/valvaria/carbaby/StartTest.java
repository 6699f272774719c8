package com.valvaria.carbaby;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valvaria.carbaby.activity.MainActivity;
import com.valvaria.carbaby.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: App and the launcher screen from the manifest, the welcome pages on the first run, then the
 * home tab with its city and weather from the backend stand-in. Prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void show(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ": "
                + AppRun.texts(screen.getWindow().getDecorView()));
    }

    @Test
    public void startsThroughWelcomeToTheHomeTab() throws Exception {
        AppRun.backend();
        Activity splash = AppRun.launch();
        show(splash);
        WelcomeActivity welcome = AppRun.next(splash);
        show(welcome);
        welcome.findViewById(R.id.close).performClick();
        MainActivity main = AppRun.next(welcome);
        TextView city = main.findViewById(R.id.tv_city_name);
        AppRun.idleUntil(() -> city.getText().toString().startsWith("北京"));
        TextView temperature = main.findViewById(R.id.tv_temperature);
        AppRun.idleUntil(() -> temperature.getText().length() > 0);
        show(main);
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains(temperature.getText().toString()));
    }

    @Test
    public void logsInAtStartWithTheSavedPhoneAndPassword() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        assertTrue(com.valvaria.carbaby.util.UserSession.isLoggedIn());
        assertTrue(main.getSharedPreferences("UserInfo", 0).getString("userId", "").equals("1"));
    }
}
