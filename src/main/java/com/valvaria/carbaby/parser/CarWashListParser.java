/*
 * Converts a car wash list response into a Bundle keyed like the other list parsers: "status",
 * plus "lists" on success or "erroString" on failure, and nothing extra for any other status.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.bean.CarWashBean;

import java.util.ArrayList;

public class CarWashListParser {
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(responseJsonStr);

        String status = jsonObject.getString("status");

        if ("1".equals(status)) {
            JSONArray jsonArray = jsonObject.getJSONArray("washInfo");
            ArrayList<CarWashBean> carWashBeans = new ArrayList<CarWashBean>();

            // Each washInfo element maps straight onto CarWashBean after being serialised back to
            // text. Server order is kept, and an empty array gives an empty list under "lists".
            for (int j = 0; j < jsonArray.size(); j++) {

                CarWashBean carWashBean = JSON.parseObject(jsonArray.getJSONObject(j).toString(), CarWashBean.class);
                carWashBeans.add(carWashBean);

            }

            bundle.putSerializable("lists", carWashBeans);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
