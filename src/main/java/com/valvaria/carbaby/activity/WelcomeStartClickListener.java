/*
 * Ends the welcome flow. It stores isFirst as false in the "UserInfo" preferences and runs
 * AppUtil.onFirstLaunch. It then opens MainActivity and finishes the welcome screen so that back
 * does not return to it.
 */
package com.valvaria.carbaby.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valvaria.carbaby.util.AppUtil;

class WelcomeStartClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeStartClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        // apply writes the flag asynchronously, without blocking the click.
        App.getAppContext().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).apply();
        AppUtil.onFirstLaunch(activity);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
