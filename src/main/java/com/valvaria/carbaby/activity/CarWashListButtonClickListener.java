/*
 * Switches from the car-wash map to the CarWashActivity list. The map activity finishes after
 * starting the list, so back from the list does not return to the map.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

class CarWashListButtonClickListener implements View.OnClickListener {
    final BaiduMapCarWashAty activity;

    CarWashListButtonClickListener(BaiduMapCarWashAty activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        Intent intent = new Intent(activity, CarWashActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
