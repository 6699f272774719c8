package com.valvaria.carbaby.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.valvaria.carbaby.widget.DateAndTimePicker;


/**
 * Writes the picked time into the target field, in the pattern that showDateTimePicker reads back.
 */
class DateTimePickedCallback implements DialogInterface.OnClickListener {
    final CarLoanActivity activity;
    final DateAndTimePicker picker;
    final EditText target;

    DateTimePickedCallback(CarLoanActivity activity, DateAndTimePicker picker, EditText target) {
        this.activity = activity;
        this.picker = picker;
        this.target = target;
    }

    public void onClick(DialogInterface dialog, int which) {
        target.setText(picker.getDateTime());
    }
}
