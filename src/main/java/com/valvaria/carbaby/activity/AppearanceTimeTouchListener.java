/*
 * A tap on the appearance-time field opens the date-time picker, seeded with the field's current
 * text.
 */
package com.valvaria.carbaby.activity;

class AppearanceTimeTouchListener extends AreaTouchListener {

    AppearanceTimeTouchListener(CarLoanActivity activity) {
        super(activity);
    }

    void onTap() {
        activity.showDateTimePicker(activity.etAppearanceTime, activity.etAppearanceTime.getText().toString());
    }
}
