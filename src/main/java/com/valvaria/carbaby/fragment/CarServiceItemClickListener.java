/*
 * Opens the detail screen for a tapped car-service row, choosing the activity from the seller's
 * main service id and passing the seller id as the "sellerId" extra.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.activity.CarWashDetailAty;
import com.valvaria.carbaby.activity.ParkDetailAty;
import com.valvaria.carbaby.activity.QuickRescueDetailAty;

/**
 * </p> 类详细描述：汽车周边点击事件
 * </p> 
 */
class CarServiceItemClickListener implements AdapterView.OnItemClickListener {
	/** 父类 */
	final CarServiceFragment owner;

	CarServiceItemClickListener(CarServiceFragment carServiceFragment) {
		this.owner = carServiceFragment;
	}

	/**
	 * The adapter's item id, cast to int, indexes beans for the service lookup. Id 1, 2 or 3 picks
	 * CarWashDetailAty, QuickRescueDetailAty or ParkDetailAty; any other id returns early, so
	 * intent is non-null after the switch.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = null;
		// 根据类型头去指定对应的详情类型
		switch (owner.beans.get((int) parent.getAdapter().getItemId(position)).getSellerMainServiceId()) {
		// 洗车-1
		case 1:
			intent = new Intent(owner.getActivity(), CarWashDetailAty.class);
			break;
		// 救援-2
		case 2:
			intent = new Intent(owner.getActivity(), QuickRescueDetailAty.class);
			break;
		// 停车-3
		case 3:
			intent = new Intent(owner.getActivity(), ParkDetailAty.class);
			break;
		default:
			return;
		}
		// 设置参数
		intent.putExtra("sellerId", owner.beans.get(position).getSellerId());
		// 启动activity
		owner.getActivity().startActivity(intent);
	}
}
