/*
 * When its ScaleImageView reports a home click, opens AddCarActivity from the home fragment's
 * activity, so the fragment must be attached at that moment.
 */
package com.valvaria.carbaby.fragment;

import android.content.Intent;

import com.valvaria.carbaby.activity.AddCarActivity;
import com.valvaria.carbaby.view.ScaleImageView.HomeClickListener;

class AddCarClickListener implements HomeClickListener {
	final HomeFragment homeFragment;

	AddCarClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public void onclick() {
		Intent intent = new Intent(homeFragment.getActivity(),
				AddCarActivity.class);
		homeFragment.startActivity(intent);
	}
}
