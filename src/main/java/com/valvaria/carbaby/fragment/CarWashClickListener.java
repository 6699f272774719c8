/*
 * When its ScaleImageView reports a home click, opens CarWashActivity from the home fragment's
 * activity, so the fragment must be attached at that moment.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;

import com.valvaria.carbaby.activity.CarWashActivity;
import com.valvaria.carbaby.view.ScaleImageView.HomeClickListener;

class CarWashClickListener implements HomeClickListener {
	final HomeFragment homeFragment;

	CarWashClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public void onclick() {
		Intent intent = new Intent(homeFragment.getActivity(),
				CarWashActivity.class);
		homeFragment.startActivity(intent);
	}
}
