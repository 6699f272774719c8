package com.valvaria.carbaby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a person would in its host: the backend stand-in started on this machine, the proxy
 * setting and the location stand-in's setting pointing at it, screens started from the manifest and from
 * what the app itself starts.
 */
public final class AppRun {
    private static BackendServer server;
    private static Object serverApp;

    private AppRun() {
    }

    /**
     * Starts the backend stand-in afresh (from its seed) once per test, that is per Application, and points
     * the app's network and location at it.
     */
    public static BackendServer backend() throws java.io.IOException {
        if (serverApp != RuntimeEnvironment.getApplication()) {
            if (server != null) {
                server.stop();
            }
            server = new BackendServer();
            int port = server.start(0);
            serverApp = RuntimeEnvironment.getApplication();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
        System.setProperty("baidu.location", "39.915,116.404,北京市,北京市东城区东长安街");
        // The device: a person grants the phone-state and call permissions; the phone has its id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CALL_PHONE);
        shadowOf((android.telephony.TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        return server;
    }

    /** Runs the main looper (and the clock) until the condition holds, for at most thirty seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Starts the app as a user who logged in before: the phone and password saved, the welcome pages seen.
     * The splash screen logs in with them; returns the home screen once the login has come back.
     */
    public static com.valvaria.carbaby.activity.MainActivity startLoggedIn(String phone, String password) throws Exception {
        backend();
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0).edit().putString("userPhone", phone)
                .putString("password", password).putBoolean("isFirst", false).commit();
        Activity splash = launch();
        idleUntil(() -> !android.text.TextUtils.isEmpty(
                com.valvaria.carbaby.activity.App.getInstance().getUserBean().getUserId()));
        return next(splash);
    }

    /** Waits until the app shows the toast. */
    public static void toast(String text) {
        idleUntil(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the launcher screen that the manifest names. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(main.getPackage(), found.get(0).activityInfo.name);
        return start(main);
    }

    /** Starts the screen that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            backend();
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException | java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen to start another one, and starts it. */
    public static <T extends Activity> T next(Activity from) {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** The texts a screen shows, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
