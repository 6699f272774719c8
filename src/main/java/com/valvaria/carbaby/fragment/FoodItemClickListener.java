/*
 * Opens CarLifeDetailActivity for a tapped food row, passing the seller id as "sellerId" and its
 * distance as "sellerKm".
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
class FoodItemClickListener implements AdapterView.OnItemClickListener {

	/** fragment */
	final FoodFragment owner;

	FoodItemClickListener(FoodFragment foodFragment) {
		this.owner = foodFragment;
	}

	/**
	 * Both extras come from the items entry at the adapter's item id cast to int, not at the raw
	 * row position.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(owner.getActivity(), CarLifeDetailActivity.class);
		intent.putExtra("sellerId", owner.items.get((int) parent.getAdapter().getItemId(position)).getSellerId());
		intent.putExtra("sellerKm", owner.items.get((int) parent.getAdapter().getItemId(position)).getDistance());
		owner.startActivity(intent);
	}

}
