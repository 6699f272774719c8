/*
 * Switches from the quick rescue list to its map screen. It finishes the list so that only the map
 * stays open.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.view.View;

class QuickRescueMapListener implements View.OnClickListener {
  final QuickRescueActivity activity;

  QuickRescueMapListener(QuickRescueActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.startActivity(new Intent(activity, BaiduMapQuickRescueAty.class));
    activity.finish();
  }
}
