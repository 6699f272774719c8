/*
 * Switches from the park list to the map view of parks. It finishes the list screen so that the
 * two screens do not both stay on the back stack.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

class ParkListMapClickListener implements View.OnClickListener {
  final ParkListActivity activity;

  ParkListMapClickListener(ParkListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.startActivity(new Intent(activity, BaiduMapParkAty.class));
    activity.finish();
  }
}
