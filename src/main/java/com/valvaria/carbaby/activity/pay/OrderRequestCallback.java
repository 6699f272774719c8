/*
 * Receives the server reply to AlipayWebFragment.submitOrder and only logs it, at debug level on
 * success and at info level on failure; the fragment reference is kept but not read here.
 */
package com.valvaria.carbaby.activity.pay;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class OrderRequestCallback implements ResultCallback {
    final AlipayWebFragment fragment;
    
    OrderRequestCallback(AlipayWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug(response);
    }

    @Override
    public void onFailure(String response) {
        Logger.info(response);
    }
}
