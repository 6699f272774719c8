package com.valvaria.carbaby.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the driving-area field opens the city picker instead of the keyboard.
 */
class CityPickerTouchListener implements View.OnTouchListener {
    final CarInsuranceActivity activity;

    CityPickerTouchListener(CarInsuranceActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.showCityPicker(activity.etDrivingArea.getText().toString());
        }
        return true;
    }
}
