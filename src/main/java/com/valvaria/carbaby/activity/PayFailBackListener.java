/*
 * Closes the payment-failure screen when its back control is clicked.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class PayFailBackListener implements View.OnClickListener {
  final PayFailActivity activity;

  PayFailBackListener(PayFailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
