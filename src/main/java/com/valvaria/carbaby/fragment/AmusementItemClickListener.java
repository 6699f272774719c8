/*
 * Opens CarLifeDetailActivity for a tapped row of AmusementFragment's list, passing that row's
 * seller id and distance as the "sellerId" and "sellerKm" extras.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvaria.carbaby.activity.CarLifeDetailActivity;

class AmusementItemClickListener implements AdapterView.OnItemClickListener {
	final AmusementFragment fragment;

	AmusementItemClickListener(AmusementFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent it = new Intent(fragment.getActivity(), CarLifeDetailActivity.class);
		
		// The adapter's item id, cast to int, indexes fragment.beans, so the adapter has to report
		// list indexes as ids; an id at or past the list's size throws.
		it.putExtra("sellerId", fragment.beans.get((int)parent.getAdapter().getItemId(position)).getSellerId());
		it.putExtra("sellerKm", fragment.beans.get((int)parent.getAdapter().getItemId(position)).getDistance());

		fragment.startActivity(it);
	}
}
