/*
 * Calls the activity's togglePopup when the attached button is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class SpendListRefreshButtonListener implements View.OnClickListener {
  final SpendListActivity activity;

  SpendListRefreshButtonListener(SpendListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.togglePopup();
  }
}
