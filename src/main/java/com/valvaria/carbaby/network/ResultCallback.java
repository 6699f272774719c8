/*
 * Two-method callback through which RequestSender's listeners deliver a request's outcome as text.
 */
package com.valvaria.carbaby.network;

public interface ResultCallback
{
	public void onSuccess(String result);

	public void onFailure(String error);
}
