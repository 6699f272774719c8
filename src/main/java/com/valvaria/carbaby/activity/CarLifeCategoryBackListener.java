/*
 * Sends a debounced click on the car-life category screen's back view to
 * CarLifeCategoryActivity.back(), so rapid repeat taps are filtered by the base class.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarLifeCategoryBackListener extends DebouncingOnClickListener {
    final CarLifeCategoryActivity$$ViewInjector injector;
    final CarLifeCategoryActivity activity;

    CarLifeCategoryBackListener(CarLifeCategoryActivity$$ViewInjector carLifeCategoryActivity$$ViewInjector,
                                CarLifeCategoryActivity carLifeCategoryActivity) {
        this.injector = carLifeCategoryActivity$$ViewInjector;
        this.activity = carLifeCategoryActivity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
