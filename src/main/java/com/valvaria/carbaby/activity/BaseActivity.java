/*
 * Shared base for the app's swipe-back screens. It provides helpers that start another activity
 * with optional extras, a login check against the user held by App, and toast display routed
 * through a ToastHandler. showToast stores the text on the handler and posts message 0, and
 * subclasses receive any other message code through onHandlerMessage.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.valvaria.carbaby.bean.UserBean;

public class BaseActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener {

    /**
     * Static, so one Toast is shared by every screen. ToastHandler creates it once and afterwards
     * only replaces its text.
     */
    static Toast sharedToast;
    /**
     * Created during field initialisation, so the no-argument Handler binds to the looper of the
     * thread that constructs the activity.
     */
    private ToastHandler messageHandler = new ToastHandler(this);

    public UserBean getUserInfo() {
        return App.getInstance().getUserBean();
    }

    /**
     * ToastHandler consumes codes 0 and 1; any other code reaches onHandlerMessage, which does
     * nothing unless a subclass overrides it.
     */
    public void sendHandlerMessage(int msg) {
        messageHandler.sendEmptyMessage(msg);
    }

    public void openActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void openActivityWithBundle(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openActivityWithIntExtra(Class clazz, String key, int extra) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, extra);
        startActivity(intent);
    }

    public void openActivityWithStringExtra(Class clazz, String key, String extra) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(key, extra);
        startActivity(intent);
    }

    protected void onHandlerMessage(int msg) {

    }

    /**
     * True only when a user exists and both phone and password are non-empty. TextUtils.isEmpty
     * treats null and "" alike.
     */
    public boolean isLoggedIn() {
        UserBean bean = App.getInstance().getUserBean();

        return (bean != null && !TextUtils.isEmpty(bean.getUserPhone()) &&
                !TextUtils.isEmpty(bean.getUserPassword()));
    }

    /**
     * The text is read when the message is handled, so a second call made before then replaces the
     * text for both pending toasts.
     */
    public void showToast(String text) {
        messageHandler.toastText = text;
        sendHandlerMessage(0);
    }

    /**
     * Screens that pass themselves as the click listener override this and call it first.
     */
    @Override
    public void onClick(View v) {

    }

    public void showError(String text) {
        showToast(text);
    }

    public void openPage(Class clazz, String key, String value) {
        openActivityWithStringExtra(clazz, key, value);
    }
}
