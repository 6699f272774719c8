/*
 * Reads a server time response into a Bundle holding status, plus "time" on status "1" or
 * erroString on "0".
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TimeParser {

    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(responseJsonStr);

        String status = jsonObject.getString("status");
        // Stored before the branch rather than after it, but the Bundle ends up with the same keys
        // either way.
        bundle.putString("status", status);
        if ("1".equals(status)) {
            // 时间
            bundle.putString("time", jsonObject.getString("time"));
        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        return bundle;
    }
}
