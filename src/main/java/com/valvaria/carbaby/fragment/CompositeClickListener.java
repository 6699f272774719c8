/*
 * When its ScaleImageView reports a home click, opens CompositeActivity from the home fragment's
 * activity, so the fragment must be attached at that moment.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;

import com.valvaria.carbaby.activity.CompositeActivity;
import com.valvaria.carbaby.view.ScaleImageView.HomeClickListener;

class CompositeClickListener implements HomeClickListener {
	final HomeFragment homeFragment;

	CompositeClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public void onclick() {
		Intent intent = new Intent(homeFragment.getActivity(),
				CompositeActivity.class);
		homeFragment.startActivity(intent);
	}
}
