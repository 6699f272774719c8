/*
 * Finishes the violation result screen when its back control is clicked, returning to the screen
 * that opened it.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class WeiZhangResultBackClickListener implements View.OnClickListener {
    final WeiZhangResultActivity activity;

    WeiZhangResultBackClickListener(WeiZhangResultActivity activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        activity.finish();
    }
}
