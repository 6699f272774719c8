/*
 * Feeds location fixes to the quick-rescue map. Each fix updates the my-location marker, and only
 * the first fix also centres the map on it.
 */
package com.valvaria.carbaby.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

class QuickRescueLocationListener implements BDLocationListener {
    final BaiduMapQuickRescueAty activity;

    QuickRescueLocationListener(BaiduMapQuickRescueAty baiduMapQuickRescueAty) {
        this.activity = baiduMapQuickRescueAty;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix, or a map view that is already gone, is dropped without changing the map.
        if (bdLocation == null || activity.mapView == null) {
            return;
        }
        // The direction is fixed at 100 rather than taken from the fix; the accuracy circle uses
        // the fix radius.
        MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius()).direction(100).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
        activity.baiduMap.setMyLocationData(locData);

        // firstFix is cleared before animating, so later fixes move only the marker and leave the
        // user's panning alone.
        if (activity.firstFix) {
            activity.firstFix = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(ll);
            activity.baiduMap.animateMapStatus(statusUpdate);
        }
    }
}
