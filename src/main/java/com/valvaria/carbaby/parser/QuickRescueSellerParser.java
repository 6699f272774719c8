/*
 * Parses one quick-rescue seller's detail response. The QuickRescueBean is built from
 * sellerDetail.qrSellerBean and filled with type, description and two collect flags from the
 * surrounding objects. The result goes under "sellerBean", the same key CarWashSellerParser uses.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.bean.QuickRescueBean;

public class QuickRescueSellerParser {
    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(responseJsonStr);

        String status = jsonObject.getString("status");
        QuickRescueBean rescueSellerBean;
        if ("1".equals(status)) {
            JSONObject sellerDetail = jsonObject.getJSONObject("sellerDetail");
            String qrSellerBeanString = sellerDetail.getString("qrSellerBean");

            rescueSellerBean = JSON.parseObject(qrSellerBeanString, QuickRescueBean.class);
            // qrType and qrDesc come from sellerDetail after parsing, so they replace any
            // same-named keys inside qrSellerBean.
            rescueSellerBean.setQrType(sellerDetail.getString("qrType"));
            rescueSellerBean.setQrDesc(sellerDetail.getString("qrDesc"));

            // isCollect is read from the top-level object, not from sellerDetail
            rescueSellerBean.setIsCollect(jsonObject.getString("isCollect"));

            // 是否收藏
            rescueSellerBean.setIsCollectSeller(sellerDetail.getString("isCollectSeller"));

            bundle.putSerializable("sellerBean", rescueSellerBean);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
