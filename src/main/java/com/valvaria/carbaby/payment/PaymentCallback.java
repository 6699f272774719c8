package com.valvaria.carbaby.payment;

/**
 * The outcome of a payment handed to the Alipay app, with the app's answer.
 */
public interface PaymentCallback {
	void onPaySuccess(String result);

	void onPayConfirming(String result);

	void onPayFailure(String result);
}
