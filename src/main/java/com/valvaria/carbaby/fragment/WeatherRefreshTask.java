/*
 * A Runnable that, when run, makes the home fragment send its weather request again.
 */
package com.valvaria.carbaby.fragment;

class WeatherRefreshTask implements Runnable {
	final HomeFragment homeFragment;

	WeatherRefreshTask(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	public void run() {
		homeFragment.loadWeather(); // 重新获取天气
	}
}
