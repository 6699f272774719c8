/*
 * Sends a debounced click on the seller detail screen's special-food view to
 * CarLifeDetailActivity.specialFood(), so rapid repeat taps are filtered by the base class.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarLifeDetailSpecialFoodListener extends DebouncingOnClickListener {
    final CarLifeDetailActivity$$ViewInjector injector;
    final CarLifeDetailActivity activity;

    CarLifeDetailSpecialFoodListener(CarLifeDetailActivity$$ViewInjector carLifeDetailActivity$$ViewInjector,
                                     CarLifeDetailActivity carLifeDetailActivity) {
        this.injector = carLifeDetailActivity$$ViewInjector;
        this.activity = carLifeDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.specialFood();
    }
}
