/*
 * Receives the map key check result for ParkDetailAty; status 0 counts as success and is silent,
 * and any other status is logged with its message.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.util.Logger;
import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class LbsAuthResultListener implements LBSAuthManagerListener {
    private final ParkDetailAty activity;

    LbsAuthResultListener(ParkDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int status, String message) {
        if (status != 0) {
            Logger.debug("key校验失败, " + message);
        }
    }
}
