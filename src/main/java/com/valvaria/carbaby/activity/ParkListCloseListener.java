/*
 * Closes the park list screen when the attached view is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class ParkListCloseListener implements View.OnClickListener {
  final ParkListActivity activity;

  ParkListCloseListener(ParkListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
