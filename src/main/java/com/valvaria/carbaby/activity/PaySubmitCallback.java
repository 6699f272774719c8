/*
 * Takes the reply to the order placement, keeps the new order id on PaymentActivity and starts the
 * payment with the price, the order id and the goods name read from the form.
 */
package com.valvaria.carbaby.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/**
 * Once the order is placed, pays it.
 */
class PaySubmitCallback extends FormSubmitCallback {
    final PaymentActivity owner;

    PaySubmitCallback(PaymentActivity activity) {
        super(activity);
        owner = activity;
    }

    @Override
    void onDone(JSONObject reply) {
        // "orderInfo" arrives as a JSON string inside the reply, so it is parsed a second time.
        JSONObject orderInfo = JSON.parseObject(reply.getString("orderInfo"));
        owner.orderId = orderInfo.getString("orderId");
        String goodsName = owner.tvGoodsName.getText().toString();
        // The goods name from the screen fills both goodsName and goodsBody.
        HashMap map = new HashMap();
        map.put("price", orderInfo.getString("totalPrice"));
        map.put("orderId", owner.orderId);
        map.put("goodsName", goodsName);
        map.put("goodsBody", goodsName);
        owner.startPayment(map);
    }
}
