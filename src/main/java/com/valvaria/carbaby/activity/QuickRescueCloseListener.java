/*
 * A click on the attached view finishes BaiduMapQuickRescueAty, closing the quick-rescue map.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class QuickRescueCloseListener implements View.OnClickListener {
    final BaiduMapQuickRescueAty activity;

    QuickRescueCloseListener(BaiduMapQuickRescueAty baiduMapQuickRescueAty) {
        this.activity = baiduMapQuickRescueAty;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
