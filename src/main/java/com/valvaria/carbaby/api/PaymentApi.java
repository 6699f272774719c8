package com.valvaria.carbaby.api;

import android.content.Context;

import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.network.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The order calls of the pay screen, on the orderAction service. As with every RequestSender call,
 * the server's reply reaches the callback's onFailure and a network error its onSuccess.
 */
public class PaymentApi {
    private static final String ORDER_URL = "http://203.0.113.10/cbbpro/orderAction";

    /**
     * After a payment: tells the server that the order is paid (payHandler), as the card-buying
     * screens do before they show the order.
     */
    public static void fetchOrder(Context context, String orderId, ResultCallback callback) {
        Map params = new HashMap();
        params.put("type", "payHandler");
        params.put("orderId", orderId);
        send(context, params, callback);
    }

    /**
     * Places the order to pay (addOrderAsCicard). The reply holds "orderInfo", a JSON string with
     * orderId and totalPrice.
     */
    public static void pay(Context context, String userId, String cardId, String payType, String isICarGoods,
                           ResultCallback callback) {
        Map params = new HashMap();
        params.put("type", "addOrderAsCicard");
        params.put("userId", userId);
        params.put("ciCardId", cardId);
        params.put("payType", payType);
        params.put("isICarGoods", isICarGoods);
        send(context, params, callback);
    }

    private static void send(Context context, Map params, ResultCallback callback) {
        RequestSender sender = new RequestSender(context);
        sender.setUrl(ORDER_URL);
        sender.send(params, callback);
    }
}
