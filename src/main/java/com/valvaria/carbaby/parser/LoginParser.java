package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.e;
import com.valvaria.carbaby.activity.App;
import com.valvaria.carbaby.bean.UserBean;

public class LoginParser {

    /**
     * For status "1" the mapped user replaces the one held by App. The Bundle carries only appurl
     * and status, not the user.
     */
    public static Bundle parse(String loginJsonStr) {
        Bundle bundle = new Bundle();
        e jsonObject = a_2.b(loginJsonStr);
        String status = jsonObject.g("status");
        UserBean userBean;
        if ("1".equals(status)) {
            bundle.putString("appurl", jsonObject.g("appurl"));

            App.getInstance().getUserBean();
            userBean = (UserBean)a_2.a(jsonObject.g("userInfo"), UserBean.class);
            App.getInstance().setUserBean(userBean);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
