/*
 * Reacts to a received push notification whose JSON extra has type "3" by forcing the
 * account-abnormal flow on the main screen. It brings MainActivity forward, shows the offline
 * dialog, marks the user as logged out, copies the stored phone and password onto the activity,
 * clears push tags and broadcasts a stop to any open payment screen.
 */
package com.valvaria.carbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.UserSession;

import cn.jpush.android.api.JPushInterface;

/**
 * 功能描述：接收账号异常推送
 */
public class AccountAbnormalReceiver extends BroadcastReceiver {

    private final MainActivity activity;

    public AccountAbnormalReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only the notification-received action is handled; any other push action arriving here is
        // ignored.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            com.alibaba.fastjson.JSONObject jo = com.alibaba.fastjson.JSON.parseObject(extra);
            // 账号异常通知消息类型为3
            if ("3".equals(jo.getString("type"))) {
                Logger.info("收到了账号异常通知");
                Logger.debug(extra);
                // 拉起主界面
                Intent launch = new Intent(context, MainActivity.class);
                launch.putExtra("account_abnormal", true);
                activity.startActivity(launch);
                // 展示账号异常界面
                activity.showOfflineDialog();
                SharedPreferences prefs = App.getAppContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
                prefs.edit().putBoolean("isLogout", true).apply();
                // 准备重新登录
                activity.savedPhone = prefs.getString("userPhone", "");
                activity.savedPassword = prefs.getString("password", "");
                // 清空标签
                UserSession.clearPushTags();
                // 发送结束支付的广播
                Intent stop = new Intent();
                stop.setAction("com.valvaria.carbaby.FinishPayReceiver");
                // The intent carries only an action string, so every receiver registered for that
                // action gets it.
                context.sendBroadcast(stop);
            }
        }
    }
}
