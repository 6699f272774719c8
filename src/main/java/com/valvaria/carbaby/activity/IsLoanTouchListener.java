/*
 * A tap on the loan field opens the loan choice list instead.
 */
package com.valvaria.carbaby.activity;

class IsLoanTouchListener extends AreaTouchListener {

    IsLoanTouchListener(CarLoanActivity activity) {
        super(activity);
    }

    void onTap() {
        activity.showLoanChoice();
    }
}
