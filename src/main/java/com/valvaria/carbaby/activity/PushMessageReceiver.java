/*
 * Counts each received push notification, except those of type "3", as one more red point in the
 * preferences and broadcasts so that the main screen can update its badge.
 */
package com.valvaria.carbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvaria.carbaby.util.Logger;
import com.valvaria.carbaby.util.PrefsUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * 功能描述：接收消息推送，累加红点数量并通知主界面
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // The extra is a JSON object whose "type" field selects how the notification is
            // handled.
            String extra = intent.getExtras().getString(JPushInterface.EXTRA_EXTRA);
            // 账号异常通知（类型3）由AccountAbnormalReceiver处理
            if (!"3".equals(com.alibaba.fastjson.JSON.parseObject(extra).getString("type"))) {
                // A negative stored count is treated as 0, so the count after it becomes 1;
                // otherwise, for example, 4 becomes 5.
                int count = Math.max(PrefsUtil.getInt("red_point_num"), 0) + 1;
                Logger.debug("收到消息通知，红点数量" + count);
                PrefsUtil.putInt("red_point_num", count);
                // The broadcast carries no count; receivers read "red_point_num" from the
                // preferences.
                context.sendBroadcast(new Intent("com.valvaria.carbaby.AddRedPointReceiver"));
            }
        }
    }
}
