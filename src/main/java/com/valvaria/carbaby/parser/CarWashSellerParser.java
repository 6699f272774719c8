package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.e;
import com.valvaria.carbaby.bean.CarWashBean;

public class CarWashSellerParser {

    /**
     * Result keys are "sellerBean" for status "1" and "erroString" for "0", with "status" always
     * present. Using "1".equals keeps a null status from throwing.
     */
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(responseJsonStr);

        String status = jsonObject.g("status");

        CarWashBean sellerBean;
        if ("1".equals(status)) {
            // jsonObject is reassigned here, so serviceArr and isCollectSeller below are read from
            // sellerDetail, not from the top level.
            jsonObject = jsonObject.d("sellerDetail");
            String sellerString = jsonObject.d("washcarSellerBean").g("sellerBean");

            sellerBean = (CarWashBean)a_2.a(sellerString, CarWashBean.class);

            // 洗车配套
            sellerBean.setServiceArr(jsonObject.g("serviceArr"));

            // 是否收藏
            sellerBean.setIsCollectSeller(jsonObject.g("isCollectSeller"));

            bundle.putSerializable("sellerBean", sellerBean);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
