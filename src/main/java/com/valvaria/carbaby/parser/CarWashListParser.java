package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.e;
import com.valvaria.carbaby.bean.CarWashBean;

import java.util.ArrayList;

public class CarWashListParser {
    /**
     * Writing "1".equals(status) means a null status fails both branches without throwing. The
     * Bundle then carries only "status".
     */
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(responseJsonStr);

        String status = jsonObject.g("status");

        if ("1".equals(status)) {
            b_2 jsonArray = jsonObject.e("washInfo");
            ArrayList<CarWashBean> carWashBeans = new ArrayList<CarWashBean>();

            for (int j = 0; j < jsonArray.size(); j++) {

                CarWashBean carWashBean = (CarWashBean)a_2.a(jsonArray.a(j).toString(), CarWashBean.class);
                carWashBeans.add(carWashBean);

            }

            // When washInfo is empty, "lists" still receives an empty list rather than being
            // absent.
            bundle.putSerializable("lists", carWashBeans);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
