/*
 * Hosts the Alipay wap payment flow in a WebView. onCreateView builds the WebView, reads the order
 * parameters from PopPayMainActivity or from the intent's "map" extra, then signs a direct-trade
 * request and posts it. AlipayResultCallback calls loadPayUrl with the returned token, which signs
 * an auth-and-execute request and loads the gateway URL. PayWebViewClient watches navigation and
 * calls submitOrder when the page reaches the merchant base URL. ProgressChromeClient dismisses
 * progressDialog, if one is set, when a page finishes loading.
 */
package com.valvaria.carbaby.activity.pay;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.alipay.AlipayRequests;
import com.valvaria.carbaby.network.RequestSender;
import com.valvaria.carbaby.util.AppUtil;
import com.valvaria.carbaby.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint({ "NewApi", "JavascriptInterface" })
public class AlipayWebFragment extends Fragment {
    // Created in onCreateView; loadPayUrl loads into this view, so it must not run before
    // onCreateView.
    private WebView webView;
    // Merchant return address put into the trade XML; PayWebViewClient matches the same host to
    // detect that the gateway flow has finished.
    private final String baseUrl = "http://203.0.113.10";
    private RequestSender requester;
    // Order parameters read in onCreateView; PayWebViewClient hands them back to showPayFragment
    // when more payment is needed.
    HashMap params;
    String orderId;
    ProgressDialog progressDialog;

    // Converts each map entry into a BasicNameValuePair so URLEncodedUtils can build the query
    // string; every key and value is cast to String, so the map must hold only Strings.
    private List toNameValuePairs(Map params) {
        List pairs = new ArrayList<>(params.size());
        for (Map.Entry<String, String> param : (Set<Map.Entry<String, String>>) params
                .entrySet()) {
            pairs.add(new BasicNameValuePair(param.getKey(), param.getValue()));
        }
        return pairs;
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.requestFocus();
        webSettings.setJavaScriptEnabled(true);
        webView.setFocusable(true);
        webSettings.setBuiltInZoomControls(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        int sdkVersion = AppUtil.getSdkVersion(getActivity()
                .getApplicationContext());
        if (sdkVersion > Build.VERSION_CODES.HONEYCOMB)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new PayWebViewClient(this));
    }

    // Called with the request token parsed from the gateway's first reply. It starts from the
    // shared auth parameters and wraps the token in the auth_and_execute_req XML as req_data. It
    // signs the map and adds sign only afterwards, so the signature never covers itself. The
    // signed map is then URL-encoded as UTF-8 onto the gateway's REST path.
    void loadPayUrl(String token) {
        Map paramsTemp = AlipayRequests.authParams();
        paramsTemp.put("req_data",
                "<auth_and_execute_req>" + "<request_token>" + token
                        + "</request_token>" + "</auth_and_execute_req>");
        Logger.warn("支付 token-->" + token);
        Logger.warn("支付 sParaTemp-->" + paramsTemp);
        String mySign = AlipayRequests.signParams(paramsTemp);
        Logger.warn("支付 sign-->" + mySign);
        paramsTemp.put("sign", mySign);
        String url = "http://wappaygw.alipay.com/service/rest.htm?"
                + URLEncodedUtils.format(toNameValuePairs(paramsTemp), "UTF-8");
        Logger.warn("url-->" + url);
        webView.loadUrl(url);
    }

    // Reports the order to the app server with type payHandler. It reuses the sender created in
    // onCreateView and creates one only if none exists; the callback only logs the reply.
    final void submitOrder() {
        if (requester == null) {
            requester = new RequestSender(getActivity());
        }
        requester.setUrl("http://203.0.113.20/cbbpro/orderAction");
        Map params = new HashMap<>();
        params.put("type", "payHandler");
        params.put("orderId", orderId);
        requester.send(params, new OrderRequestCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        initWebView();
        // PopPayMainActivity supplies the parameters directly, and any other host must carry them
        // as a serializable HashMap under the "map" extra; orderId, price and goodsName are read
        // from that map.
        params = getActivity() instanceof PopPayMainActivity ? ((PopPayMainActivity) getActivity()).getPayParams() : (HashMap) getActivity().getIntent().getSerializableExtra("map");
        orderId = (String) params.get("orderId");
        String price = (String) params.get("price");
        Map sParaTemp = AlipayRequests.createOrderParams(orderId);
        String val = AlipayRequests.buildDirectTradeXml((String) params.get("goodsName"),
                price, orderId, baseUrl, "http://203.0.113.20/cbbpro/callBack", "");
        sParaTemp.put("req_data", val);
        // Signing happens before sign is added to the map, the same order used in loadPayUrl.
        String mySign = AlipayRequests.signParams(sParaTemp);
        // 打印debug日志
        Logger.warn("sParaTemp-->" + sParaTemp);
        Logger.warn("mySign-->" + mySign);
        final String url = "http://wappaygw.alipay.com/service/rest.htm";
        sParaTemp.put("sign", mySign);
        requester = new RequestSender(getActivity());
        requester.setUrl(url);
        // AlipayResultCallback handles the reply asynchronously. The WebView is returned blank and
        // gets content only once that callback loads the pay URL.
        requester.send(sParaTemp, new AlipayResultCallback(this));
        return webView;
    }

}
