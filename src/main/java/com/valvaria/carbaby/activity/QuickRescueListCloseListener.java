/*
 * Closes the quick rescue list screen when its close control is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class QuickRescueListCloseListener implements View.OnClickListener {
  final QuickRescueActivity activity;

  QuickRescueListCloseListener(QuickRescueActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
