/*
 * When the city picker dialog is confirmed, writes the picked area into the insurance form's
 * driving-area field.
 */
package com.valvaria.carbaby.activity;

import android.content.DialogInterface;

import com.valvaria.carbaby.widget.CityPicker;

class InsuranceCityPickedCallback implements DialogInterface.OnClickListener {
    final CarInsuranceActivity activity;
    final CityPicker cityPicker;

    InsuranceCityPickedCallback(CarInsuranceActivity activity, CityPicker cityPicker) {
        this.activity = activity;
        this.cityPicker = cityPicker;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The three parts are joined with no separator. For example, province "A", city "B" and
        // district "C" give "ABC".
        activity.etDrivingArea.setText(cityPicker.getProvince() + cityPicker.getCity() + cityPicker.getDistrict());
    }
}
