/*
 * Places a call to the seller shown on the quick rescue detail screen when a dialog entry is
 * chosen.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.net.Uri;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

class QuickRescueDetailCallListener implements CustomListDialog.ListClickListener {
  final QuickRescueDetailAty activity;

  QuickRescueDetailCallListener(QuickRescueDetailAty activity) {
    this.activity = activity;
  }

  @Override public void onListItemSelected(int position, String[] data, String item) {
    // The number is taken from the activity's sellerBean at the moment of the tap. That bean must
    // already be loaded.
    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.sellerBean.getSellerPhone()));
    activity.startActivity(intent);
  }
}
