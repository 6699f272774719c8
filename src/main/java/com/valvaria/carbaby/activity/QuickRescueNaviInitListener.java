/*
 * Receives the start, success and failure events of the Baidu navigation engine's setup. Each
 * event only writes an info log line, and the held activity is not touched.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.util.Logger;
import com.baidu.navisdk.BNaviEngineManager;

class QuickRescueNaviInitListener implements BNaviEngineManager.NaviEngineInitListener {
  final QuickRescueDetailAty activity;

  QuickRescueNaviInitListener(QuickRescueDetailAty activity) {
    this.activity = activity;
  }

  @Override public void engineInitFail() {
    Logger.info("BaiduNaviManager 初始化失败");
  }

  @Override public void engineInitStart() {
    Logger.info("BaiduNaviManager 初始化启动");
  }

  @Override public void engineInitSuccess() {
    Logger.info("BaiduNaviManager 初始化成功");
  }
}
