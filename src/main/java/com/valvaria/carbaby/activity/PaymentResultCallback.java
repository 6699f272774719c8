package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.payment.PaymentCallback;

/**
 * The Alipay app's answer: a finished payment moves on to the order; the others are shown.
 */
class PaymentResultCallback implements PaymentCallback {
    final PaymentActivity activity;

    PaymentResultCallback(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess(String message) {
        activity.onPaymentFinished();
    }

    @Override
    public void onPayConfirming(String message) {
        activity.showToast(message);
    }

    @Override
    public void onPayFailure(String message) {
        activity.showToast(message);
    }
}
