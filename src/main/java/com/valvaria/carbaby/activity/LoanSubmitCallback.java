/*
 * Inherits FormSubmitCallback unchanged: status "1" closes the loan form.
 */
package com.valvaria.carbaby.activity;

class LoanSubmitCallback extends FormSubmitCallback {

    LoanSubmitCallback(CarLoanActivity activity) {
        super(activity);
    }
}
