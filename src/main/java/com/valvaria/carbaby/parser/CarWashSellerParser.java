/*
 * Parses one car wash seller's detail response into a Bundle. On status "1" a single CarWashBean
 * goes under "sellerBean", and on "0" the erroString is copied. The status is added in every case.
 */
package com.valvaria.carbaby.parser;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.bean.CarWashBean;

public class CarWashSellerParser {

    public static Bundle parse(String responseJsonStr) {
        Bundle bundle = new Bundle();

        JSONObject jsonObject = JSON.parseObject(responseJsonStr);

        String status = jsonObject.getString("status");

        CarWashBean sellerBean;
        if ("1".equals(status)) {
            // jsonObject is reassigned only in this branch, so lookups below read sellerDetail,
            // while the error branch still reads the top level.
            jsonObject = jsonObject.getJSONObject("sellerDetail");
            // The seller sits two levels down, at sellerDetail.washcarSellerBean.sellerBean,
            // stored as a string that is parsed separately.
            String sellerString = jsonObject.getJSONObject("washcarSellerBean").getString("sellerBean");

            sellerBean = JSON.parseObject(sellerString, CarWashBean.class);

            // 洗车配套
            sellerBean.setServiceArr(jsonObject.getString("serviceArr"));

            // 是否收藏
            sellerBean.setIsCollectSeller(jsonObject.getString("isCollectSeller"));

            bundle.putSerializable("sellerBean", sellerBean);

        } else if ("0".equals(status)) {
            bundle.putString("erroString", jsonObject.getString("erroString"));
        }
        bundle.putString("status", status);
        return bundle;
    }
}
