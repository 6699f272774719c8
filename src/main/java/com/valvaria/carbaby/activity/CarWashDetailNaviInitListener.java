/*
 * Receives the navigation engine's start, success and failure callbacks for the car-wash detail
 * screen and only logs each one. None of them changes any activity state.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.util.Logger;
import com.baidu.navisdk.BNaviEngineManager;

class CarWashDetailNaviInitListener implements BNaviEngineManager.NaviEngineInitListener {
    final CarWashDetailAty activity;

    CarWashDetailNaviInitListener(CarWashDetailAty carWashDetailAty) {
        this.activity = carWashDetailAty;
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
