/*
 * Finishes the navigation map screen when its back control is clicked, so the user returns to the
 * previous activity.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class BaiduMapNavigationBackClickListener implements View.OnClickListener {
    final BaiduMapNavigationActivity activity;

    BaiduMapNavigationBackClickListener(BaiduMapNavigationActivity activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        activity.finish();
    }
}
