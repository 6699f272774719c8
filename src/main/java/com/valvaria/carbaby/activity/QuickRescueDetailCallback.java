/*
 * Handles the network reply for a quick rescue detail screen. onSuccess only logs the result.
 * onFailure parses it as JSON and reacts to its "status" field: status "1" shows the success text
 * and checks the favorite icon, and status "0" shows the error text.
 */
package com.valvaria.carbaby.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.R;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class QuickRescueDetailCallback implements ResultCallback {
  final QuickRescueDetailAty activity;

  QuickRescueDetailCallback(QuickRescueDetailAty activity) {
    this.activity = activity;
  }

  @Override public void onSuccess(String result) {
    Logger.debug(result);
  }

  @Override public void onFailure(String result) {
    Logger.info(result);
    JSONObject jsonObject = JSON.parseObject(result);
    String status = jsonObject.getString("status");
    // Status values other than "1" and "0" fall through with no toast and no icon change.
    if ("1".equals(status)) {
      activity.showToast(jsonObject.getString("succString"));
      activity.favoriteButton.setImageResource(R.mipmap.ic_favorite_checked);
    } else if ("0".equals(status)) {
      activity.showToast(jsonObject.getString("erroString"));
    }
  }
}
