/*
 * Sends a back-control click through the activity's onBackPressed, so it behaves like the system
 * back key.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
  final RegisterActivity activity;

  RegisterBackListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.onBackPressed();
  }
}
