package com.valvaria.carbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.BackendServer;

import com.alipay.sdk.app.PayTask;
import com.valvaria.carbaby.activity.CarLifeDetailActivity;
import com.valvaria.carbaby.activity.CommentDetail;
import com.valvaria.carbaby.activity.MainActivity;
import com.valvaria.carbaby.activity.MyCarLifeActivity;
import com.valvaria.carbaby.activity.OrderCicardAty;
import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.activity.SpendCardDetailAty;
import com.valvaria.carbaby.alipay.AlipayWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Jobs 19-24 run from the app's start, logged in: wash cards, the unpaid bill, bills, messages, my car life
 * and the account book. Each test has a backend stand-in of its own, fresh from the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class Jobs12Test {
    private BackendServer fresh;
    private String sharedPort;

    @Before
    public void freshBackend() throws Exception {
        AppRun.backend();
        sharedPort = System.getProperty("http.proxyPort");
        fresh = new BackendServer();
        System.setProperty("http.proxyPort", String.valueOf(fresh.start(0)));
    }

    @After
    public void sharedBackend() {
        System.setProperty("http.proxyPort", sharedPort);
        fresh.stop();
        PayTask.setPaid(false);
    }

    static List<String> texts(Activity screen) {
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        System.out.println(screen.getClass().getSimpleName() + ": " + texts);
        return texts;
    }

    /** Opens the Me tab and taps one of its rows; returns the screen it starts. */
    static <T extends Activity> T fromMe(MainActivity main, int row) {
        main.findViewById(R.id.rbMe).performClick();
        AppRun.idleUntil(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        return AppRun.next(main);
    }

    static ListView list(Activity screen) {
        ListView list = screen.findViewById(R.id.lv_list).findViewById(android.R.id.list);
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    static ListView rows(ListView list) {
        shadowOf(list).populateItems();
        return list;
    }

    static void tapDialog(int buttonOrItem) {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View item = decor.findViewWithTag(buttonOrItem);
        (item != null ? item : decor.findViewById(buttonOrItem)).performClick();
    }

    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView popupList() {
        return rows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.list_base));
    }

    /** The screen below comes back to the front when the one on top closes. */
    static void resume(Activity screen) {
        new Instrumentation().callActivityOnPause(screen);
        new Instrumentation().callActivityOnResume(screen);
    }

    /** Binds a wash card by number from the Me tab; returns the bind screen with its dialog open. */
    static Activity bindCard(MainActivity main, String number) {
        Activity cards = fromMe(main, R.id.layout_my_cicard);
        cards.findViewById(R.id.laouty_bind_cicard).performClick();
        Activity bind = AppRun.next(cards);
        ((EditText) bind.findViewById(R.id.et_cicard_number)).setText(number);
        bind.findViewById(R.id.btn_bind_card).performClick();
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null);
        return bind;
    }

    @Test
    public void washCardsShowTheWashesLeftBindByNumberAndBuyThroughAlipay() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        Activity cards = fromMe(main, R.id.layout_my_cicard);
        cards.findViewById(R.id.laouty_my_cicard).performClick();
        Activity detail = AppRun.next(cards);
        TextView left = detail.findViewById(R.id.ciCard_price);
        AppRun.idleUntil(() -> left.getText().length() > 0);
        assertEquals("5", left.getText().toString());

        Activity bind = bindCard(main, "8800000001");
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).contains("增加10次"));
        tapDialog(android.R.id.button1);
        Activity after = AppRun.next(bind);
        TextView leftAfter = after.findViewById(R.id.ciCard_price);
        AppRun.idleUntil(() -> leftAfter.getText().length() > 0);
        assertEquals("15", leftAfter.getText().toString());

        // Buying: without the Alipay app the order goes to Alipay's web gateway, which answers unpaid.
        after.findViewById(R.id.tv_title_right).performClick();
        Activity buy = AppRun.next(after);
        ListView offers = buy.findViewById(R.id.lv_list_card);
        AppRun.idleUntil(() -> offers.getAdapter() != null);
        rows(offers).getChildAt(1).findViewById(R.id.btn_buy).performClick();
        AppRun.idleUntil(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent web = shadowOf(buy).getNextStartedActivity();
        assertEquals(AlipayWebActivity.class.getName(), web.getComponent().getClassName());
        String orderId = (String) ((java.util.HashMap) web.getSerializableExtra("map")).get("orderId");
        AppRun.start(web);

        // With the Alipay app, its answer is unpaid: no result opens. Paid, the bought card's order opens.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        rows(offers).getChildAt(1).findViewById(R.id.btn_buy).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(buy).getNextStartedActivity());
        PayTask.setPaid(true);
        rows(offers).getChildAt(1).findViewById(R.id.btn_buy).performClick();
        Activity result = AppRun.next(buy);
        assertTrue(result instanceof OrderCicardAty);
        TextView washes = result.findViewById(R.id.tv_cishu);
        AppRun.idleUntil(() -> washes.getText().length() > 0);
        assertEquals("5", washes.getText().toString());
        assertFalse(orderId.equals(result.getIntent().getStringExtra("orderId")));
    }
}
