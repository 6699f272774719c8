/*
 * Opens the detail screen for one car wash from its map info window. The window is hidden first so
 * it is not left open, then CarWashDetailAty starts with the wash's seller id under the "sellerId"
 * extra.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.bean.CarWashBean;

class CarWashDetailClickListener implements View.OnClickListener {
    final CarWashMarkerClickListener outer;
    final CarWashBean bean;

    CarWashDetailClickListener(CarWashMarkerClickListener outer, CarWashBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    public void onClick(android.view.View view) {
        outer.activity.baiduMap.hideInfoWindow();
        Intent intent = new Intent(outer.activity, CarWashDetailAty.class);
        intent.putExtra("sellerId", bean.getSellerId());
        outer.activity.startActivity(intent);
    }
}
