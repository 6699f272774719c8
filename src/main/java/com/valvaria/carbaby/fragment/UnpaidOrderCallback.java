/*
 * Handles HomeFragment's unpaid-order reply. onSuccess only logs, while onFailure parses the JSON
 * and either opens PopPayMainActivity for the returned order or shows a toast.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valvaria.carbaby.activity.PopPayMainActivity;
import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;

class UnpaidOrderCallback implements ResultCallback {

	final HomeFragment fragment;
	
	UnpaidOrderCallback(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(String response) {
		Logger.debug(response);
	}

	@Override
	public void onFailure(String response) {
		Logger.info(response);
		JSONObject json = JSON.parseObject(response);
		String status = json.getString("status");

		if ("1".equals(status)) {

			// A missing or empty orderId shows a fixed toast instead of opening
			// PopPayMainActivity.
			if(!TextUtils.isEmpty(json.getString("orderId"))){
				Intent it = new Intent(fragment.getActivity(), PopPayMainActivity.class);
				it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				it.putExtra("orderId", json.getString("orderId"));
				fragment.getActivity().startActivity(it);
			}else{
				Toast.makeText(fragment.getActivity(), "没有未支付订单", Toast.LENGTH_SHORT).show();
			}
			

		} else if ("0".equals(status)) {
			// Status "0" shows the server's erroString; any other status does nothing beyond
			// logging.
			Toast.makeText(fragment.getActivity(), json.getString("erroString"), Toast.LENGTH_SHORT).show();
		}

	}

}
