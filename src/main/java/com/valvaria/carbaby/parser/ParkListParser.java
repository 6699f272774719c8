package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.e;
import com.valvaria.carbaby.bean.ParkBean;

import java.util.ArrayList;

public class ParkListParser {
    /**
     * Result keys: "lists" for status "1", "erroString" for "0", and "status" always.
     */
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(responseJsonStr);

        String status = jsonObject.g("status");

        if ("1".equals(status)) {
            b_2 jsonArray = jsonObject.e("list");
            ArrayList<ParkBean> parkBeans = new ArrayList<ParkBean>();

            for (int j = 0; j < jsonArray.size(); j++) {

                // Each element is mapped whole into ParkBean. CarParkListParser fills the same
                // type from a nested cpSellerBean instead.
                ParkBean parkBean = (ParkBean)a_2.a(jsonArray.a(j).toString(), ParkBean.class);
                parkBeans.add(parkBean);

            }

            bundle.putSerializable("lists", parkBeans);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
