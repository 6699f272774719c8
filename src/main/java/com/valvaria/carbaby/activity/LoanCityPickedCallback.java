/*
 * When the city picker dialog is confirmed, writes the picked area into the loan form's area
 * field.
 */
package com.valvaria.carbaby.activity;

import android.content.DialogInterface;

import com.valvaria.carbaby.widget.CityPicker;

class LoanCityPickedCallback implements DialogInterface.OnClickListener {
    final CarLoanActivity activity;
    final CityPicker cityPicker;

    LoanCityPickedCallback(CarLoanActivity activity, CityPicker cityPicker) {
        this.activity = activity;
        this.cityPicker = cityPicker;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The parts are joined with no separator. For example, "A", "B" and "C" give "ABC".
        activity.etArea.setText(cityPicker.getProvince() + cityPicker.getCity() + cityPicker.getDistrict());
    }
}
