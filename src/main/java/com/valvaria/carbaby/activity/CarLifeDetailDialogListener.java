/*
 * Dials the number picked from the seller's phone list. The entry list[i] becomes a tel: URI for
 * an ACTION_CALL intent, which places the call directly and needs the CALL_PHONE permission.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;
import android.net.Uri;

import com.valvaria.carbaby.widget.dialog.CustomListDialog;

class CarLifeDetailDialogListener implements CustomListDialog.ListClickListener {
    final CarLifeDetailActivity activity;

    CarLifeDetailDialogListener(CarLifeDetailActivity carLifeDetailActivity) {
        this.activity = carLifeDetailActivity;
    }

    @Override
    public void onListItemSelected(int i, String[] list, String text) {
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list[i]));
        activity.startActivity(callIntent);
    }
}
