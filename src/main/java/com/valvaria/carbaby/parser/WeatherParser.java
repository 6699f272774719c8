package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.e;

public class WeatherParser {

    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(responseJsonStr);

        String status = jsonObject.g("status");
        // "0" is tested before "1" here. The order does not matter because a status can match only
        // one of them.
        if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        } else if ("1".equals(status)) {
            // weatherInfo is read as a String and processed again, so the six keys below come from
            // that inner object, not the top level.
            jsonObject = a_2.b(jsonObject.g("weatherInfo"));
            // 获取天气及温度情况
            bundle.putString("temperature", jsonObject.g("temperature"));
            // 车友指数 :风速
            bundle.putString("wind", jsonObject.g("wind"));
            // 车友指数 : 适合外出吗
            bundle.putString("isSuit", jsonObject.g("isSuit"));
            // 四天底部预报图
            bundle.putString("weatherPic4day", jsonObject.g("weatherPic4day"));

            // 车友指数： 空气质量
            bundle.putString("PM25", jsonObject.g("PM25"));
            // 车友指数： 空气质量图标
            bundle.putString("pmPic", jsonObject.g("pmPic"));
        }
        // "status" is added whichever branch ran.
        bundle.putString("status", status);
        return bundle;
    }
}
