package com.valvaria.carbaby.activity;

import android.view.View;

class QuickRescueCloseListener2 implements View.OnClickListener {
  final QuickRescueActivity activity;

  QuickRescueCloseListener2(QuickRescueActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    // Close button: finishes the rescue list without setting a result.
    activity.finish();
  }
}
