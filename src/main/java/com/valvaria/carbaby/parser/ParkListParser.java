/*
 * Parses a park list response. The elements under "list" map directly onto ParkBean, while
 * CarParkListParser unwraps a nested cpSellerBean. The keys are "status", plus "lists" or
 * erroString.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.bean.ParkBean;

import java.util.ArrayList;

public class ParkListParser {
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(responseJsonStr);

        String status = jsonObject.getString("status");

        if ("1".equals(status)) {
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            ArrayList<ParkBean> parkBeans = new ArrayList<ParkBean>();

            // Server order is kept, and an empty array still puts an empty list under "lists".
            for (int j = 0; j < jsonArray.size(); j++) {

                ParkBean parkBean = JSON.parseObject(jsonArray.getJSONObject(j).toString(), ParkBean.class);
                parkBeans.add(parkBean);

            }

            bundle.putSerializable("lists", parkBeans);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
