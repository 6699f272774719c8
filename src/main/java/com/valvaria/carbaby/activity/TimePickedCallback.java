package com.valvaria.carbaby.activity;

import android.content.DialogInterface;

import com.valvaria.carbaby.widget.DateAndTimePicker;


/**
 * Writes the picked time into the form, in the pattern that showTimePicker reads back.
 */
class TimePickedCallback implements DialogInterface.OnClickListener {
    final AppointmentActivity activity;
    final DateAndTimePicker picker;

    TimePickedCallback(AppointmentActivity activity, DateAndTimePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.etTime.setText(picker.getDateTime());
    }
}
