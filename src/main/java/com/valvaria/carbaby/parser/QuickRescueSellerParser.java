package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.a.a.a_2;
import com.a.a.e;
import com.valvaria.carbaby.bean.QuickRescueBean;

public class QuickRescueSellerParser {
    /**
     * Result keys: "sellerBean" for status "1", "erroString" for "0", and "status" always.
     */
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        e jsonObject = a_2.b(responseJsonStr);

        String status = jsonObject.g("status");
        QuickRescueBean rescueSellerBean;
        if ("1".equals(status)) {
            // Besides qrSellerBean, sellerDetail supplies qrType, qrDesc and isCollectSeller.
            // These are copied onto the bean after it is mapped.
            e sellerDetail = jsonObject.d("sellerDetail");
            String qrSellerBeanString = sellerDetail.g("qrSellerBean");

            rescueSellerBean = (QuickRescueBean)a_2.a(qrSellerBeanString, QuickRescueBean.class);
            rescueSellerBean.setQrType(sellerDetail.g("qrType"));
            rescueSellerBean.setQrDesc(sellerDetail.g("qrDesc"));

            // isCollect is read from the top-level object, not from sellerDetail
            rescueSellerBean.setIsCollect(jsonObject.g("isCollect"));

            // 是否收藏
            rescueSellerBean.setIsCollectSeller(sellerDetail.g("isCollectSeller"));

            bundle.putSerializable("sellerBean", rescueSellerBean);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.g("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
