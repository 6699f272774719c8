/*
 * Places a call to a fixed number when any entry of the phone list dialog is chosen.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.net.Uri;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

class PopPayCallDialogListener implements CustomListDialog.ListClickListener {
  final PopPayCallPhoneListener caller;

  PopPayCallDialogListener(PopPayCallPhoneListener caller) {
    this.caller = caller;
  }

  @Override public void onListItemSelected(int position, String[] list, String text) {
    // ACTION_CALL dials straight away instead of opening the dialer, so the app needs the
    // CALL_PHONE permission. Which item was chosen is ignored.
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
    caller.activity.startActivity(intent);
  }
}
