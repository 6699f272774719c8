package com.valvaria.carbaby.activity;

class LoanSubmitCallback extends AppointmentSubmitCallback {

    LoanSubmitCallback(CarLoanActivity activity) {
        super(activity);
    }
}
