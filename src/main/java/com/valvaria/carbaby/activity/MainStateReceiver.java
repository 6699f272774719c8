/*
 * Refreshes the main screen's red-dot indicator on any broadcast it receives; the intent's action
 * and extras are never read.
 */
package com.valvaria.carbaby.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MainStateReceiver extends BroadcastReceiver {

    private final MainActivity activity;

    public MainStateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.updateRedPoint();
    }
}
