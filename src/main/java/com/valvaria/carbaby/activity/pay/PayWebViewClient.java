/*
 * Intercepts every navigation in the Alipay WebView. A URL containing the merchant base host marks
 * the end of the gateway flow, and the order is then reported to the server. If PopPayMainActivity
 * is still paying, the host reopens the pay fragment with the same parameters; otherwise it starts
 * OrderCicardAty for the order and finishes. All other URLs load in the same WebView.
 */
package com.valvaria.carbaby.activity.pay;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.valvaria.carbaby.activity.OrderCicardAty;
import com.valvaria.carbaby.activity.PopPayMainActivity;

class PayWebViewClient extends WebViewClient {
    final AlipayWebFragment fragment;

    PayWebViewClient(AlipayWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("http://203.0.113.10")) {
            fragment.submitOrder(); 
            if(fragment.getActivity() instanceof PopPayMainActivity && ((PopPayMainActivity) fragment.getActivity()).isPaying()){
                Toast.makeText(fragment.getActivity(), "您支付的卡次不够，还需继续支付", Toast.LENGTH_SHORT)
                .show();
                ((PopPayMainActivity) fragment.getActivity()).showPayFragment(fragment.params);
            }else{
                Intent intent = new Intent(fragment.getActivity(),
                        OrderCicardAty.class);
                intent.putExtra("orderId", fragment.orderId);
                intent.putExtra("userType", "2");
                fragment.getActivity().startActivity(intent);
                fragment.getActivity().finish();
            }
            
        } else {
            view.loadUrl(url);
        }
        // Returning true tells the WebView that the client handled the URL itself, which is why
        // the else branch must load it explicitly.
        return true;
    }
}
