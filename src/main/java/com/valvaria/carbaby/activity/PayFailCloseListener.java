/*
 * Closes the payment-failure screen when its close control is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class PayFailCloseListener implements View.OnClickListener {
  final PayFailActivity activity;

  PayFailCloseListener(PayFailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
