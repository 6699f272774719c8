/*
 * A tap on the phone icon in a rescue seller's map window hides the info window, then starts an
 * ACTION_CALL intent with the seller's phone as a tel: URI. Reaches the map and activity through
 * the marker listener that created it.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvaria.carbaby.bean.QuickRescueBean;

class QuickRescueCallListener implements View.OnClickListener {
    final QuickRescueMarkerListener listener;
    final QuickRescueBean bean;

    QuickRescueCallListener(QuickRescueMarkerListener quickRescueMarkerListener, QuickRescueBean bean) {
        this.listener = quickRescueMarkerListener;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        listener.activity.baiduMap.hideInfoWindow();
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.getSellerPhone()));
        listener.activity.startActivity(callIntent);
    }
}
