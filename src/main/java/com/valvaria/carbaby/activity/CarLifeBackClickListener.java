/*
 * Sends a debounced click on the car-life screen's back view to CarLifeActivity.back(), so rapid
 * repeat taps are filtered by the base class.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarLifeBackClickListener extends DebouncingOnClickListener {
    final CarLifeActivity$$ViewInjector injector;
    final CarLifeActivity activity;

    CarLifeBackClickListener(CarLifeActivity$$ViewInjector carLifeActivity$$ViewInjector,
                             CarLifeActivity carLifeActivity) {
        this.injector = carLifeActivity$$ViewInjector;
        this.activity = carLifeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
