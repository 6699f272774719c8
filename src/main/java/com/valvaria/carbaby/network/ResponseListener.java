/*
 * Receives the body of a successful Volley string request and passes it to the owning sender's
 * callback.
 */
package com.valvaria.carbaby.network;

import android.util.Log;

import com.android.volley.Response;

class ResponseListener implements Response.Listener
{
	final RequestSender sender;

	ResponseListener(RequestSender sender)
	{
		this.sender = sender;
	}

	@Override
	public void onResponse(Object response)
	{
		deliver((String) response);

	}

	public void deliver(String result)
	{
		try{
			// An IndexOutOfBoundsException thrown by the callback is logged and swallowed.
			sender.callback.onFailure(result);
		}catch(IndexOutOfBoundsException e){
			Log.e("IndexOutOfBoundsE", e.toString());
		}


	}
}
