/*
 * Opens ParkDetailAty for the parking spot in a map info window. It hides the window first and
 * passes the spot's seller id as "sellerId", reaching the activity through the marker listener
 * that created it.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.bean.ParkBean;

class ParkDetailClickListener implements View.OnClickListener {
    final ParkMarkerClickListener listener;
    final ParkBean bean;

    ParkDetailClickListener(ParkMarkerClickListener listener, ParkBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    public void onClick(android.view.View view) {
        listener.activity.baiduMap.hideInfoWindow();
        Intent intent = new Intent(listener.activity, ParkDetailAty.class);
        intent.putExtra("sellerId", bean.getSellerId());
        listener.activity.startActivity(intent);
    }
}
