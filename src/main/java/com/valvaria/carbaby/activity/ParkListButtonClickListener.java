/*
 * Switches from the parking map to ParkListActivity and finishes the map, so back from the list
 * skips the map screen.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

class ParkListButtonClickListener implements View.OnClickListener {
    final BaiduMapParkAty activity;

    ParkListButtonClickListener(BaiduMapParkAty activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        Intent intent = new Intent(activity, ParkListActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
