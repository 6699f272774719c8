/*
 * Handles the server's answer to SelfDrivingFragment's follow-cancel request, removing the row on
 * success.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.network.ResultCallback;
import com.valvaria.carbaby.util.Logger;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

/**
 * 取消关注回调</br> 
 * 
 */
class SelfDrivingDeleteCallback implements ResultCallback {

	/** 父类 */
	final SelfDrivingFragment owner;
	/** 当前选中的item */
	final int position;

	SelfDrivingDeleteCallback(SelfDrivingFragment selfDrivingFragment, int index) {
		this.owner = selfDrivingFragment;
		this.position = index;
	}

	@Override
	public void onSuccess(String data) {
		Logger.debug(data);
		owner.showToast(data);
	}

	@Override
	public void onFailure(String data) {
		Logger.info(data);
		JSONObject object = JSON.parseObject(data);
		// Status "1" removes items[position] and refreshes the adapter; position was captured when
		// the request was sent, so items must not have shifted meanwhile. onSuccess only logs and
		// toasts the raw text.
		if ("1".equals(object.getString("status"))) {
			// 提示删除成功
			owner.showToast("删除成功");
			owner.items.remove(position);
			owner.adapter.notifyDataSetChanged();
		} else {
			// 提示删除出错
			owner.showToast(object.getString("erroString"));

		}
	}

}
