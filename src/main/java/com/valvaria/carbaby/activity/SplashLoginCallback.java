/*
 * Handles the automatic login started from the splash screen. onSuccess logs the result and sets
 * "isLogout" to true. onFailure parses the result with LoginParser and branches on its status.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;

import com.valvaria.carbaby.bean.UserBean;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.parser.LoginParser;
import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;

import com.alibaba.fastjson.JSONException;

class SplashLoginCallback implements ResultCallback {
  final SplashActivity activity;
  final String password;

  SplashLoginCallback(SplashActivity activity, String password) {
    this.activity = activity;
    this.password = password;
  }

  @Override public void onSuccess(String result) {
    Logger.debug(result);

    // apply writes the preference asynchronously.
    activity.preferences.edit().putBoolean("isLogout", true).apply();
  }

  @Override public void onFailure(String result) {
    Logger.info(result);

    try {
      Bundle bundle = LoginParser.parse(result);
      // Status "0" logs the error text and sets "isLogout" to true. Status "1" completes the
      // login, and any other status does nothing.
      if ("0".equals(bundle.getString("status"))) {
        Logger.debug(bundle.getString("erroString"));
        activity.preferences.edit().putBoolean("isLogout", true).apply();
      } else if ("1".equals(bundle.getString("status"))) {
        // The password given to the constructor is stored on the app's current UserBean, and the
        // bean is set back on the app.
        UserBean userBean = App.getInstance().getUserBean();
        userBean.setUserPassword(password);
        App.getInstance().setUserBean(userBean);

        // The user info is saved and the push tags are set only after the password is stored. A
        // JSONException from parsing is only printed, which leaves the preferences unchanged.
        UserSession.saveUserInfo();
        UserSession.setPushTags();
        Logger.info("登陆成功！");
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
