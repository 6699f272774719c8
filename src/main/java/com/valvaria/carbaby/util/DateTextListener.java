/*
 * Writes the date chosen in a DatePickerDialog into the given TextView as year-month-day, with the
 * month and the day each padded to two digits.
 */
package com.valvaria.carbaby.util;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

final class DateTextListener implements DatePickerDialog.OnDateSetListener {

    final TextView textView;

    DateTextListener(TextView view) {
        this.textView = view;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month,
                          int day) {
        String monthStr = null;
        String dayStr = null;
        // DatePicker months are zero-based, so 1 is added first: month 8 shows as 09 and month 11
        // as 12; day 3 shows as 03.
        if (month + 1 < 10) {
            monthStr = "0" + (month + 1);
        } else {
            monthStr = "" + (month + 1);
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }

        textView.setText(year + "-" + monthStr + "-" + dayStr);
    }

}
