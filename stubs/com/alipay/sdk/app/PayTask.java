/*
 * Stand-in for the Alipay app SDK's pay call (a billing service, not rebuilt here). No Alipay app
 * takes the order, so every payment answers unpaid: "6001" (cancelled), then the order. Only a
 * test's own call to setPaid makes it answer "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return (paid ? "9000" : "6001") + ";" + orderInfo;
    }

    public static void setPaid(boolean value) {
        paid = value;
    }
}
