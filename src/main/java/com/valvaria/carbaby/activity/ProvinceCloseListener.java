/*
 * Closes the province list screen when its close control is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class ProvinceCloseListener implements View.OnClickListener {
  final ProvinceList activity;

  ProvinceCloseListener(ProvinceList activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
