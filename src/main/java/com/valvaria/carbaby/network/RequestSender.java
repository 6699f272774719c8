/*
 * Sends a form POST through the app's Volley queue and reports the result to a ResultCallback.
 * send stores params and callback in fields that FormRequest and both listeners read later, so
 * reusing one instance before a request finishes changes what that request sends and whom it
 * reports to.
 */
package com.valvaria.carbaby.network;

import android.content.Context;

import com.valvaria.carbaby.activity.App;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.Map;

public class RequestSender
{
	private Context context;
	private RequestQueue queue;

	/** 将成功回调和出错回调合并起来了 */
	ResultCallback callback;
	Map params;
	private String url = "";
	private boolean shouldCache = true; // 默认开启缓存
	private Request request;

	public RequestSender(Context context)
	{
		this.context = context;
		queue = App.getInstance().getRequestQueue();
	}

	private Request buildRequest()
	{
		request = new FormRequest(this, Request.Method.POST, url, new ResponseListener(this), new ErrorListener(this));
		// Caching follows the flag at the moment send is called; it stays on unless
		// setShouldCache(false) came first.
		request.setShouldCache(shouldCache);
		return request;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void send(Map params, ResultCallback callback)
	{
		this.params = params;
		this.callback = callback;
		App.getInstance().addToRequestQueue(buildRequest());
	}

	public void setShouldCache(boolean shouldCache)
	{
		this.shouldCache = shouldCache;
	}

}
