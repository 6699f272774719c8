package com.valvaria.carbaby.activity;

import android.content.Intent;

import com.valvaria.carbaby.util.UserSession;
import com.valvaria.carbaby.widget.dialog.CustomDialog;

class LogoutDialogListener implements CustomDialog.ClickListener {
    final MainActivity activity;

    LogoutDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        UserSession.logout();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onConfirmClick() {
        // AccountAbnormalReceiver fills savedPhone and savedPassword from the stored "userPhone" and
        // "password" before this dialog can be confirmed.
        UserSession.login(activity.savedPhone, activity.savedPassword, new LoginResultCallback(this));
    }
}
