/*
 * Logs each stage of the navigation engine's start-up for ParkDetailAty: start, success and
 * failure each write one info line, and none of them changes the activity.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.util.Logger;
import com.baidu.navisdk.BNaviEngineManager;

class ParkDetailNaviInitListener implements BNaviEngineManager.NaviEngineInitListener {

    private final ParkDetailAty activity;

    ParkDetailNaviInitListener(ParkDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void engineInitSuccess() {
        Logger.info("BaiduNaviManager 初始化成功");
    }

    @Override
    public void engineInitStart() {
        Logger.info("BaiduNaviManager 初始化启动");
    }

    @Override
    public void engineInitFail() {
        Logger.info("BaiduNaviManager 初始化失败");
    }
}
