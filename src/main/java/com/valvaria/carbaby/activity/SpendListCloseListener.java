/*
 * Closes the spend list screen when its close control is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class SpendListCloseListener implements View.OnClickListener {
  final SpendListActivity activity;

  SpendListCloseListener(SpendListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
