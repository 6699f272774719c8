/*
 * Logs the result of the Baidu location SDK key check.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.util.Logger;
import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class QuickRescueAuthListener implements LBSAuthManagerListener {
  final QuickRescueDetailAty activity;

  QuickRescueAuthListener(QuickRescueDetailAty activity) {
    this.activity = activity;
  }

  @Override public void onAuthResult(int status, String message) {
    // Any status other than 0 is logged at debug level together with the SDK's message. Status 0
    // logs nothing.
    if (0 != status) {
      Logger.debug("key校验失败, " + message);
    }
  }
}
