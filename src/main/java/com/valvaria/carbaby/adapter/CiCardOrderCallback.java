/*
 * Receives the reply to the pay-handler request sent after a payment and only logs it, at debug
 * level on success and info level on failure.
 */
package com.valvaria.carbaby.adapter;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class CiCardOrderCallback implements ResultCallback{

    final BuyCiCardAdapter adapter;

    CiCardOrderCallback(BuyCiCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String jsonText) {
        Logger.debug(jsonText);
    }

    @Override
    public void onFailure(String jsonText) {
        Logger.info(jsonText);
    }
}
