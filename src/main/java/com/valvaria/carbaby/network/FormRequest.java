package com.valvaria.carbaby.network;

import com.b.a.a.o;
import com.b.a.u;
import com.b.a.v;

import java.util.Map;

class FormRequest extends o
{
	final RequestSender sender;

	FormRequest(RequestSender sender, int method, String url, v listener, u errorListener)
	{
		super(method, url, listener, errorListener);
		this.sender = sender;
	}

	@Override
	protected Map a()
	{
		return sender.params;
	}
}
