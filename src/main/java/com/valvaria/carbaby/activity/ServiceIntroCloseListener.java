/*
 * Closes the service introduction screen when its close control is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class ServiceIntroCloseListener implements View.OnClickListener {
  final ServiceIntroAty activity;

  ServiceIntroCloseListener(ServiceIntroAty activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
