package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.bean.ParkBean;

class ParkDetailClickListener implements View.OnClickListener {
    final ParkMarkerClickListener outer;
    final ParkBean bean;

    ParkDetailClickListener(ParkMarkerClickListener outer, ParkBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    /**
     * Hides the info window before opening the parking detail screen for this bean's seller id.
     */
    public void onClick(android.view.View view) {
        outer.activity.baiduMap.hideInfoWindow();
        Intent intent = new Intent(outer.activity, ParkDetailAty.class);
        intent.putExtra("sellerId", bean.getSellerId());
        outer.activity.startActivity(intent);
    }
}
