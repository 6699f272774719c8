package com.valvaria.carbaby.network;

import com.b.a.aa;
import com.b.a.u;

class ErrorListener implements u
{
	final RequestSender sender;

	ErrorListener(RequestSender sender)
	{
		this.sender = sender;
	}

	@Override
	public void a(aa error)
	{
		String rsp = ErrorMessageHelper.getMessage(error);
		sender.callback.onSuccess(rsp);

	}
}
