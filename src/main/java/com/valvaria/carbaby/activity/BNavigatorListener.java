/*
 * Listens to navigation events for BNavigatorActivity and acts on only two of them, ignoring the
 * data from all other callbacks. When navigation starts, it dismisses the SDK's wait dialog.
 */
package com.valvaria.carbaby.activity;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class BNavigatorListener implements IBNavigatorListener {
    final BNavigatorActivity activity;

    BNavigatorListener(BNavigatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyGPSStatusData(int status) {

    }

    @Override
    public void notifyLoacteData(LocData locData) {

    }

    @Override
    public void notifyNmeaData(String s) {

    }

    @Override
    public void notifySensorData(SensorData sensorData) {

    }

    @Override
    public void notifyStartNav() {
        BaiduNaviManager.getInstance().dismissWaitProgressDialog();
    }

    @Override
    public void notifyViewModeChanged(int newDayNightMode) {

    }

    /**
     * Page types 1 and 2 both finish the activity; any other page type is ignored.
     */
    public void onPageJump(int pageType, Object target) {
        if (1 == pageType) {
            activity.finish();
        } else if (2 == pageType) {
            activity.finish();
        }
    }

    @Override
    public void onYawingRequestStart() {

    }

    @Override
    public void onYawingRequestSuccess() {

    }
}
