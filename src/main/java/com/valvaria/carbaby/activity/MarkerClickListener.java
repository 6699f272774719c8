/*
 * Handles taps on seller markers. onMarkerClick reads the CarWashBean from the marker's extras,
 * fills a popup layout with it and shows that as an info window. The popup's detail button is
 * wired back to this listener, whose onClick hides the window and opens that seller's detail
 * screen. The bean field links the two calls and holds the seller of the last tapped marker.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.bean.CarWashBean;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;

/**
 * Shows the tapped seller in an info window; its detail button opens the seller.
 */
class MarkerClickListener implements BaiduMap.OnMarkerClickListener, View.OnClickListener {
    final BaiduMapICarAty activity;
    private CarWashBean bean;

    MarkerClickListener(BaiduMapICarAty activity) {
        this.activity = activity;
    }

    public boolean onMarkerClick(Marker marker) {
        activity.marker = marker;
        // Each marker is expected to carry its seller as a Serializable "bean" extra.
        bean = (CarWashBean) marker.getExtraInfo().getSerializable("bean");
        View view = activity.inflater.inflate(R.layout.pop_map_carwash_item, null);
        ((TextView) view.findViewById(R.id.tv_item_title)).setText(bean.getSellerName());
        ((TextView) view.findViewById(R.id.tv_item_address)).setText(bean.getSellerAddress());
        ((TextView) view.findViewById(R.id.tv_item_km)).setText(bean.getDistance());
        ((TextView) view.findViewById(R.id.tv_item_time)).setText(bean.getSellerWorkTime());
        // The detail button uses this same listener, so onClick reads the bean stored just above.
        view.findViewById(R.id.img_detail).setOnClickListener(this);
        // The third argument is the y offset that Baidu's InfoWindow takes.
        activity.infoWindow = new InfoWindow(view, marker.getPosition(), -47);
        activity.baiduMap.showInfoWindow(activity.infoWindow);
        return false;
    }

    public void onClick(View view) {
        activity.baiduMap.hideInfoWindow();
        Intent intent = new Intent(activity, CarWashDetailAty.class);
        // Only the seller id from the stored bean goes to the detail screen.
        intent.putExtra("sellerId", bean.getSellerId());
        activity.startActivity(intent);
    }
}
