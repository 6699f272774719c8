/*
 * Handles the dialog buttons that offer a card purchase on the main screen: confirm starts
 * BuyCiCardAty from MainActivity, and cancel runs no code of its own.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;

import com.valvaria.carbaby.widget.dialog.CustomDialog;

class BuyCiCardDialogListener implements CustomDialog.ClickListener {
    private final MainActivity activity;

    BuyCiCardDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        activity.startActivity(new Intent(activity, BuyCiCardAty.class));
    }
}
