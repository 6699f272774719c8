/*
 * Feeds each location fix into the car-wash map's my-location layer and centres the map on the
 * first fix only. Null fixes, and fixes that arrive while mapView is null, are dropped.
 */
package com.valvaria.carbaby.activity;

import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

class CarWashLocationListener implements BDLocationListener {
    final BaiduMapCarWashAty activity;

    CarWashLocationListener(BaiduMapCarWashAty activity) {
        this.activity = activity;
    }

    public void onReceiveLocation(com.baidu.location.BDLocation location) {
        if (null == location || null == activity.mapView) return;
        // Accuracy comes from the fix radius, while direction is fixed at 100 rather than taken
        // from the fix.
        MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius()).direction(100f)
                .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
        activity.baiduMap.setMyLocationData(data);
        // firstFix is cleared before animating, so later fixes move the location marker without
        // moving the camera.
        if (activity.firstFix) {
            activity.firstFix = false;
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
            activity.baiduMap.animateMapStatus(mapStatusUpdate);
        }
    }
}
