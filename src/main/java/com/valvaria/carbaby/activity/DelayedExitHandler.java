package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1, posted 5 s after the map screen is destroyed, destroys its map view.
 */
class DelayedExitHandler extends Handler {
    final BaiduMapICarAty activity;

    DelayedExitHandler(BaiduMapICarAty activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.mapView.onDestroy();
        }
    }
}
