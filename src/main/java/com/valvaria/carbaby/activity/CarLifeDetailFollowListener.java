/*
 * Sends a debounced click on the follow button to CarLifeDetailActivity.btnFollow(), so rapid
 * repeat taps are filtered by the base class.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarLifeDetailFollowListener extends DebouncingOnClickListener {
    final CarLifeDetailActivity$$ViewInjector injector;
    final CarLifeDetailActivity activity;

    CarLifeDetailFollowListener(CarLifeDetailActivity$$ViewInjector carLifeDetailActivity$$ViewInjector,
                                CarLifeDetailActivity carLifeDetailActivity) {
        this.injector = carLifeDetailActivity$$ViewInjector;
        this.activity = carLifeDetailActivity;
    }

    @Override
    public void doClick(View view) {
        activity.btnFollow();
    }
}
