package com.valvaria.carbaby.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;

/**
 * Once the order is placed, pays it. The server's reply comes in onFailure, a network error in
 * onSuccess.
 */
class PaySubmitCallback implements ResultCallback {
    final PaymentActivity activity;

    PaySubmitCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String error) {
        Logger.error(error);
        activity.showToast(error);
    }

    @Override
    public void onFailure(String reply) {
        Logger.info(reply);
        JSONObject json = JSON.parseObject(reply);
        if ("1".equals(json.getString("status"))) {
            JSONObject orderInfo = JSON.parseObject(json.getString("orderInfo"));
            activity.orderId = orderInfo.getString("orderId");
            String goodsName = activity.tvGoodsName.getText().toString();
            HashMap map = new HashMap();
            map.put("price", orderInfo.getString("totalPrice"));
            map.put("orderId", activity.orderId);
            map.put("goodsName", goodsName);
            map.put("goodsBody", goodsName);
            activity.startPayment(map);
        } else {
            activity.showToast(json.getString("erroString"));
        }
    }
}
