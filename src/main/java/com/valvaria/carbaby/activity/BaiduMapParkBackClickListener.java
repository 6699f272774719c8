/*
 * Finishes the parking map screen when its back control is clicked, returning to the previous
 * activity.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class BaiduMapParkBackClickListener implements View.OnClickListener {
    final BaiduMapParkAty activity;

    BaiduMapParkBackClickListener(BaiduMapParkAty activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        activity.finish();
    }
}
