package com.valvaria.carbaby.activity;

class InsuranceSubmitCallback extends AppointmentSubmitCallback {

    InsuranceSubmitCallback(CarInsuranceActivity activity) {
        super(activity);
    }
}
