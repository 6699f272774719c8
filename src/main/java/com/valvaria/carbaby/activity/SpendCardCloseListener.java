/*
 * Closes the spend card detail screen when its close control is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class SpendCardCloseListener implements View.OnClickListener {
  final SpendCardDetailAty activity;

  SpendCardCloseListener(SpendCardDetailAty activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
