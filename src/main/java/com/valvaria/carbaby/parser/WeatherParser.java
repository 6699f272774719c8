/*
 * Unpacks a weather response into flat Bundle strings: temperature, wind, an outing flag, a
 * four-day picture, PM2.5 and its icon, or erroString on status "0".
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class WeatherParser {

    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(responseJsonStr);

        String status = jsonObject.getString("status");
        if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        } else if ("1".equals(status)) {
            // weatherInfo arrives as a string and is parsed again, and jsonObject now refers to
            // it, so every key below is read from weatherInfo and passed on unchanged.
            jsonObject = JSON.parseObject(jsonObject.getString("weatherInfo"));
            // 获取天气及温度情况
            bundle.putString("temperature", jsonObject.getString("temperature"));
            // 车友指数 :风速
            bundle.putString("wind", jsonObject.getString("wind"));
            // 车友指数 : 适合外出吗
            bundle.putString("isSuit", jsonObject.getString("isSuit"));
            // 四天底部预报图
            bundle.putString("weatherPic4day", jsonObject.getString("weatherPic4day"));

            // 车友指数： 空气质量
            bundle.putString("PM25", jsonObject.getString("PM25"));
            // 车友指数： 空气质量图标
            bundle.putString("pmPic", jsonObject.getString("pmPic"));
        }
        // Added after either branch, so callers get the status even when it is neither "0" nor "1"
        // and no other key was set.
        bundle.putString("status", status);
        return bundle;
    }
}
