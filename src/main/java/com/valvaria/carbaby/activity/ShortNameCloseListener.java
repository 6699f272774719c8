/*
 * Closes the short-name list screen when its close control is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class ShortNameCloseListener implements View.OnClickListener {
  final ShortNameList activity;

  ShortNameCloseListener(ShortNameList activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
