/*
 * Calls a fixed service number with ACTION_CALL whenever any entry of the dialog is chosen. The
 * chosen position and text are ignored.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.net.Uri;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

class QuickRescueServiceCallListener implements CustomListDialog.ListClickListener {
  final QuickRescueDetailAty activity;

  QuickRescueServiceCallListener(QuickRescueDetailAty activity) {
    this.activity = activity;
  }

  @Override public void onListItemSelected(int position, String[] data, String item) {
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000"));
    activity.startActivity(intent);
  }
}
