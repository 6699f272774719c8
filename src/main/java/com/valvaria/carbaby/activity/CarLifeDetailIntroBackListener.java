/*
 * A click on the attached view finishes CarLifeDetailIntroAty, closing the seller introduction
 * screen.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

class CarLifeDetailIntroBackListener implements View.OnClickListener {
    final CarLifeDetailIntroAty activity;

    CarLifeDetailIntroBackListener(CarLifeDetailIntroAty carLifeDetailIntroAty) {
        this.activity = carLifeDetailIntroAty;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
