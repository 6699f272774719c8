package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

/**
 * The paid order's reply is only logged: PaymentActivity has already moved on to the order.
 */
class OrderLoadCallback implements ResultCallback {
    final PaymentActivity activity;

    OrderLoadCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String error) {
        Logger.error(error);
    }

    @Override
    public void onFailure(String reply) {
        Logger.info(reply);
    }
}
