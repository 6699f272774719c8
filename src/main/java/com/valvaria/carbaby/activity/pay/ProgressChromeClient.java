/*
 * Logs WebView load progress and dismisses the fragment's progressDialog when a page reaches 100;
 * if no dialog has been set, it skips the dismiss.
 */
package com.valvaria.carbaby.activity.pay;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.valvaria.carbaby.util.Logger;

class ProgressChromeClient extends WebChromeClient {
    final AlipayWebFragment fragment;

    ProgressChromeClient(AlipayWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.info("newProgress: " + newProgress);
        if (newProgress == 100 && fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        super.onProgressChanged(view, newProgress);
    }
}
