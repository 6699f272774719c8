/*
 * Takes a GPS or network fix for HomeFragment, cuts the city name from it and reconciles that with
 * any city the user picked earlier. It then saves the city and coordinates to userPrefs and stops
 * fragment.locationClient. When the picked city differs, the choice goes to a confirm dialog
 * handled by CitySwitchListener.
 */
package com.valvaria.carbaby.fragment;

import android.text.TextUtils;

import com.valvaria.carbaby.util.DialogUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class CityLocationListener implements BDLocationListener {

	final HomeFragment fragment;

	CityLocationListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (!location.hasAddr()) {
			fragment.loadWeather();
			fragment.locationClient.stop();
			// without an address there is no city to read
			return;
		}
		// Only GPS and network fixes are applied; any other fix type changes nothing and leaves
		// the client running.
		if (location.getLocType() == BDLocation.TypeGpsLocation) {
			applyLocation(location);// GPS定位结果
		} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			applyLocation(location);// 网络定位结果
		}
	}

	private void applyLocation(BDLocation location) {
		// Drops the city's last character, so a three-character name keeps its first two; this
		// shortened name is the one compared with "city_selected".
		fragment.cityLocationName = location.getCity().substring(0,
				location.getCity().length() - 1);
		String latitude = String.valueOf(location.getLatitude());
		String longitude = String.valueOf(location.getLongitude());

		if (!TextUtils.isEmpty(fragment.userPrefs.getString("city_selected", ""))) {
			fragment.cityName = fragment.userPrefs.getString("city_selected", "");
			// A mismatch only raises the dialog: the picked city stays shown, and weather is
			// loaded here only in the no-selection branch.
			if (!fragment.userPrefs.getString("city_selected", "").equals(fragment.cityLocationName)) {
				DialogUtils.showConfirmDialog(fragment.getActivity(), "当前所在城市和您选择城市不一致，是否切换？", "切换城市", false, new CitySwitchListener(this));
			}
		} else {
			
			fragment.cityName = fragment.cityLocationName;
			fragment.loadWeather();
		}

		fragment.cityNameText.setText(fragment.cityName);

		fragment.userPrefs.edit().putString("cityName", fragment.cityLocationName).apply();
		fragment.userPrefs.edit().putString("latitude", latitude).apply();
		fragment.userPrefs.edit().putString("longitude", longitude).apply();
		fragment.locationClient.stop();
	}
}
