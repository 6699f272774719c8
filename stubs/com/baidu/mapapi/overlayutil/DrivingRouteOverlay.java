/* Stand-in for the Baidu map SDK's DrivingRouteOverlay (from the SDK's demo sources, not rebuilt
 * here): it adds a driving route to a map as a line and centres the map on it. */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap map;
    private DrivingRouteLine route;

    public DrivingRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(DrivingRouteLine route) {
        this.route = route;
    }

    public final void addToMap() {
        map.addOverlay(new PolylineOptions().points(route.getPoints()));
    }

    /** Centres the map between the route's first and last points. */
    public void zoomToSpan() {
        List<LatLng> points = route.getPoints();
        LatLng first = points.get(0), last = points.get(points.size() - 1);
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(
                (first.latitude + last.latitude) / 2, (first.longitude + last.longitude) / 2)));
    }

    /** The route adds no markers, so no tap is its own. */
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
