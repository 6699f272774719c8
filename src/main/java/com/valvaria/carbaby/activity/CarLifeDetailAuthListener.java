/*
 * Receives the map SDK key-check result for the car-life detail screen and reports only failures
 * as a toast.
 */
package com.valvaria.carbaby.activity;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class CarLifeDetailAuthListener implements LBSAuthManagerListener {
    final CarLifeDetailActivity activity;

    CarLifeDetailAuthListener(CarLifeDetailActivity carLifeDetailActivity) {
        this.activity = carLifeDetailActivity;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        String str = "";
        // Status 0 means success and stays silent. Any other status shows a toast with the SDK's
        // message appended.
        if (0 != status) {
            str = "key校验失败, " + msg;
            activity.showToast(str);
        }
    }
}
