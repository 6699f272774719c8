package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

class CarWashHandlerCallback implements Handler.Callback {
    final CarWashActivity activity;

    CarWashHandlerCallback(CarWashActivity carWashActivity) {
        this.activity = carWashActivity;
    }

    /**
     * Every message runs k on the list view. Returning true marks it handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        activity.listView.k();
        return true;
    }
}
