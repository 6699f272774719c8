/*
 * Forwards back-button clicks to CarFinanceActivity.back(). DebouncingOnClickListener drops a
 * click that follows another too quickly.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The injector's binding of ib_back to CarFinanceActivity.back().
 */
class CarFinanceBackClickListener extends DebouncingOnClickListener {
    final CarFinanceActivity$$ViewInjector injector;
    final CarFinanceActivity target;

    CarFinanceBackClickListener(CarFinanceActivity$$ViewInjector injector, CarFinanceActivity target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // target is the activity instance that the injector bound.
        target.back();
    }
}
