/*
 * Destroys the parking screen's map view when message code 1 arrives on its looper; every other
 * code falls through and is ignored.
 */
package com.valvaria.carbaby.activity;

import android.os.Handler;

class BaiduMapParkHandler extends Handler {
    final BaiduMapParkAty activity;

    BaiduMapParkHandler(BaiduMapParkAty activity) {
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                activity.mapView.onDestroy();
                break;

            default:
                break;
        }
    }
}
