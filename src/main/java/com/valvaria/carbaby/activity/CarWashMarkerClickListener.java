/*
 * Shows an info window for a tapped car-wash marker, filled from the CarWashBean stored under
 * "bean" in the marker's extra info. The activity's selectedMarker, infoWindowShown and infoWindow
 * fields record which marker's window is up, so that a repeat tap can hide it. The window's detail
 * icon hands off to CarWashDetailClickListener.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CarWashBean;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;

class CarWashMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final BaiduMapCarWashAty activity;

    CarWashMarkerClickListener(BaiduMapCarWashAty activity) {
        this.activity = activity;
    }

    public boolean onMarkerClick(com.baidu.mapapi.map.Marker marker) {
        // A second tap on the selected marker toggles its info window through infoWindowShown (set while
        // it shows): hide if set, otherwise show again.
        if (null != activity.selectedMarker && activity.selectedMarker == marker) {
            if (activity.infoWindowShown) {
                activity.baiduMap.hideInfoWindow();
                activity.infoWindowShown = false;
                return false;
            } else {
                activity.infoWindowShown = true;
            }
        }
        // A different marker, or the selected marker with its window hidden, falls through to here
        // and gets a freshly built window.
        activity.selectedMarker = marker;
        activity.infoWindowShown = true;
        CarWashBean carWashBean = (CarWashBean) marker.getExtraInfo().getSerializable("bean");
        View view = activity.inflater.inflate(R.layout.pop_map_carwash_item, null);
        ((TextView) view.findViewById(R.id.tv_item_title)).setText(carWashBean.getSellerName());
        ((TextView) view.findViewById(R.id.tv_item_address)).setText(carWashBean.getSellerAddress());
        ((TextView) view.findViewById(R.id.tv_item_km)).setText(carWashBean.getDistance());
        ((TextView) view.findViewById(R.id.tv_item_time)).setText(carWashBean.getSellerWorkTime());
        View imgDetail = view.findViewById(R.id.img_detail);
        imgDetail.setOnClickListener(new CarWashDetailClickListener(this, carWashBean));
        com.baidu.mapapi.model.LatLng location = marker.getPosition();
        // The -47 passed to InfoWindow is its vertical offset from the marker position.
        activity.infoWindow = new InfoWindow(view, location, -47);
        activity.baiduMap.showInfoWindow(activity.infoWindow);
        // Every path returns false, so the marker click is not reported as consumed.
        return false;
    }
}
