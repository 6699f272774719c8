package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.e;
import com.valvaria.carbaby.bean.SpendBean;

import java.util.ArrayList;

public class SpendListParser {
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(responseJsonStr);

        String status = jsonObject.g("status");

        if ("1".equals(status)) {

            // Each orderList element becomes a SpendBean under "lists"; an empty array gives an
            // empty list. Statuses other than "1" or "0" yield only "status".
            b_2 jsonArray = jsonObject.e("orderList");
            ArrayList<SpendBean> spendLists = new ArrayList<SpendBean>();
            for (int i = 0; i < jsonArray.size(); i++) {
                SpendBean spendBean = (SpendBean)a_2.a(jsonArray.a(i).toString(), SpendBean.class);
                spendLists.add(spendBean);
            }
            bundle.putSerializable("lists", spendLists);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
