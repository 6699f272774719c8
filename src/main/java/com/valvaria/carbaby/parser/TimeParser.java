package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.e;

public class TimeParser {

    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(responseJsonStr);

        String status = jsonObject.g("status");
        // Here status is stored before the branches. The result is the same as storing it last,
        // since no branch writes "status".
        bundle.putString("status", status);
        if ("1".equals(status)) {
            // 时间
            bundle.putString("time", jsonObject.g("time"));
        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        return bundle;
    }
}
