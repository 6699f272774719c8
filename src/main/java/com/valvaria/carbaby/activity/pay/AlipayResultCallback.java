/*
 * Receives the reply to the direct-trade request that AlipayWebFragment sends. The success path
 * only logs. The failure path URL-decodes the body, extracts a request token from it and hands
 * that token to the fragment, which loads the payment page in its WebView.
 */
package com.valvaria.carbaby.activity.pay;

import android.util.Log;

import com.valvaria.carbaby.alipay.AlipayRequests;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class AlipayResultCallback implements ResultCallback {
    final AlipayWebFragment fragment;

    AlipayResultCallback(AlipayWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        Logger.debug(response);
    }

    @Override
    public void onFailure(String response) {
        Logger.debug(response);
        try {
            // The body is decoded as UTF-8 before parsing; if decoding throws, the method returns
            // without loading anything.
            response = URLDecoder.decode(response, "utf-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return;
        }
        String preUrl = null;
        try {
            preUrl = AlipayRequests.parseRequestToken(response);
            Log.d("", preUrl);
            // A null token leaves the WebView untouched, and any exception from parsing is printed
            // and swallowed.
            if (preUrl != null) {
                fragment.loadPayUrl(preUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
