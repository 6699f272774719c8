/*
 * A tap on the loan time-limit field opens the loan-term picker instead of the keyboard.
 */
package com.valvaria.carbaby.activity;

class LoanTimeLimitTouchListener extends AreaTouchListener {

    LoanTimeLimitTouchListener(CarLoanActivity activity) {
        super(activity);
    }

    void onTap() {
        activity.showLoanTermPicker();
    }
}
