/*
 * Drives the app under Robolectric through its main tabs and account flows against a local
 * BackendServer, reached over HTTP on the port held in the http.proxyPort system property. Small
 * helpers click views and drain the main looper, fill text fields, wait for toasts and dialogs
 * through AppRun, and create users by posting forms straight to the userAction endpoint. Each test
 * starts screens with AppRun, follows the intents they start, and checks toasts, views, the
 * UserInfo shared preferences and UserSession. The last test points http.proxyPort at a port with
 * no listener and restores it in a finally block, so later tests reach the server again.
 */
package com.valvaria.carbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.activity.LoginActivity;
import com.valvaria.carbaby.activity.MainActivity;
import com.valvaria.carbaby.activity.MyMessageActivity;
import com.valvaria.carbaby.util.UserSession;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * From the app's start against the backend stand-in: the main tabs and their notices, login, the
 * register wizard, forgot password, account and safety, my info, settings; then their rules and error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellAndAccountTest {

    /**
     * Clicks the view, then idles the main Looper so that work the click posted there runs before
     * the caller checks anything. The id must exist in the current layout, or findViewById returns
     * null and the click throws.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling the Looper; the tap that usually follows drains whatever the
     * text change posted.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a view and waits for the toast that answers it. */
    private static void tapFor(Activity screen, int id, String text) {
        tap(screen, id);
        AppRun.toast(text);
    }

    /** Taps a button of the dialog on top: android.R.id.button1 confirms, button2 cancels. */
    private static void answer(String message, int button) {
        // The latest dialog may be one left showing from an earlier step, so the message check
        // below makes sure the dialog on top is the expected one.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains(message));
        // The click is not followed by an idle here; the caller's next toast or idleUntil wait
        // lets the dialog's handler finish.
        dialog.findViewById(button).performClick();
    }

    /** A new user registered at the stand-in as the wizard registers one: a code sent, checked, then the user. */
    private static void registered(String phone, String password) throws Exception {
        // The three posts follow the wizard's order: ask for a code, validate it, then create the
        // user. The code is read from the server after the first post, because only then does it
        // exist for this phone.
        BackendServer server = AppRun.backend();
        post("type=vCodeHandler&userPhone=" + phone);
        post("type=validateCode&userPhone=" + phone + "&authCode=" + server.lastSmsCode(phone));
        // Phone and password go into the form unencoded, so callers pass only digits and letters.
        post("type=registUser&userPhone=" + phone + "&userPassword=" + password);
    }

    private static void post(String form) throws Exception {
        // The URL follows the same http.proxyPort as the app's own traffic, so it hits whichever
        // server that property currently names.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/cbbpro/userAction").openConnection();
        // setDoOutput makes HttpURLConnection send the body as a POST.
        c.setDoOutput(true);
        // Closing the stream ends the body before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // Requires the JSON status "1". A reply with status 0 fails the assert, and an HTTP error
        // status makes getInputStream throw.
        assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"status\":\"1\""));
    }

    /** The wizard's phone and SMS-code steps, the code read from the stand-in; ends on the password step. */
    private static void phoneAndCode(Activity wizard, String phone) throws Exception {
        type(wizard, R.id.editText_register_phonenum, phone);
        // btnNext belongs to the phone step; the code step below uses a different id, btn_next.
        tap(wizard, R.id.btnNext);
        // the code step asks the stand-in for a code as it opens: wait for that request too
        BackendServer server = AppRun.backend();
        // Waits for both the code step's button and a code recorded on the server, since that step
        // requests its code only as it opens.
        AppRun.idleUntil(() -> wizard.findViewById(R.id.btn_next) != null && server.lastSmsCode(phone) != null);
        type(wizard, R.id.editText_register_identifying, server.lastSmsCode(phone));
        tap(wizard, R.id.btn_next);
        // The password step is reached once its first field is in the layout.
        AppRun.idleUntil(() -> wizard.findViewById(R.id.editText_register_password_first) != null);
    }

    /**
     * Both fields get the same text, so only the password-format rule can reject it, never the
     * mismatch rule.
     */
    private static void password(Activity wizard, String password) {
        type(wizard, R.id.editText_register_password_first, password);
        type(wizard, R.id.editText_register_password_confirm, password);
        tap(wizard, R.id.btn_register);
    }

    /** The intent of the screen that the app started last for a result with this action. */
    private static Intent started(Activity from, String action) {
        // Each intent skipped here is consumed from the for-result queue, so a later call starts
        // searching after the match. If no intent has the action, the queue runs dry and the loop
        // fails on a null result.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivityForResult().intent;
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    @Test
    public void mainTabsScanPushNoticeRedPointAndUnpaidBill() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        // Tabs and fragment tags are paired by index.
        int[] tabs = {R.id.rbNavigation, R.id.rbNotepad, R.id.rbHomePage};
        String[] tags = {"NavigationFragment", "NotepadFragment", "homePageFragment"};
        for (int i = 0; i < tabs.length; i++) {
            String tag = tags[i];
            tap(main, tabs[i]);
            // A fragment must be both added under its tag and visible, which shows that the tab
            // actually switched.
            AppRun.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                    && main.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        }
        tap(main, R.id.rbSweep);
        // The scan tab opens the zxing capture screen.
        assertEquals("com.dtr.zxing.activity.CaptureActivity", AppRun.next(main).getClass().getName());
        // Two message notices pushed as the push service delivers them: the red point, then the count on the Me tab.
        for (int i = 0; i < 2; i++) {
            // Type "1" in the extra JSON marks a message notice. Two broadcasts should make the Me
            // tab show a count of 2.
            main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                    .addCategory("com.valvaria.carbaby").putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1\"}"));
        }
        AppRun.idleUntil(() -> main.findViewById(R.id.red_point_me).getVisibility() == View.VISIBLE);
        tap(main, R.id.rbMe);
        AppRun.idleUntil(() -> main.findViewById(R.id.tv_user_phone) != null);
        assertEquals("张伟", ((TextView) main.findViewById(R.id.tv_user_phone)).getText().toString());
        View messages = main.findViewById(R.id.layout_message);
        assertTrue(AppRun.texts(messages).contains("2"));
        // Opening the messages clears the count.
        messages.performClick();
        // Reading the started intent also removes it from the queue, so the later queue checks
        // start after it.
        assertEquals(MyMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The same view is checked again: the count text is gone once the messages screen has been
        // opened.
        assertFalse(AppRun.texts(messages).contains("2"));
        // The push "account used elsewhere": the offline dialog; re-login logs in again.
        main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"3\"}"));
        // button1 is the re-login choice; the started intent must carry account_abnormal=true, and
        // the login then succeeds.
        answer("你的账号在另一台手机登录。如非本人操作，建议修改密码。", android.R.id.button1);
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("account_abnormal", false));
        AppRun.toast("登陆成功！");
        assertTrue(UserSession.isLoggedIn());
        // The same notice, cancelled: logged out, and the login screen.
        main.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"3\"}"));
        // button2 declines, which must leave UserSession logged out.
        answer("你的账号在另一台手机登录。如非本人操作，建议修改密码。", android.R.id.button2);
        assertFalse(UserSession.isLoggedIn());
        Intent started;
        // The empty loop body only drains started intents until it reaches the login screen;
        // started is null if none was queued.
        while ((started = shadowOf(main).getNextStartedActivity()) != null
                && !started.getComponent().getClassName().endsWith("LoginActivity")) {
        }
        assertTrue(started != null);
        // A saved user who owes washes: the unpaid-bill dialog leads to buying a card.
        App.getInstance().getUserBean().setUserCiCardNum(-1);
        MainActivity owing = AppRun.start(new Intent(main, MainActivity.class));
        answer("您有未结清的账单", android.R.id.button1);
        assertEquals("com.valvaria.carbaby.activity.BuyCiCardAty", AppRun.next(owing).getClass().getName());
        // Turned on its side: the restored home page stays the only one.
        MainActivity turned = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void anUnpaidOrderAtStartOpensThePayScreen() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000002", "abc123");
        // For this account the first screen after startup must be the pay screen, carrying a
        // non-empty orderId.
        Activity pay = AppRun.next(main);
        assertEquals("com.valvaria.carbaby.activity.PopPayMainActivity", pay.getClass().getName());
        assertFalse(pay.getIntent().getStringExtra("orderId").isEmpty());
    }

    @Test
    public void logsInWithChecksAndKeepsTheAccountHistory() throws Exception {
        AppRun.backend();
        // isFirst is saved as false before launch, so the start runs as a repeat start.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", 0).edit().putBoolean("isFirst", false).commit();
        MainActivity main = AppRun.next(AppRun.launch());
        tap(main, R.id.rbMe);
        // The Me tab, used while logged out, starts the login screen; the wait lasts until that
        // intent is queued.
        AppRun.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Building LoginActivity from the queued intent keeps whatever extras the Me tab put on
        // it.
        org.robolectric.android.controller.ActivityController<LoginActivity> screen =
                org.robolectric.Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        LoginActivity login = screen.get();
        // Checks run in order: empty fields first, then the server's rejection of the wrong
        // password, then success, which finishes the screen.
        tapFor(login, R.id.btn_login, "账号或密码不能为空");
        type(login, R.id.et_login_account, "13800000001");
        type(login, R.id.et_login_password, "wrong1");
        tapFor(login, R.id.btn_login, "手机号或密码错误");
        type(login, R.id.et_login_password, "abc123");
        tap(login, R.id.btn_login);
        AppRun.idleUntil(login::isFinishing);
        // A successful login saves the user's id and nickname under UserInfo.
        assertEquals("1", login.getSharedPreferences("UserInfo", 0).getString("userId", ""));
        assertEquals("张伟", login.getSharedPreferences("UserInfo", 0).getString("userNickName", ""));
        assertTrue(UserSession.isLoggedIn());
        // Destroying the first login screen before opening a second shows that the prefilled
        // account comes from saved history, not from a live screen.
        screen.destroy();
        LoginActivity again = AppRun.start(new Intent(main, LoginActivity.class));
        assertEquals("13800000001", ((TextView) again.findViewById(R.id.et_login_account)).getText().toString());
    }

    @Test
    public void registersWithSmsCodeAndCarThenIsLoggedIn() throws Exception {
        AppRun.backend();
        LoginActivity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login, R.id.tv_register);
        Activity wizard = AppRun.next(login);
        ((CheckBox) wizard.findViewById(R.id.check_agree)).setChecked(true);
        phoneAndCode(wizard, "13909090011");
        password(wizard, "pass1234");
        AppRun.idleUntil(() -> wizard.findViewById(R.id.iv_car_model) != null);
        // The car: brand and model picked from the stand-in's lists, and the plate.
        tap(wizard, R.id.iv_car_model);
        // The car image opens the brand list for a result, and the first brand opens the model
        // list the same way.
        Intent brandIntent = shadowOf(wizard).getNextStartedActivityForResult().intent;
        Activity brands = AppRun.start(brandIntent);
        android.widget.ListView brandList = brands.findViewById(R.id.lv_list);
        AppRun.idleUntil(() -> brandList.getAdapter() != null && brandList.getAdapter().getCount() > 0);
        shadowOf(brandList).performItemClick(0);
        Intent modelIntent = shadowOf(brands).getNextStartedActivityForResult().intent;
        Activity models = AppRun.start(modelIntent);
        android.widget.ListView modelList = models.findViewById(R.id.lv_list);
        AppRun.idleUntil(() -> modelList.getAdapter() != null && modelList.getAdapter().getCount() > 0);
        shadowOf(modelList).performItemClick(0);
        // Robolectric does not pass results between activities, so they are handed back by hand,
        // innermost first: model to brand list, then brand list to wizard.
        shadowOf(brands).receiveResult(modelIntent, shadowOf(models).getResultCode(), shadowOf(models).getResultIntent());
        shadowOf(wizard).receiveResult(brandIntent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        type(wizard, R.id.et_register_carnumber, "京A12345");
        // Registering with a car logs the user in; the saved phone and the plate on the my-cars
        // screen confirm it.
        tapFor(wizard, R.id.btn_register, "登陆成功！");
        assertEquals("13909090011", wizard.getSharedPreferences("UserInfo", 0).getString("userPhone", ""));
        Activity cars = AppRun.start(new Intent(wizard, com.valvaria.carbaby.activity.MyLoveCarActivity.class));
        AppRun.idleUntil(() -> AppRun.texts(cars.getWindow().getDecorView()).contains("京A12345"));
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void forgotPasswordSetsANewOneAndLogsIn() throws Exception {
        // The user is created over HTTP, so the wizard here runs only its forgot-password path.
        registered("13909090021", "old12345");
        LoginActivity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login, R.id.tv_forget_password);
        Activity wizard = AppRun.next(login);
        assertEquals("忘记密码", ((TextView) wizard.findViewById(R.id.tv_title_name)).getText().toString());
        phoneAndCode(wizard, "13909090021");
        password(wizard, "new12345");
        AppRun.toast("登陆成功！");
        // The new password replaces the saved one, and MainActivity is started after the login.
        assertEquals("new12345", wizard.getSharedPreferences("UserInfo", 0).getString("password", ""));
        assertEquals("com.valvaria.carbaby.activity.MainActivity",
                shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesPasswordAndPhoneUsableAtTheNextLogin() throws Exception {
        BackendServer server = AppRun.backend();
        registered("13909090031", "old12345");
        MainActivity main = AppRun.startLoggedIn("13909090031", "old12345");
        // fromMe opens the named row of the Me tab and returns the screen it starts.
        Activity settings = CardsAndBillsTest.fromMe(main, R.id.layout_setting);
        tap(settings, R.id.layout_account_and_safe);
        Activity safe = AppRun.next(settings);
        // This row of the safety screen opens the password change screen; laouty_bind_cicard below
        // opens the phone change screen.
        tap(safe, R.id.laouty_my_cicard);
        Activity password = AppRun.next(safe);
        type(password, R.id.editText_old_password, "bad12345");
        type(password, R.id.editText_register_password_first, "new12345");
        type(password, R.id.editText_register_password_confirm, "new12345");
        // A wrong current password is refused before the new pair is used.
        tapFor(password, R.id.btn_modify_password, "当前密码不正确");
        type(password, R.id.editText_old_password, "old12345");
        tapFor(password, R.id.btn_modify_password, "修改密码成功");
        tap(safe, R.id.laouty_bind_cicard);
        Activity phone = AppRun.next(safe);
        // The current password is now the one just set.
        type(phone, R.id.editText_old_password, "new12345");
        // The first tap only reveals the new-phone section; a second tap at the end submits it.
        tap(phone, R.id.btn_modify_phone);
        assertEquals(View.VISIBLE, phone.findViewById(R.id.layout_modify_phone).getVisibility());
        type(phone, R.id.editText_new_phone, "13909090032");
        tap(phone, R.id.btn_get_authcode);
        TextView getCode = phone.findViewById(R.id.btn_get_authcode);
        // The button's text turning into a countdown ending in 秒 shows the code request went out,
        // and the server now has a code for the new phone.
        AppRun.idleUntil(() -> getCode.getText().toString().endsWith("秒"));
        type(phone, R.id.editText_register_identifying, server.lastSmsCode("13909090032"));
        tapFor(phone, R.id.btn_modify_phone, "更换手机号成功");
        // The next login: the new phone with the new password.
        LoginActivity login = AppRun.start(new Intent(main, LoginActivity.class));
        type(login, R.id.et_login_account, "13909090032");
        type(login, R.id.et_login_password, "new12345");
        tap(login, R.id.btn_login);
        AppRun.idleUntil(login::isFinishing);
        // The login with the new phone and password replaces the user held by App.
        assertEquals("13909090032", App.getInstance().getUserBean().getUserPhone());
    }

    @Test
    public void myInfoLoadsEditsAndSaves() throws Exception {
        registered("13909090041", "abc12345");
        MainActivity main = AppRun.startLoggedIn("13909090041", "abc12345");
        Activity info = CardsAndBillsTest.fromMe(main, R.id.layout_my_information);
        TextView nickname = info.findViewById(R.id.et_nickname);
        // A new user's nickname starts out as the phone number once the screen has loaded.
        AppRun.idleUntil(() -> "13909090041".equals(nickname.getText().toString()));
        // The title's right button switches the screen into editing; the second tap at the end
        // saves.
        tap(info, R.id.tv_title_right);
        type(info, R.id.et_nickname, "小王");
        type(info, R.id.tv_sign, "一路平安");
        tap(info, R.id.female);
        tap(info, R.id.layout_birthday);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (1990, 0, 5) is shown as 1990-01-05.
        date.updateDate(1990, 0, 5);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The avatar: picked from the album, cropped by the device's crop screen into the temp file.
        tap(info, R.id.profileHead);
        android.widget.ListView buttons = ShadowDialog.getLatestDialog().findViewById(R.id.content_list);
        // Item 1 of the picture-source list is the album entry.
        TextView album = (TextView) buttons.getAdapter().getView(1, null, buttons);
        assertEquals("从手机相册选择", album.getText().toString());
        album.performClick();
        Intent pick = started(info, Intent.ACTION_PICK);
        // The picked image's content URI is returned; the screen then asks the crop screen to
        // write into a file named in the crop intent's output extra.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/1")));
        Intent crop = started(info, "com.android.camera.action.CROP");
        java.io.File head = new java.io.File(crop.<android.net.Uri>getParcelableExtra("output").getPath());
        // A 40x40 JPEG is written at that path, as the crop screen would, so the later save finds
        // a real image file.
        head.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(head)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("cropped", true));
        tapFor(info, R.id.tv_title_right, "保存成功");
        assertEquals("1990-01-05", ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        assertFalse(App.getInstance().getUserBean().getUserHeadImg().isEmpty());
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_user_sex)).getText().toString());
        // A fresh screen loads the saved fields again, and the app's user bean carries the new
        // nickname too.
        Activity again = AppRun.start(new Intent(main, info.getClass()));
        TextView sign = again.findViewById(R.id.tv_sign);
        AppRun.idleUntil(() -> "一路平安".equals(sign.getText().toString()));
        assertEquals("小王", ((TextView) again.findViewById(R.id.et_nickname)).getText().toString());
        assertEquals("小王", App.getInstance().getUserBean().getUserNickName());
    }

    @Test
    public void settingsOfferTheUpdateAboutFeedbackAndLogout() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        Activity settings = CardsAndBillsTest.fromMe(main, R.id.layout_setting);
        tap(settings, R.id.layout_check_update);
        // Confirming the update dialog starts a view intent whose data is the download URL.
        answer("发现新版本2.0，是否更新？", android.R.id.button1);
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals("http://203.0.113.10/cbbpro/download/app.apk", download.getDataString());
        tap(settings, R.id.layout_about_cbb);
        Activity about = AppRun.next(settings);
        tap(about, R.id.tv_service_term);
        Activity terms = AppRun.next(about);
        assertEquals("http://203.0.113.10/cbbpro/serviceHtml/htm.htm",
                shadowOf((android.webkit.WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
        tap(settings, R.id.layout_feedback);
        Activity feedback = AppRun.next(settings);
        // " short  " is 8 characters as typed but 5 once trimmed, so the 8-400 rule rejecting it
        // shows the text is trimmed before counting. The next text is 12 characters and passes.
        type(feedback, R.id.et_feedback, " short  ");
        tapFor(feedback, R.id.tv_title_right, "请输入8-400个字符");
        type(feedback, R.id.et_feedback, "洗车店的地址不对，请更新");
        tapFor(feedback, R.id.tv_title_right, "意见已反馈");
        // Exiting ends the session, as the final assert checks.
        tapFor(settings, R.id.btn_exit, "已退出登录");
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void theWizardChecksEachStepAndTheCarMayBeSkipped() throws Exception {
        LoginActivity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login, R.id.tv_register);
        Activity wizard = AppRun.next(login);
        // Turned on its side: the restored first step stays the only one.
        assertEquals(1, org.robolectric.Robolectric.buildActivity(com.valvaria.carbaby.activity.RegisterActivity.class)
                .setup().recreate().get().getSupportFragmentManager().getBackStackEntryCount());
        // The phone step checks in order: terms agreed, phone present, format (7 digits here, 11
        // below), and then that the phone is not yet registered.
        tapFor(wizard, R.id.btnNext, "未同意服务条款");
        ((CheckBox) wizard.findViewById(R.id.check_agree)).setChecked(true);
        tapFor(wizard, R.id.btnNext, "请输入手机号码");
        type(wizard, R.id.editText_register_phonenum, "1380000");
        tapFor(wizard, R.id.btnNext, "手机号码格式不正确");
        type(wizard, R.id.editText_register_phonenum, "13800000001");
        tapFor(wizard, R.id.btnNext, "该手机号已注册");
        type(wizard, R.id.editText_register_phonenum, "13909090061");
        tap(wizard, R.id.btnNext);
        AppRun.idleUntil(() -> wizard.findViewById(R.id.btn_next) != null);
        // "000000x" never matches a six-digit code, so the code step rejects it.
        type(wizard, R.id.editText_register_identifying, "000000x");
        tapFor(wizard, R.id.btn_next, "验证码错误");
        // Back returns to the phone step, so phoneAndCode can run both steps from the start.
        wizard.onBackPressed();
        phoneAndCode(wizard, "13909090061");
        // "abc1" has 4 characters, below the 6-16 range.
        password(wizard, "abc1");
        AppRun.toast("密码为6到16位，必须包含英文和数字");
        // Only the first field changes, so the two passwords now differ.
        type(wizard, R.id.editText_register_password_first, "pass1234");
        tapFor(wizard, R.id.btn_register, "两次密码不同");
        password(wizard, "pass1234");
        AppRun.idleUntil(() -> wizard.findViewById(R.id.iv_car_model) != null);
        // Registering with neither car model nor plate is refused; the title's right button offers
        // to skip the car, and confirming logs in.
        tapFor(wizard, R.id.btn_register, "车型或车牌号不能为空！");
        tap(wizard, R.id.tv_title_right);
        answer("未绑定车牌号是否跳过？", android.R.id.button1);
        AppRun.toast("登陆成功！");
        assertEquals("13909090061", App.getInstance().getUserBean().getUserPhone());
    }

    @Test
    public void repliesWithStatusZeroAndANetworkFailureAreShown() throws Exception {
        MainActivity main = AppRun.startLoggedIn("13800000001", "abc123");
        // Forgot password for a phone that has no account.
        Intent forget = new Intent(main, com.valvaria.carbaby.activity.RegisterActivity.class)
                .putExtra("action", "action_forget_password");
        // The action extra puts the wizard on its forgot-password path, where an unregistered
        // phone is refused.
        Activity wizard = AppRun.start(forget);
        type(wizard, R.id.editText_register_phonenum, "13909090071");
        tapFor(wizard, R.id.btnNext, "该手机号尚未注册");
        // A new phone with a wrong code.
        Activity phone = AppRun.start(new Intent(main, com.valvaria.carbaby.activity.ModifyPhoneActivity.class));
        type(phone, R.id.editText_old_password, "abc124");
        tapFor(phone, R.id.btn_modify_phone, "当前密码不正确");
        type(phone, R.id.editText_old_password, "abc123");
        tap(phone, R.id.btn_modify_phone);
        type(phone, R.id.editText_new_phone, "13909090072");
        // Sent while the code's own reply is still on its way (the stand-in held): each reply goes to its request.
        synchronized (AppRun.backend()) {
            tap(phone, R.id.btn_get_authcode);
            type(phone, R.id.editText_register_identifying, "000000x");
            tap(phone, R.id.btn_modify_phone);
        }
        AppRun.toast("验证码错误");
        TextView getCode = phone.findViewById(R.id.btn_get_authcode);
        AppRun.idleUntil(() -> getCode.getText().toString().endsWith("秒"));
        // The failed change leaves the saved phone as it was.
        assertEquals("13800000001", main.getSharedPreferences("UserInfo", 0).getString("userPhone", ""));
        // No network: the login screen says so and stays; the next start's auto-login leaves the user logged out.
        String port = System.getProperty("http.proxyPort");
        // Port 0 picks a free port. The socket closes at the end of the try, so nothing listens on
        // the port the app is then sent to.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            LoginActivity login = AppRun.start(new Intent(main, LoginActivity.class));
            type(login, R.id.et_login_account, "13800000001");
            type(login, R.id.et_login_password, "abc123");
            // Clearing old toasts makes the wait below end only on the toast this failed login
            // shows.
            ShadowToast.reset();
            tap(login, R.id.btn_login);
            AppRun.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(login.isFinishing());
            // A new launch tries the saved login, which cannot reach the server and so must leave
            // the session logged out.
            AppRun.launch();
            AppRun.idleUntil(() -> !UserSession.isLoggedIn());
        } finally {
            // Restored even on failure, since post() and the app read this property for every
            // request.
            System.setProperty("http.proxyPort", port);
        }
    }
}
