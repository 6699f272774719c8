/*
 * Volley string request that takes its form parameters from the owning RequestSender's params
 * field, which is read when Volley builds the POST body.
 */
package com.valvaria.carbaby.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class FormRequest extends StringRequest
{
	final RequestSender sender;

	FormRequest(RequestSender sender, int method, String url, Response.Listener listener, Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		this.sender = sender;
	}

	@Override
	protected Map getParams()
	{
		return sender.params;
	}
}
