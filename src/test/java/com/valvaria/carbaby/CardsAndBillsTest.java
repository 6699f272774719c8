/*
 * Drives the logged-in app through AppRun and checks the texts and screens that card balances, the
 * bill flow, bills, messages, followed sellers and the account book produce. Static helpers wrap
 * Robolectric steps: reaching screens from the Me tab, waiting for list rows, tapping dialog
 * buttons or rows, picking dates and bringing a screen back to the front. The fresh field tracks
 * this test's server. seed() may replace it with one loaded from an edited seed, and the @After
 * method stops that one.
 */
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
import com.valvaria.carbaby.activity.CarWashDetailAty;
import com.valvaria.carbaby.activity.CommentDetail;
import com.valvaria.carbaby.activity.MainActivity;
import com.valvaria.carbaby.activity.MyCarLifeActivity;
import com.valvaria.carbaby.activity.OrderCicardAty;
import com.valvaria.carbaby.activity.ParkDetailAty;
import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.activity.SpendCardDetailAty;
import com.valvaria.carbaby.activity.TestTabActivity;
import com.valvaria.carbaby.adapter.AccBookAdapter;
import com.valvaria.carbaby.alipay.AlipayWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * Run from the app's start, logged in: wash cards, the unpaid bill, bills, messages, my car life
 * and the account book. Each test has a backend stand-in of its own, fresh from the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsAndBillsTest {
    /**
     * Starts as AppRun's server; seed() swaps in its own, so it can differ from what
     * AppRun.backend() returns.
     */
    private BackendServer fresh;
    /**
     * Set by bill(), so later steps in the same test can reach the home screen under the bill.
     */
    private MainActivity home;

    @Before
    public void freshBackend() throws Exception {
        fresh = AppRun.backend();
    }

    @After
    public void stopReseededBackend() throws Exception {
        // Within one test AppRun.backend() returns the server it already holds. A difference
        // therefore means seed() started this one, and AppRun would never stop it. AppRun stops
        // its own server when the next test's Application arrives.
        if (fresh != AppRun.backend()) {
            fresh.stop();
        }
        // The paid flag is static, so it is reset here; otherwise the next test would start with
        // payments succeeding.
        PayTask.setPaid(false);
    }

    static List<String> texts(Activity screen) {
        List<String> texts = AppRun.texts(screen.getWindow().getDecorView());
        // Printed so a failed assertion can be matched against the texts actually shown.
        System.out.println(screen.getClass().getSimpleName() + ": " + texts);
        return texts;
    }

    /** Opens the Me tab and taps one of its rows; returns the screen it starts. */
    static <T extends Activity> T fromMe(MainActivity main, int row) {
        main.findViewById(R.id.rbMe).performClick();
        // The tab's rows may only exist after the click, hence the wait before tapping the row.
        AppRun.idleUntil(() -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        return AppRun.next(main);
    }

    /** The screen's pull-to-refresh list, once it holds the rows expected. */
    static ListView list(Activity screen, int rows) {
        // The pull-to-refresh view holds the real ListView under android.R.id.list.
        ListView list = screen.findViewById(R.id.lv_list).findViewById(android.R.id.list);
        AppRun.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    static ListView rows(ListView list) {
        // Robolectric does not lay out list rows by itself; populating them makes getChildAt and
        // item clicks work.
        shadowOf(list).populateItems();
        return list;
    }

    static void tapDialog(int buttonOrItem) {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // CustomListDialog tags its rows with their Integer index, so a small number such as 0
        // finds the first row. Anything else falls back to a view id such as android.R.id.button1.
        View item = decor.findViewWithTag(buttonOrItem);
        (item != null ? item : decor.findViewById(buttonOrItem)).performClick();
    }

    /** Waits for the toast, then clears it. */
    static void toast(String text) {
        AppRun.toast(text);
        ShadowToast.reset();
    }

    static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so pickDate(2015, 5, 1) picks 1 June 2015.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the date callback posted before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView popupList() {
        // The list inside the latest popup window, with its rows laid out for item clicks.
        return rows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.list_base));
    }

    /** The screen below comes back to the front when the one on top closes. */
    static void resume(Activity screen) {
        // Pausing then resuming runs the screen's onResume, so any refresh it does there happens.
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
        // Waiting for the dialog's positive button means the bind reply has arrived.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null);
        return bind;
    }

    /** Restarts this test's backend stand-in from the seed with user 2's balance and unpaid bill changed. */
    private void seed(int balance, String washesOwed) throws Exception {
        // The path is relative to the working directory, so the test must run from the project
        // root.
        JSONObject db = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), "UTF-8"));
        // Index 1 is the second user and index 2 the third order. For example, seed(1, "3") gives
        // a balance of 1 against 3 washes owed.
        db.getJSONArray("users").getJSONObject(1).put("userCiCardNum", balance);
        db.getJSONArray("orders").getJSONObject(2).put("payCiShu", washesOwed);
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, db.toJSONString().getBytes("UTF-8"));
        // The old server stops before the new one binds a free port. Moving the proxy port sends
        // both the app and post() to the new server. AppRun.backend() leaves the port alone for
        // the rest of this test, so seed() must run before the app starts.
        fresh.stop();
        fresh = new BackendServer(file.toString());
        System.setProperty("http.proxyPort", String.valueOf(fresh.start(0)));
    }

    /** Starts logged in as user 2, whose unpaid bill opens over the home screen at start; returns it once shown. */
    private PopPayMainActivity bill() throws Exception {
        // Logging in as user 2 makes the bill screen the next activity the home screen starts.
        home = AppRun.startLoggedIn("13800000002", "abc123");
        PopPayMainActivity pop = AppRun.next(home);
        // Waits until the value view is shown, not merely inflated.
        AppRun.idleUntil(() -> pop.findViewById(R.id.tv_main_value) != null && pop.findViewById(R.id.tv_main_value).isShown());
        return pop;
    }

    @Test
    public void washCardsShowTheWashesLeftBindByNumberAndBuyThroughAlipay() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        Activity cards = fromMe(main, R.id.layout_my_cicard);
        cards.findViewById(R.id.laouty_my_cicard).performClick();
        Activity detail = AppRun.next(cards);
        TextView left = detail.findViewById(R.id.ciCard_price);
        AppRun.idleUntil(() -> left.getText().length() > 0);
        // User 1 starts with 5 washes left.
        assertEquals("5", left.getText().toString());

        // The count goes from 5 to 15, so the card bound here adds 10, which the dialog's first
        // text must state.
        Activity bind = bindCard(main, "8800000001");
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).contains("增加10次"));
        tapDialog(android.R.id.button1);
        // Confirming opens the card detail as a new screen, whose count is read afresh.
        Activity after = AppRun.next(bind);
        TextView leftAfter = after.findViewById(R.id.ciCard_price);
        AppRun.idleUntil(() -> leftAfter.getText().length() > 0);
        assertEquals("15", leftAfter.getText().toString());

        // Buying: without the Alipay app the order goes to Alipay's web gateway, which answers unpaid.
        after.findViewById(R.id.tv_title_right).performClick();
        Activity buy = AppRun.next(after);
        ListView offers = buy.findViewById(R.id.lv_list_card);
        AppRun.idleUntil(() -> offers.getAdapter() != null);
        // Row 1 of the offers is the card bought in all three attempts below.
        rows(offers).getChildAt(1).findViewById(R.id.btn_buy).performClick();
        // peekNextStartedActivity waits without consuming the intent, which getNextStartedActivity
        // then takes.
        AppRun.idleUntil(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent web = shadowOf(buy).getNextStartedActivity();
        assertEquals(AlipayWebActivity.class.getName(), web.getComponent().getClassName());
        // Kept so the paid purchase can be shown to create a different order.
        String orderId = (String) ((java.util.HashMap) web.getSerializableExtra("map")).get("orderId");
        AppRun.start(web);

        // With the Alipay app, its answer is unpaid: no result opens. Paid, the bought card's order opens.
        PackageInfo alipay = new PackageInfo();
        // Registering a package with this name makes the Alipay app appear installed.
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        rows(offers).getChildAt(1).findViewById(R.id.btn_buy).performClick();
        // The pay reply comes back from another thread. Idling two seconds, sleeping, then idling
        // again lets its result reach the main looper before checking that nothing started.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The web intent was already taken above, so null means the unpaid reply started nothing.
        assertNull(shadowOf(buy).getNextStartedActivity());
        PayTask.setPaid(true);
        rows(offers).getChildAt(1).findViewById(R.id.btn_buy).performClick();
        Activity result = AppRun.next(buy);
        assertTrue(result instanceof OrderCicardAty);
        TextView washes = result.findViewById(R.id.tv_cishu);
        AppRun.idleUntil(() -> washes.getText().length() > 0);
        // The offer in row 1 carries 5 washes.
        assertEquals("5", washes.getText().toString());
        assertFalse(orderId.equals(result.getIntent().getStringExtra("orderId")));
    }

    @Test
    public void anUnpaidBillAtStartIsPaidFromTheWashCardOrOffersCards() throws Exception {
        PopPayMainActivity pop = bill();
        // User 2 starts with a balance of 0, and the bill shows its order number.
        assertTrue(texts(pop).containsAll(Arrays.asList("0", "20150605100000201")));
        // Turned on its side: one bill, not the restored one and another on top.
        assertEquals(1, org.robolectric.Robolectric.buildActivity(PopPayMainActivity.class, pop.getIntent()).setup()
                .recreate().get().getSupportFragmentManager().getBackStackEntryCount());
        // Back must not close the bill screen.
        pop.onBackPressed();
        assertFalse(pop.isFinishing());
        // No washes left: the pay reply is status "2", and the cards to buy replace the bill.
        pop.findViewById(R.id.btn_confirm_cast).performClick();
        ListView[] offers = new ListView[1];
        // The offers replace the bill inside the same screen, so the view is looked up again on
        // every check until it exists with an adapter.
        AppRun.idleUntil(() -> (offers[0] = pop.findViewById(R.id.lv_list_card)) != null && offers[0].getAdapter() != null);
        toast("洗车卡次数不足，请先购买洗车卡");
        rows(offers[0]).getChildAt(1).findViewById(R.id.btn_buy).performClick();
        // The offers list leaving the screen marks the switch to the Alipay page.
        AppRun.idleUntil(() -> pop.findViewById(R.id.lv_list_card) == null);
        assertEquals("支付宝支付", ((TextView) pop.findViewById(R.id.tv_title)).getText().toString());
        // This broadcast is what finishes the bill screen here.
        pop.sendBroadcast(new Intent("com.valvaria.carbaby.FinishPayReceiver"));
        AppRun.idleUntil(pop::isFinishing);

        // With 5 washes bound, the bill is paid from the card at the next start.
        bindCard(home, "8800000002");
        // A second start in the same test reuses the backend, so the bill reappears with 5 washes
        // now bound.
        PopPayMainActivity again = bill();
        again.findViewById(R.id.btn_confirm_cast).performClick();
        SpendCardDetailAty spent = AppRun.next(again);
        assertTrue(again.isFinishing());
        AppRun.idleUntil(() -> ((ViewGroup) spent.findViewById(R.id.layout_card_detail)).getChildCount() > 0);
        List<String> shown = texts(spent);
        // The value follows its label in screen order. It reads 4 against the 5 bound, so paying
        // the bill took one wash.
        assertEquals("4", shown.get(shown.indexOf("剩余次数") + 1));
    }

    @Test
    public void billsFilterOpenAndTakeAComment() throws Exception {
        Activity bills = fromMe(AppRun.startLoggedIn("13800000001", "abc123"), R.id.layout_my_order);
        // Two bills at first; the third popup entry filters them down to one.
        ListView list = list(bills, 2);
        bills.findViewById(R.id.tv_title).performClick();
        shadowOf(popupList()).performItemClick(2);
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(texts(bills).contains("洗车账单"));
        // Row 0 is the only bill left after filtering.
        shadowOf(rows(list)).performItemClick(0);
        Activity detail = AppRun.next(bills);
        AppRun.idleUntil(() -> detail.findViewById(R.id.tv_ct2) != null);
        detail.findViewById(R.id.tv_ct2).performClick();
        CommentDetail comment = AppRun.next(detail);
        assertTrue(texts(comment).containsAll(Arrays.asList("亮车坊洗车美容(建国路店)", "北京市朝阳区建国路88号")));
        ((RatingBar) comment.findViewById(R.id.rating)).setRating(4);
        comment.findViewById(R.id.btn_comment).performClick();
        // The comment screen closes on success; the toast is checked after that.
        AppRun.idleUntil(comment::isFinishing);
        toast("评价成功！");
    }

    /** Posts a form to this test's backend stand-in, as the app would. */
    private static void post(String action, String form) throws Exception {
        // Goes straight to the server on the current proxy port, so it follows a server swapped in
        // by seed().
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort")
                + "/cbbpro/" + action).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // Reading the response makes the request complete before the test goes on; the body is
        // discarded.
        c.getInputStream().close();
    }

    @Test
    public void myCarLifeListsFollowedSellersOpensAndUnfollowsTheRowLongPressed() throws Exception {
        // The follows are recorded for user 1 before login, so the lists hold them on their first
        // load.
        post("sellerAction", "type=attentionSeller&userId=1&sellerId=14");
        post("sellerAction", "type=attentionSeller&userId=1&sellerId=5");
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        MyCarLifeActivity life = fromMe(main, R.id.layout_car_life);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) life.getPager().getAdapter();
        // Tab 4's fragment view exists only once paged to, hence the wait for both the view and
        // its two rows.
        life.getPager().setCurrentItem(4);
        AppRun.idleUntil(() -> tabs.getItem(4).getView() != null
                && ((ListView) tabs.getItem(4).getView().findViewById(R.id.lv_list)).getCount() == 2);
        // The followed car park and car wash each open their own screen.
        ListView services = tabs.getItem(4).getView().findViewById(R.id.lv_list);
        // Row 0 opens the car park screen and row 1 the car wash screen; each intent is consumed
        // as it is checked.
        shadowOf(rows(services)).performItemClick(0);
        assertEquals(ParkDetailAty.class.getName(), shadowOf(life).getNextStartedActivity().getComponent().getClassName());
        shadowOf(services).performItemClick(1);
        assertEquals(CarWashDetailAty.class.getName(), shadowOf(life).getNextStartedActivity().getComponent().getClassName());
        // The long-press listener is called directly with row 1's view, position 1 and id 1.
        // tapDialog(0) then taps the first row of the dialog it opens.
        services.getOnItemLongClickListener().onItemLongClick(services, services.getChildAt(1), 1, 1);
        tapDialog(0);
        // Unfollowing row 1 leaves one row, and row 0 still opens the car park.
        AppRun.idleUntil(() -> services.getCount() == 1);
        shadowOf(services).performItemClick(0);
        assertEquals(ParkDetailAty.class.getName(), shadowOf(life).getNextStartedActivity().getComponent().getClassName());
        life.getPager().setCurrentItem(0);
        ListView food = tabs.getItem(0).getView().findViewById(R.id.lv_list);
        AppRun.idleUntil(() -> food.getCount() == 2);
        assertTrue(texts(life).containsAll(Arrays.asList("豫园小笼馆", "前门烤鸭店")));
        // Row 1 of the food tab is unfollowed the same way. The row left must open seller 14.
        food.getOnItemLongClickListener().onItemLongClick(food, rows(food).getChildAt(1), 1, 1);
        tapDialog(0);
        AppRun.idleUntil(() -> food.getCount() == 1);
        assertFalse(texts(life).contains("前门烤鸭店"));
        shadowOf(rows(food)).performItemClick(0);
        Activity seller = AppRun.next(life);
        assertEquals(14, seller.getIntent().getIntExtra("sellerId", 0));
    }

    @Test
    public void theFollowedSellersScreenNothingStartsUnfollowsTheRowLongPressed() throws Exception {
        post("sellerAction", "type=attentionSeller&userId=1&sellerId=14");
        AppRun.startLoggedIn("13800000001", "abc123");
        // Started directly by class, after login has set the user id.
        Activity follows = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TestTabActivity.class));
        ListView food = follows.findViewById(R.id.lv_list);
        // Two sellers at first, then one after the long press and the dialog's first row.
        AppRun.idleUntil(() -> food.getCount() == 2);
        food.getOnItemLongClickListener().onItemLongClick(food, rows(food).getChildAt(1), 1, 1);
        tapDialog(0);
        AppRun.idleUntil(() -> food.getCount() == 1);
        List<String> shown = texts(follows);
        assertTrue(shown.contains("豫园小笼馆") && !shown.contains("前门烤鸭店"));
    }

    @Test
    public void accountBookSumsTheMonthPickedAddsEditsAndDeletes() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        main.findViewById(R.id.rbNotepad).performClick();
        AppRun.idleUntil(() -> main.findViewById(R.id.tv_outgo) != null);
        TextView income = main.findViewById(R.id.tv_income);
        TextView outgo = main.findViewById(R.id.tv_outgo);
        AppRun.idleUntil(() -> outgo.getText().length() > 0);
        main.findViewById(R.id.tv_mounth).performClick();
        // Month 5 is June. The outgo of 335 is 10 + 25 + 300, and the income of 200 is the single
        // entry, as the rows list.
        pickDate(2015, 5, 1);
        AppRun.idleUntil(() -> outgo.getText().toString().equals("335"));
        assertEquals("200", income.getText().toString());
        ListView list = main.findViewById(R.id.lv_list);
        assertEquals(Arrays.asList("2015-06-03", "停车", "-10", "拼车", "+200", "2015-06-01", "洗车", "-25",
                "油耗", "-300"), AppRun.texts(rows(list)));
        // Long press deletes the parking fee; editing the wash makes it 30; a new income of 100 on the 5th.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        tapDialog(0);
        // Deleting the 10 parking fee gives 335 - 10 = 325.
        AppRun.idleUntil(() -> outgo.getText().toString().equals("325"));
        // After the deletion, row 1 is the wash entry edited below.
        shadowOf(rows(list)).performItemClick(1);
        Activity edit = AppRun.next(main);
        for (int type = 0; type <= 12; type++) { // the entry screen names each type as the list does
            assertEquals(AccBookAdapter.getCategoryName(type), ((TextView) edit.findViewById(edit.getResources()
                    .getIdentifier("rb_bookkeeping" + type, "id", edit.getPackageName()))).getText().toString());
        }
        ((EditText) edit.findViewById(R.id.et_money)).setText("30");
        edit.findViewById(R.id.tv_title_right).performClick();
        AppRun.idleUntil(edit::isFinishing);
        resume(main);
        // Raising the wash from 25 to 30 gives 325 + 5 = 330, shown once main resumes.
        AppRun.idleUntil(() -> outgo.getText().toString().equals("330"));
        main.findViewById(R.id.tv_title_right).performClick();
        Activity add = AppRun.next(main);
        add.findViewById(R.id.tv_date).performClick();
        pickDate(2015, 5, 5);
        resume(add); // the user leaves the app briefly: the date picked stays
        ((EditText) add.findViewById(R.id.et_money)).setText("100");
        add.findViewById(R.id.tv_title).performClick();
        // Item 1 of the popup gives the new entry the same type as the 200 income row.
        shadowOf(popupList()).performItemClick(1);
        add.findViewById(R.id.tv_title_right).performClick();
        AppRun.idleUntil(add::isFinishing);
        resume(main);
        // Income is 200 + 100 = 300, and the 5 June entry now heads the list.
        AppRun.idleUntil(() -> income.getText().toString().equals("300"));
        assertEquals(Arrays.asList("2015-06-05", "拼车", "+100"), AppRun.texts(rows(list)).subList(0, 3));
    }

    @Test
    public void cardsBoughtForABillLeaveTheWashesStillOwedUntilTheyCoverIt() throws Exception {
        seed(1, "3");
        PopPayMainActivity pop = bill();
        // The bill screen shows the balance set by seed(1, "3"), 1.
        assertEquals("1", ((TextView) pop.findViewById(R.id.tv_main_value)).getText().toString());
        pop.findViewById(R.id.btn_confirm_cast).performClick();
        ListView[] offers = new ListView[1];
        AppRun.idleUntil(() -> (offers[0] = pop.findViewById(R.id.lv_list_card)) != null && offers[0].getAdapter() != null);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        PayTask.setPaid(true);
        // 2 owed: a single-wash card leaves 1 owed, shown on the pay-fail screen; the next one settles the bill.
        rows(offers[0]).getChildAt(0).findViewById(R.id.btn_buy).performClick();
        Activity owed = AppRun.next(pop);
        // One wash is still owed, so the bill screen stays open.
        assertEquals("1", ((TextView) owed.findViewById(R.id.tv_cishu2)).getText().toString());
        assertFalse(pop.isFinishing());
        rows(offers[0]).getChildAt(0).findViewById(R.id.btn_buy).performClick();
        // The second card covers the rest, so the bought card's order opens and the bill closes.
        assertTrue(AppRun.next(pop) instanceof OrderCicardAty);
        assertTrue(pop.isFinishing());
    }

    @Test
    public void repliesWithStatusZeroShowTheServersMessage() throws Exception {
        seed(5, "1");
        PopPayMainActivity pop = bill();
        // Paying the bill on the server first makes confirming get an error reply, whose message
        // appears as the toast.
        post("orderAction", "type=payHandler&orderId=20150605100000201");
        pop.findViewById(R.id.btn_confirm_cast).performClick();
        toast("订单已支付");
        assertFalse(pop.isFinishing());
        // Closes the bill screen so the Me tab on home can be used.
        pop.sendBroadcast(new Intent("com.valvaria.carbaby.FinishPayReceiver"));
        Activity cards = fromMe(home, R.id.layout_my_cicard);
        cards.findViewById(R.id.laouty_bind_cicard).performClick();
        Activity bind = AppRun.next(cards);
        ((EditText) bind.findViewById(R.id.et_cicard_number)).setText("123");
        bind.findViewById(R.id.btn_bind_card).performClick();
        toast("卡号不存在");
    }

    @Test
    public void messagesListAndInEditModeDeleteOnlyTheOnesSelectedThenOpenOne() throws Exception {
        Activity box = fromMe(AppRun.startLoggedIn("13800000001", "abc123"), R.id.layout_message);
        // Three messages; in edit mode, deleting with nothing selected only shows a toast.
        ListView list = list(box, 3);
        box.findViewById(R.id.tv_title_right).performClick();
        box.findViewById(R.id.btnDel).performClick();
        toast("请至少选择一项");
        // Select all, then a tap on the middle row takes it out of the selection.
        box.findViewById(R.id.btnSelectAll).performClick();
        // Selecting all and then tapping row 1 deselects it, so two are deleted and one is left.
        rows(list).getChildAt(1).performClick();
        box.findViewById(R.id.btnDel).performClick();
        tapDialog(android.R.id.button1);
        AppRun.idleUntil(() -> list.getAdapter().getCount() == 1);
        toast("删除成功");
        // Leaving edit mode restores the title button's label.
        assertEquals("编辑", ((TextView) box.findViewById(R.id.tv_title_right)).getText().toString());
        // The remaining message opens its order.
        rows(list).getChildAt(0).performClick();
        Activity order = AppRun.next(box);
        TextView orderId = order.findViewById(R.id.tv_orderid);
        AppRun.idleUntil(() -> orderId.getText().length() > 0);
        assertEquals("20150601093000101", orderId.getText().toString());
        // Opened offline, a pull up loads the first page once.
        Activity offline = UnreachedScreensTest.offline(new Intent(box, com.valvaria.carbaby.activity.MyMessageActivity.class), 1);
        ServicesTest.pullUp(offline.findViewById(R.id.lv_list), offline.findViewById(R.id.lv_list).findViewById(android.R.id.list));
        // list() waits for exactly one row, so a second load of the page would make it time out.
        list(offline, 1);
    }
}
