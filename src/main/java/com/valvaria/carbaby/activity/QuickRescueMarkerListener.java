/*
 * Shows a seller info window when a quick-rescue marker is tapped. It tracks the last tapped
 * marker and the infoWindowShown flag on the activity, reads the QuickRescueBean stored under
 * "bean" in the marker's extra info, fills a popup with its name and address, and wires the phone
 * icon to a QuickRescueCallListener.
 */
package com.valvaria.carbaby.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.QuickRescueBean;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

class QuickRescueMarkerListener implements BaiduMap.OnMarkerClickListener {
    final BaiduMapQuickRescueAty activity;

    QuickRescueMarkerListener(BaiduMapQuickRescueAty baiduMapQuickRescueAty) {
        this.activity = baiduMapQuickRescueAty;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Repeated taps on the same marker alternate via infoWindowShown: one tap rebuilds the window, the
        // next hides it. A different marker leaves the flag untouched.
        if (activity.marker != null && activity.marker == marker) {
            if (activity.infoWindowShown) {
                activity.baiduMap.hideInfoWindow();
                activity.infoWindowShown = false;

                return false;
            } else {
                activity.infoWindowShown = true;
            }
        }
        activity.marker = marker;
        Bundle bundle = marker.getExtraInfo();
        // The marker must carry a bundle with a QuickRescueBean under "bean"; a missing bundle or
        // missing bean throws NullPointerException when it is used.
        final QuickRescueBean bean = (QuickRescueBean) bundle.getSerializable("bean");

        View view = activity.inflater.inflate(R.layout.pop_map_quickrescue_item, null);
        TextView sellerNameView = (TextView) view.findViewById(R.id.tv_title);
        sellerNameView.setText(bean.getSellerName());
        TextView sellerAddressView = (TextView) view.findViewById(R.id.tv_mess);
        sellerAddressView.setText(bean.getSellerAddress());
        // Passing this listener lets the call listener reach the activity's map to hide the window
        // before dialling.
        view.findViewById(R.id.img_phone).setOnClickListener(new QuickRescueCallListener(this, bean));

        LatLng latLng = marker.getPosition();
        // The window is stored on the activity and anchored at the marker position with a vertical
        // offset of -47.
        activity.infoWindow = new InfoWindow(view, latLng, -47);
        activity.baiduMap.showInfoWindow(activity.infoWindow);

        return false;
    }
}
