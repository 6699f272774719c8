/*
 * Completes the silent re-login started from the account-abnormal dialog. LoginParser parses the
 * reply: status "0" shows the server error and a failure toast, and status "1" puts the saved
 * password onto the current user, persists the user and sets push tags again.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.LoginParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;

import com.alibaba.fastjson.JSONException;

class LoginResultCallback implements ResultCallback {
    private final LogoutDialogListener dialogListener;

    LoginResultCallback(LogoutDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(result);
        Toast.makeText(App.getAppContext(), "登陆失败！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String result) {
        Logger.info(result);
        try {
            Bundle bundle = LoginParser.parse(result);
            if ("0".equals(bundle.getString("status"))) {
                Toast.makeText(App.getAppContext(), bundle.getString("erroString"), Toast.LENGTH_SHORT).show();
                Toast.makeText(App.getAppContext(), "登陆失败！", Toast.LENGTH_SHORT).show();
            } else if ("1".equals(bundle.getString("status"))) {
                UserBean userBean = App.getInstance().getUserBean();
                // The password comes from MainActivity.savedPassword, which
                // AccountAbnormalReceiver copied from the stored preferences.
                userBean.setUserPassword(dialogListener.activity.savedPassword);
                App.getInstance().setUserBean(userBean);
                // The password is set before saving, so the stored user info includes it.
                UserSession.saveUserInfo();
                UserSession.setPushTags();
                Toast.makeText(App.getAppContext(), "登陆成功！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
