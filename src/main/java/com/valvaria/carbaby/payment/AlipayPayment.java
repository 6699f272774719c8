/*
 * Builds a signed Alipay order string from an order map and runs PayTask on a new thread, because
 * pay blocks until the Alipay app answers. The answer is then posted to the main thread and routed
 * by its prefix to one of the callback's three methods.
 */
package com.valvaria.carbaby.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.valvaria.carbaby.alipay.AlipayConfig;
import com.valvaria.carbaby.alipay.AlipayRequests;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands an order (price, orderId, goodsName, goodsBody) to the Alipay app. The app's answer comes
 * back on the main thread: 9000 paid, 8000 still being confirmed, anything else not paid.
 */
public class AlipayPayment {
	private final Context context;
	private final PaymentCallback callback;

	/**
	 * The context is cast to Activity when paying, so it must be an Activity.
	 */
	public AlipayPayment(Context context, PaymentCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * The order must hold orderId, goodsName, goodsBody and price, which become out_trade_no,
	 * subject, body and total_fee. The signature is computed over the same params that are turned
	 * into the query, so params must be complete before both calls.
	 */
	public void pay(HashMap order) {
		Map params = new HashMap();
		params.put("partner", AlipayConfig.partnerId);
		params.put("out_trade_no", order.get("orderId"));
		params.put("subject", order.get("goodsName"));
		params.put("body", order.get("goodsBody"));
		params.put("total_fee", order.get("price"));
		params.put("notify_url", "http://203.0.113.20/cbbpro/callBack");
		final String orderInfo = AlipayRequests.toSortedQuery(params) + "&sign=" + AlipayRequests.signParams(params);
		// The handler is bound to the main looper here, so the callback runs on the main thread
		// whichever thread called pay.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = new PayTask((Activity) context).pay(orderInfo);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (result.startsWith("9000")) {
							callback.onPaySuccess(result);
						} else if (result.startsWith("8000")) {
							callback.onPayConfirming(result);
						} else {
							callback.onPayFailure(result);
						}
					}
				});
			}
		}).start();
	}
}
