/*
 * Switches from the car-wash list to the map. It starts BaiduMapCarWashAty, then finishes
 * CarWashActivity so the list is not left beneath the map.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

class CarWashMapClickListener implements View.OnClickListener {
    final CarWashActivity activity;

    CarWashMapClickListener(CarWashActivity carWashActivity) {
        this.activity = carWashActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, BaiduMapCarWashAty.class));
        activity.finish();
    }
}
