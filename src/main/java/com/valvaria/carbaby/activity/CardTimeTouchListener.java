/*
 * A tap on the card-time field opens the date-time picker, seeded with the field's current text.
 */
package com.valvaria.carbaby.activity;

class CardTimeTouchListener extends AreaTouchListener {

    CardTimeTouchListener(CarLoanActivity activity) {
        super(activity);
    }

    void onTap() {
        activity.showDateTimePicker(activity.etCardTime, activity.etCardTime.getText().toString());
    }
}
