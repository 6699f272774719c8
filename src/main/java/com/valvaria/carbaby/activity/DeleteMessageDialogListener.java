/*
 * Confirms a bulk message delete: confirm passes the selection map given at construction to
 * deleteMessages, and cancel does nothing.
 */
package com.valvaria.carbaby.activity;

import com.valvaria.carbaby.widget.dialog.CustomDialog;

import java.util.Map;

class DeleteMessageDialogListener implements CustomDialog.ClickListener {
    private final MyMessageActivity activity;
    private final Map selectionMap;

    DeleteMessageDialogListener(MyMessageActivity activity, Map selectionMap) {
        this.activity = activity;
        this.selectionMap = selectionMap;
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        activity.deleteMessages(selectionMap);
    }
}
