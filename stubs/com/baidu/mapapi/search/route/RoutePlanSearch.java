/* Stand-in for the Baidu map SDK's RoutePlanSearch (its route service is not rebuilt here): a
 * driving search answers, on the main thread, with one route, the straight line from the start
 * node to the end node. */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteLine line = new DrivingRouteLine(
                Arrays.asList(option.from.getLocation(), option.to.getLocation()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onGetDrivingRouteResult(new DrivingRouteResult(Collections.singletonList(line)));
            }
        });
        return true;
    }
}
