package com.valvaria.carbaby.activity;

import android.os.Handler;
import android.os.Message;

class CarWashHandlerCallback implements Handler.Callback {
    final CarWashActivity activity;

    CarWashHandlerCallback(CarWashActivity carWashActivity) {
        this.activity = carWashActivity;
    }

    /**
     * Every message starts a refresh of the list view. Returning true marks it handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        activity.listView.setRefreshing();
        return true;
    }
}
