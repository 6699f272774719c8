/*
 * Receives the getNoPayOrder reply for OrderDetailFragment. The success path logs, swaps in the
 * retry view, clears the requesting flag and wires the retry view to RetryClickListener. The
 * failure path parses the JSON body. On status 1 it passes the orderDateil object as a HashMap to
 * showOrderDetail, and on status 0 it toasts erroString.
 */
package com.valvaria.carbaby.activity.pay;

import android.widget.Toast;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.util.HashMap;

class OrderDetailCallback implements ResultCallback {
    final OrderDetailFragment detailFragment;

    OrderDetailCallback(OrderDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug(response);
        detailFragment.showRetryView();
        // Clearing the flag lets the next retry tap send a new request; RetryClickListener sets
        // the flag again when it does.
        detailFragment.requesting = false;
        detailFragment.retryView.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response);
        String status = json.getString("status");
        if ("1".equals(status)) {
            // The nested object is serialized and parsed again into a plain HashMap, which
            // showOrderDetail reads by key.
            HashMap orderDetail = com.alibaba.fastjson.JSON.parseObject(json.getJSONObject("orderDateil")
                    .toString(), HashMap.class);
            detailFragment.showOrderDetail(orderDetail);
        } else if ("0".equals(status)) {
            Toast.makeText(detailFragment.getActivity(), json.getString("erroString"), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
