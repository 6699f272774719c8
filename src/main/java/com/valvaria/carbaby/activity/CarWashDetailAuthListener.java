/*
 * Receives the map SDK key-check result for the car-wash detail screen and toasts only on failure.
 * Status 0 is silent.
 */
package com.valvaria.carbaby.activity;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class CarWashDetailAuthListener implements LBSAuthManagerListener {
    final CarWashDetailAty activity;

    CarWashDetailAuthListener(CarWashDetailAty carWashDetailAty) {
        this.activity = carWashDetailAty;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        String str = "";
        if (0 != status) {
            str = "key校验失败, " + msg;
            activity.showToast(str);
        }
    }
}
