/*
 * Inherits FormSubmitCallback unchanged: status "1" closes the insurance form.
 */
package com.valvaria.carbaby.activity;

class InsuranceSubmitCallback extends FormSubmitCallback {

    InsuranceSubmitCallback(CarInsuranceActivity activity) {
        super(activity);
    }
}
