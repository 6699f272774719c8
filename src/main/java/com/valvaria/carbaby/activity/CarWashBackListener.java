/*
 * A click on the attached view finishes CarWashActivity, closing the car-wash list screen.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class CarWashBackListener implements View.OnClickListener {
    final CarWashActivity activity;

    CarWashBackListener(CarWashActivity carWashActivity) {
        this.activity = carWashActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
