/*
 * Routes taps on the back control of MyCarLifeActivity to its back method; the debouncing base
 * class ignores taps that follow each other too quickly.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCarLifeBackClickListener extends DebouncingOnClickListener {
    final MyCarLifeActivity$$ViewInjector injector;
    final MyCarLifeActivity activity;

    MyCarLifeBackClickListener(MyCarLifeActivity$$ViewInjector injector, MyCarLifeActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
