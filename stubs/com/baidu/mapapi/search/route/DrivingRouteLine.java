/* Stand-in for the Baidu map SDK's DrivingRouteLine (its route search is not rebuilt here): a
 * driving route as the points it passes, from start to end. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteLine {
    private final List<LatLng> points;

    DrivingRouteLine(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
