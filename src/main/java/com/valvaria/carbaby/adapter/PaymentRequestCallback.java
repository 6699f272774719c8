/*
 * Receives the reply to the payment notice sent after a successful payment and logs it, at debug
 * level on success and info level on failure.
 */
package com.valvaria.carbaby.adapter;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class PaymentRequestCallback implements ResultCallback {
	final CarWashCardAdapter adapter;

	PaymentRequestCallback(CarWashCardAdapter carWashCardAdapter) {
		adapter = carWashCardAdapter;
	}

	@Override
	public void onSuccess(String result) {
		Logger.debug(result);
	}

	@Override
	public void onFailure(String result) {
		Logger.info(result);
	}
}
