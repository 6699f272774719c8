/*
 * Handles the server's answer to a delete request from FoodFragment, and on success drops that row
 * from the list.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class FoodDeleteCallback implements ResultCallback {
	final FoodFragment fragment;
	final int position;

	FoodDeleteCallback(FoodFragment fragment, int index) {
		this.fragment = fragment;
		position = index;
	}

	public void onSuccess(String result) {
		Logger.debug(result);
		fragment.showToast(result);
	}

	public void onFailure(String response) {
		Logger.info(response);
		JSONObject result = JSON.parseObject(response);
		// Status "1" removes the item at the position captured at construction and refreshes the
		// adapter, so items must not have shifted since the request; other statuses show
		// erroString.
		if ("1".equals(result.getString("status"))) {
			fragment.showToast("删除成功");
			fragment.items.remove(position);
			fragment.adapter.notifyDataSetChanged();
		} else {
			fragment.showToast(result.getString("erroString"));
		}
	}
}
