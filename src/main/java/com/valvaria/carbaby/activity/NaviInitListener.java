package com.valvaria.carbaby.activity;

import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.valvaria.carbaby.util.Logger;

/**
 * The navigation engine's start-up steps are only logged; BaiduRoutePlanActivity asks
 * BaiduNaviManager.isNaviInited() when the navigator icon is tapped.
 */
class NaviInitListener implements BaiduNaviManager.NaviInitListener {
    final BaiduRoutePlanActivity activity;

    NaviInitListener(BaiduRoutePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        Logger.info("navi auth " + status + " " + msg);
    }

    @Override
    public void initStart() {
        Logger.info("navi init start");
    }

    @Override
    public void initSuccess() {
        Logger.info("navi init success");
    }

    @Override
    public void initFailed() {
        Logger.error("navi init failed");
    }
}
