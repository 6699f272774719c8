package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.e;
import com.valvaria.carbaby.bean.QuickRescueBean;

import java.util.ArrayList;

public class QuickRescueListParser {
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(responseJsonStr);

        String status = jsonObject.g("status");
        // rescueBean is declared outside the loop but assigned afresh each time round, so every
        // list entry is a separate object.
        QuickRescueBean rescueBean;
        if ("1".equals(status)) {
            b_2 jsonArray = jsonObject.e("quickRescueList");
            ArrayList<QuickRescueBean> quickRescueBeans = new ArrayList<QuickRescueBean>();
            for (int i = 0; i < jsonArray.size(); i++) {

                e jsStr = jsonArray.a(i);

                String qrSellerBeanString = jsStr.g("qrSellerBean");

                // Only qrType is copied from the element. qrDesc, isCollect and isCollectSeller
                // stay unset in list results, unlike in QuickRescueSellerParser.
                rescueBean = (QuickRescueBean)a_2.a(qrSellerBeanString, QuickRescueBean.class);

                rescueBean.setQrType(jsStr.g("qrType"));

                quickRescueBeans.add(rescueBean);

            }
            bundle.putSerializable("lists", quickRescueBeans);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
