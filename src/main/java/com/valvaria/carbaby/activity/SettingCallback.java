/*
 * Handles the reply to the update check on the settings screen. onSuccess logs the raw result and
 * shows it as a toast. onFailure parses the JSON: status "1" reads the nested "appUpdate" object,
 * and status "0" shows the error text.
 */
package com.valvaria.carbaby.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.DialogUtils;
import com.valvaria.carbaby.util.Logger;
import com.baidu.navisdk.util.common.StringUtils;

class SettingCallback implements ResultCallback {
  final SettingActivity activity;

  SettingCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String result) {
    Logger.debug(result);
    activity.showToast(result);
  }

  @Override
  public void onFailure(String result) {
    Logger.info(result);
    JSONObject object = JSON.parseObject(result);
    String status = object.getString("status");
    if ("1".equals(status)) {
      // "appUpdate" holds a JSON string nested inside the outer object, so it needs a second
      // parse.
      JSONObject appUpdate = JSON.parseObject(object.getString("appUpdate"));
      final String appVersion = appUpdate.getString("appVersion");
      final String appUrl = appUpdate.getString("appUrl");
      // An appVersion that StringUtils.isEmpty reports as empty means no update, and only a toast
      // is shown.
      if (StringUtils.isEmpty(appVersion)) {
        activity.showToast("已是最新版本");
      } else {
        // A non-empty version opens a confirm dialog. The download URL goes to
        // SettingUpdateDialogListener, which opens it only if the user confirms.
        DialogUtils.showDialog(activity,
            "发现新版本" + appUpdate.getString("appVersion") + "，是否更新？",
            "下载安装", new SettingUpdateDialogListener(this, appUrl));
      }
    } else if ("0".equals(status)) {
      activity.showToast(object.getString("erroString"));
    }
  }
}
