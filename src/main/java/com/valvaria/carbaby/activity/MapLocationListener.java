/*
 * Turns fixes from the Baidu location client into location data on BaiduMapICarAty's map. The
 * activity's firstLocate flag, cleared on the first fix, limits the camera move to once.
 */
package com.valvaria.carbaby.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

class MapLocationListener implements BDLocationListener {
    final BaiduMapICarAty activity;

    MapLocationListener(BaiduMapICarAty activity) {
        this.activity = activity;
    }

    /**
     * Moves the location marker; only the first fix recentres the map.
     */
    public void onReceiveLocation(BDLocation location) {
        // Fixes that arrive while the activity has no map view are dropped.
        if (location == null || activity.mapView == null) return;
        activity.baiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
                .direction(100).latitude(location.getLatitude()).longitude(location.getLongitude()).build());
        if (activity.firstLocate) {
            activity.firstLocate = false;
            activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(
                    new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }
}
