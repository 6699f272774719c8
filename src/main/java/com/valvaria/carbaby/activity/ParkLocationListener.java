/*
 * Shows each location fix on the map as the user's position, and centres the map on it only once:
 * the shared firstFix flag on BaiduMapParkAty is cleared by the first fix that arrives. Fixes that
 * come before the map view exists, or that are null, are dropped.
 */
package com.valvaria.carbaby.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 定位监听
 * 
 */
class ParkLocationListener implements BDLocationListener {
	/**
	 * The activity whose map view, map and firstFix flag this listener reads and changes.
	 */
	final BaiduMapParkAty mapActivity;

	ParkLocationListener(BaiduMapParkAty aty) {
		mapActivity = aty;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Without a map view there is nowhere to draw the fix, so the fix is ignored.
		if (location == null || mapActivity.mapView == null)
			return;
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(100).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		// Every fix moves the position marker, including fixes after the first.
		mapActivity.baiduMap.setMyLocationData(locData);
		// Only the first fix recentres the map; later fixes leave the user's panning alone.
		if (mapActivity.firstFix) {
			mapActivity.firstFix = false;
			// 定位成功后显示为当前地图
			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
			mapActivity.baiduMap.animateMapStatus(u);
		}
	}
}
