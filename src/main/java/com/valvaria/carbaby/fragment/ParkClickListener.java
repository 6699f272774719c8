/*
 * Opens the park list screen when a home image view reports a click, launching it from the
 * fragment passed in at construction.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;

import com.valvaria.carbaby.activity.ParkListActivity;
import com.valvaria.carbaby.view.ScaleImageView.HomeClickListener;

class ParkClickListener implements HomeClickListener {
	final HomeFragment homeFragment;

	ParkClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	/**
	 * Builds an explicit intent for the park list activity, with the fragment's host activity as
	 * context, then starts it through the fragment.
	 */
	public void onclick() {
		Intent intent = new Intent(homeFragment.getActivity(),
				ParkListActivity.class);
		homeFragment.startActivity(intent);
	}
}
