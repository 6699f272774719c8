package com.valvaria.carbaby.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on a picker field of the loan form opens its picker instead of the keyboard; the other
 * fields' listeners extend this one with their own picker.
 */
class AreaTouchListener implements View.OnTouchListener {
    final CarLoanActivity activity;

    AreaTouchListener(CarLoanActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onTap();
        }
        return true;
    }

    void onTap() {
        activity.showCityPicker(activity.etArea.getText().toString());
    }
}
