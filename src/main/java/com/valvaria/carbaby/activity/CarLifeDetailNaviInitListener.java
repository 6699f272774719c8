/*
 * Receives the navigation engine's start, success and failure callbacks for the car-life detail
 * screen and only logs each one. None of them changes any activity state.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.util.Logger;
import com.baidu.navisdk.BNaviEngineManager;

class CarLifeDetailNaviInitListener implements BNaviEngineManager.NaviEngineInitListener {
    final CarLifeDetailActivity activity;

    CarLifeDetailNaviInitListener(CarLifeDetailActivity carLifeDetailActivity) {
        this.activity = carLifeDetailActivity;
    }

    @Override
    public void engineInitFail() {
        Logger.info("BaiduNaviManager 初始化失败");
    }

    @Override
    public void engineInitStart() {
        Logger.info("BaiduNaviManager 初始化启动");
    }

    @Override
    public void engineInitSuccess() {
        Logger.info("BaiduNaviManager 初始化成功");
    }
}
