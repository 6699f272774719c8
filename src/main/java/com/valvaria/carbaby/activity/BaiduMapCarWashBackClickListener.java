/*
 * Closes the given activity when its back view is clicked, returning to the screen beneath it.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class BaiduMapCarWashBackClickListener implements View.OnClickListener {
    final android.app.Activity activity;

    BaiduMapCarWashBackClickListener(android.app.Activity activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        activity.finish();
    }
}
