/*
 * Parses a spend list response: each orderList element becomes a SpendBean in an ArrayList under
 * "lists" on status "1", erroString is copied on "0", and the status is always added.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.bean.SpendBean;

import java.util.ArrayList;

public class SpendListParser {
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(responseJsonStr);

        String status = jsonObject.getString("status");

        if ("1".equals(status)) {

            JSONArray jsonArray = jsonObject.getJSONArray("orderList");
            ArrayList<SpendBean> spendLists = new ArrayList<SpendBean>();
            // Each element is serialised back to text and bound to SpendBean, in server order; an
            // empty array gives an empty list.
            for (int i = 0; i < jsonArray.size(); i++) {
                SpendBean spendBean = JSON.parseObject(jsonArray.getJSONObject(i).toString(), SpendBean.class);
                spendLists.add(spendBean);
            }
            bundle.putSerializable("lists", spendLists);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
