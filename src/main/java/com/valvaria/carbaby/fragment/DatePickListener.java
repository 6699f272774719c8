/*
 * Takes the month picked in NotepadFragment's picker, writes it to the month label as yyyy-MM,
 * reloads that month's records and stores it so onResume reloads the same month.
 */
package com.valvaria.carbaby.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickListener implements DatePickerDialog.OnDateSetListener {
    
    final NotepadFragment notepad;
    
    DatePickListener(NotepadFragment fragment) {
        this.notepad = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // DatePicker months are zero-based: monthOfYear 8 becomes 9 and is padded to "09", while
        // 11 becomes 12 with no padding.
        int month = monthOfYear + 1;
        notepad.monthText.setText(year + "-" + (month < 10 ? "0" + month : month));
        notepad.loadAccBooks(notepad.monthText.getText().toString());
        notepad.currentMonth = notepad.monthText.getText().toString();
    }

}
