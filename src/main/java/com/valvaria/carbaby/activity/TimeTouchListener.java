package com.valvaria.carbaby.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the time field opens the date and time picker instead of the keyboard.
 */
class TimeTouchListener implements View.OnTouchListener {
    final AppointmentActivity activity;

    TimeTouchListener(AppointmentActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.showTimePicker(activity.etTime.getText().toString());
        }
        return true;
    }
}
