/*
 * Parses a quick-rescue list response into a Bundle. Each element's nested qrSellerBean becomes a
 * QuickRescueBean, which is tagged with the element's qrType and collected under "lists". Status
 * "0" adds erroString.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.bean.QuickRescueBean;

import java.util.ArrayList;

public class QuickRescueListParser {
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(responseJsonStr);

        String status = jsonObject.getString("status");
        // Declared outside the loop but reassigned for each element, so each list entry is a
        // separate bean.
        QuickRescueBean rescueBean;
        if ("1".equals(status)) {
            JSONArray jsonArray = jsonObject.getJSONArray("quickRescueList");
            ArrayList<QuickRescueBean> quickRescueBeans = new ArrayList<QuickRescueBean>();
            for (int i = 0; i < jsonArray.size(); i++) {

                JSONObject item = jsonArray.getJSONObject(i);

                // The seller fields come from the nested string, while qrType sits beside it on
                // the element and is set afterwards, overwriting any qrType inside the nested
                // object.
                String qrSellerBeanString = item.getString("qrSellerBean");

                rescueBean = JSON.parseObject(qrSellerBeanString, QuickRescueBean.class);

                rescueBean.setQrType(item.getString("qrType"));

                quickRescueBeans.add(rescueBean);

            }
            bundle.putSerializable("lists", quickRescueBeans);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
