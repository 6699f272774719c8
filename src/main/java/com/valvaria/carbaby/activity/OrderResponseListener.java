/*
 * Handles PopPayICarActivity's order-detail request. On status "1" the "orderDateil" object
 * becomes the activity's detailMap and is shown, which lets ConfirmClickListener's payment branch
 * proceed. Any other status, and a network error, only show a toast.
 */
package com.valvaria.carbaby.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;

/**
 * Shows the unpaid order in the reply's "orderDateil". The server's reply comes in onFailure, a
 * network error in onSuccess.
 */
class OrderResponseListener implements ResultCallback {
    final PopPayICarActivity activity;

    OrderResponseListener(PopPayICarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String error) {
        Logger.error(error);
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String reply) {
        Logger.info(reply);
        JSONObject json = JSON.parseObject(reply);
        if ("1".equals(json.getString("status"))) {
            // The object is written back to text and parsed as a HashMap, so detailMap holds plain
            // map values that ConfirmClickListener reads by key.
            activity.detailMap = JSON.parseObject(json.getJSONObject("orderDateil").toString(), HashMap.class);
            activity.showOrderDetail(activity.detailMap);
        } else {
            Toast.makeText(activity, json.getString("erroString"), Toast.LENGTH_SHORT).show();
        }
    }
}
