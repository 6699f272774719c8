/*
 * A tap on the brand-model field starts CarBrandSelect for a result under request code 100.
 */
package com.valvaria.carbaby.activity;

import android.content.Intent;

class BrandModelTouchListener extends AreaTouchListener {

    BrandModelTouchListener(CarLoanActivity activity) {
        super(activity);
    }

    void onTap() {
        activity.startActivityForResult(new Intent(activity, CarBrandSelect.class), 100);
    }
}
