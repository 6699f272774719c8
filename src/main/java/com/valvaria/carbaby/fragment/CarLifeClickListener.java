/*
 * When its ScaleImageView reports a home click, opens CarLifeActivity from the home fragment's
 * activity, so the fragment must be attached at that moment.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;

import com.valvaria.carbaby.activity.CarLifeActivity;
import com.valvaria.carbaby.view.ScaleImageView.HomeClickListener;

class CarLifeClickListener implements HomeClickListener {
	final HomeFragment homeFragment;

	CarLifeClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public void onclick() {
		Intent intent = new Intent(homeFragment.getActivity(),
				CarLifeActivity.class);
		homeFragment.startActivity(intent);
	}
}
