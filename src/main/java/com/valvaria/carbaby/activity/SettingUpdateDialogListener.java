/*
 * Opens the update download URL when the update dialog is confirmed. It starts the activity
 * through the settings callback that created it.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.net.Uri;

import com.valvaria.carbaby.widget.dialog.CustomDialog;

class SettingUpdateDialogListener implements CustomDialog.ClickListener {
  final SettingCallback callback;
  final String url;

  SettingUpdateDialogListener(SettingCallback callback, String url) {
    this.callback = callback;
    this.url = url;
  }

  /**
   * Cancelling just closes the dialog, with no further action.
   */
  @Override public void onCancelClick() {

  }

  @Override public void onConfirmClick() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // ACTION_VIEW on the URL hands the download to whichever app handles the link.
    intent.setData(Uri.parse(url));
    callback.activity.startActivity(intent);
  }
}
