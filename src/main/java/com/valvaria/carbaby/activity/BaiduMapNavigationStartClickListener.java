/*
 * Forwards a click on the start control to BaiduMapNavigationActivity.startNavigation; the
 * listener keeps no state of its own.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class BaiduMapNavigationStartClickListener implements View.OnClickListener {
    final BaiduMapNavigationActivity activity;

    BaiduMapNavigationStartClickListener(BaiduMapNavigationActivity activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        activity.startNavigation();
    }
}
