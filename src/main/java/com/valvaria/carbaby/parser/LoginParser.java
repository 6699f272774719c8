/*
 * Parses the login response. On status "1" it puts appurl in the Bundle and stores the user from
 * userInfo on the App singleton, not in the Bundle, so callers read the user from App. Status "0"
 * adds erroString.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.bean.UserBean;

public class LoginParser {

    public static Bundle parse(String loginJsonStr) {
        Bundle bundle = new Bundle();
        JSONObject jsonObject = JSON.parseObject(loginJsonStr);
        String status = jsonObject.getString("status");
        UserBean userBean;
        if ("1".equals(status)) {
            bundle.putString("appurl", jsonObject.getString("appurl"));

            userBean = JSON.parseObject(jsonObject.getString("userInfo"), UserBean.class);
            // This replaces any user App already holds, and it happens during parsing, before the
            // caller sees the status.
            App.getInstance().setUserBean(userBean);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
