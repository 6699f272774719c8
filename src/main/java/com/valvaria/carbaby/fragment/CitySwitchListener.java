/*
 * Handles the city-mismatch dialog. Confirming shows the located city, reloads weather and clears
 * "city_selected". Cancelling leaves the picked city in place.
 */
package com.valvaria.carbaby.fragment;

import com.valvaria.carbaby.widget.dialog.CustomDialog;

class CitySwitchListener implements CustomDialog.ClickListener {

	final CityLocationListener locationListener;

	CitySwitchListener(CityLocationListener locationListener) {
		this.locationListener = locationListener;
	}

	@Override
	public void onCancelClick() {
	}

	@Override
	public void onConfirmClick() {
		locationListener.fragment.cityName = locationListener.fragment.cityLocationName;
		locationListener.fragment.cityNameText
				.setText(locationListener.fragment.cityLocationName);
		locationListener.fragment.loadWeather();

		// An empty "city_selected" makes the next fix take the located city directly instead of
		// raising the dialog again.
		locationListener.fragment.userPrefs.edit()
				.putString("city_selected", "").apply();

		locationListener.fragment.userPrefs
				.edit()
				.putString("cityName", locationListener.fragment.cityLocationName)
				.apply();
	}

}
