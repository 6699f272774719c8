/*
 * Opens CarWashDetailAty for the tapped seller in ICarFragment's carWashList.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.activity.CarWashDetailAty;

/**
 * 商家列表点击监听：打开该商家的详情
 */
class ICarItemClickListener implements AdapterView.OnItemClickListener {
	final ICarFragment fragment;

	ICarItemClickListener(ICarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), CarWashDetailAty.class);
		// The raw position indexes carWashList, so the rows and carWashList must keep the same
		// order, with no header row before them.
		intent.putExtra("sellerId", fragment.carWashList.get(position).getSellerId());
		fragment.startActivity(intent);
	}
}
