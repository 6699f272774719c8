/*
 * Handles the reply to an SMS code request: status "1" restarts the resend countdown, and status
 * "0" shows the server error.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class SmsCodeResultCallback implements ResultCallback {
    private final ModifyPhoneActivity activity;

    SmsCodeResultCallback(ModifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onFailure(String result) {
        Logger.info(result);
        com.alibaba.fastjson.JSONObject jo = com.alibaba.fastjson.JSON.parseObject(result);
        String status = jo.getString("status");
        if ("1".equals(status)) {
            activity.loadingDialog.cancel();
            // The previous timer is cancelled first so that two timers never both write to the
            // code button.
            if (activity.countdownTimer != null) {
                activity.countdownTimer.cancel();
            }
            // The reply's "time" is in seconds and becomes milliseconds ticking once a second, so
            // "60" gives 60000 ms; a missing or non-numeric value throws NumberFormatException.
            activity.countdownTimer = new SmsCountDownTimer(activity, Integer.valueOf(jo.getString("time")) * 1000, 1000);
            activity.countdownTimer.start();
        } else if ("0".equals(status)) {
            activity.loadingDialog.cancel();
            activity.showToast(jo.getString("erroString"));
        }
    }
}
