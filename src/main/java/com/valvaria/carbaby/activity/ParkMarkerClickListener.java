/*
 * Shows an info window for a tapped parking marker, filled from the ParkBean stored under "bean"
 * in the marker's extra info, with a detail icon handled by ParkDetailClickListener. It reuses the
 * car-wash popup layout and hides that layout's work-time row. The activity's marker and
 * infoWindowShown fields let a repeat tap on the same marker hide the window.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.ParkBean;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;

class ParkMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final BaiduMapParkAty activity;

    ParkMarkerClickListener(BaiduMapParkAty activity) {
        this.activity = activity;
    }

    public boolean onMarkerClick(com.baidu.mapapi.map.Marker marker) {
        // A second tap on the selected marker toggles its info window through infoWindowShown: hide if
        // set, otherwise show again.
        if (null != activity.marker && activity.marker == marker) {
            if (activity.infoWindowShown) {
                activity.baiduMap.hideInfoWindow();
                activity.infoWindowShown = false;
                return false;
            } else {
                activity.infoWindowShown = true;
            }
        }
        activity.marker = marker;
        ParkBean parkBean = (ParkBean) marker.getExtraInfo().getSerializable("bean");
        View view = activity.inflater.inflate(R.layout.pop_map_carwash_item, null);
        ((TextView) view.findViewById(R.id.tv_item_title)).setText(parkBean.getSellerName());
        ((TextView) view.findViewById(R.id.tv_item_address)).setText(parkBean.getSellerAddress());
        ((TextView) view.findViewById(R.id.tv_item_km)).setText(parkBean.getDistance());
        // No work time is filled in for parks, so the shared layout's work-time row is removed
        // from the layout with GONE.
        view.findViewById(R.id.layout_pop_map_worktime).setVisibility(View.GONE);
        View imgDetail = view.findViewById(R.id.img_detail);
        imgDetail.setOnClickListener(new ParkDetailClickListener(this, parkBean));
        com.baidu.mapapi.model.LatLng location = marker.getPosition();
        // -47 is the window's vertical offset from the marker position, the same as on the
        // car-wash map.
        activity.infoWindow = new InfoWindow(view, location, -47);
        activity.baiduMap.showInfoWindow(activity.infoWindow);
        // Every path returns false, so the marker click is not reported as consumed.
        return false;
    }
}
