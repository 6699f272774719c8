/*
 * Shows a list dialog with a single fixed number as its only entry. Picking that entry hands
 * control to PopPayCallDialogListener, which places the call through this listener's activity.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.util.DialogUtils;

class PopPayCallPhoneListener implements View.OnClickListener {
  final android.app.Activity activity;

  PopPayCallPhoneListener(android.app.Activity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    DialogUtils.showListDialog(activity, activity.getString(R.string.call_telephone),
        new String[] { "400-000-0000" }, new PopPayCallDialogListener(this));
  }
}
