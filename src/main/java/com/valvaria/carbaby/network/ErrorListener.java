/*
 * Turns a failed request of a RequestSender into text from ErrorMessageHelper and hands it to that
 * sender's stored callback.
 */
package com.valvaria.carbaby.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorListener implements Response.ErrorListener
{
	final RequestSender sender;

	ErrorListener(RequestSender sender)
	{
		this.sender = sender;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		sender.callback.onSuccess(ErrorMessageHelper.getMessage(error));

	}
}
