/*
 * Runs on the background thread started by OrderDetailFragment.requestPayment. It posts a
 * payHandler request for the host's order id through HttpPoster and blocks until the reply
 * arrives. It then wraps the reply in a message with what set to 1 and sends it to the fragment's
 * resultHandler, which handles it on the main thread.
 */
package com.valvaria.carbaby.activity.pay;

import android.os.Message;

import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.network.HttpPoster;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class PayRequestTask implements Runnable {
    final OrderDetailFragment detailFragment;

    PayRequestTask(OrderDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public void run() {
        HttpPoster poster = HttpPoster.getInstance();
        List params = new ArrayList<>();
        params.add(new BasicNameValuePair("type", "payHandler"));
        params.add(new BasicNameValuePair("orderId", ((PopPayMainActivity) detailFragment.getActivity()).getOrderId()));
        String response = poster.post("http://203.0.113.20/cbbpro/orderAction", params);
        Message msg = new Message();
        msg.obj = response;
        msg.what = 1;
        detailFragment.resultHandler.sendMessage(msg);
    }

}
