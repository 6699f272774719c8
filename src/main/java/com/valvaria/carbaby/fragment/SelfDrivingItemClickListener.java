/*
 * Opens CarLifeDetailActivity for the tapped followed seller, passing its seller id and distance.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.activity.CarLifeDetailActivity;

/**
 * 关注商家选中监听</br> 
 * 
 */
class SelfDrivingItemClickListener implements AdapterView.OnItemClickListener {

	/** fragment */
	final SelfDrivingFragment fragment;

	SelfDrivingItemClickListener(SelfDrivingFragment selfDrivingFragment) {
		this.fragment = selfDrivingFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(), CarLifeDetailActivity.class);
		// The adapter's item id, not the row position, picks the entry in fragment.items; both
		// extras read the same entry, so sellerId and sellerKm describe one seller.
		intent.putExtra("sellerId", fragment.items.get((int) parent.getAdapter().getItemId(position)).getSellerId());
		intent.putExtra("sellerKm", fragment.items.get((int) parent.getAdapter().getItemId(position)).getDistance());
		fragment.startActivity(intent);
	}

}
