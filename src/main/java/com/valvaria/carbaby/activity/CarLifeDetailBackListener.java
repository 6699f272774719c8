/*
 * Sends a debounced click on the seller detail screen's back view to CarLifeDetailActivity.back(),
 * so rapid repeat taps are filtered by the base class.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarLifeDetailBackListener extends DebouncingOnClickListener {
    final CarLifeDetailActivity$$ViewInjector injector;
    final CarLifeDetailActivity activity;

    CarLifeDetailBackListener(CarLifeDetailActivity$$ViewInjector carLifeDetailActivity$$ViewInjector,
                              CarLifeDetailActivity carLifeDetailActivity) {
        this.injector = carLifeDetailActivity$$ViewInjector;
        this.activity = carLifeDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
