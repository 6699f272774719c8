/*
 * Sends taps on MyCicardActivity's back control to its back method, with the debouncing base class
 * swallowing taps that come too close together.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCiCardBackClickListener extends DebouncingOnClickListener {
    final MyCicardActivity$$ViewInjector injector;
    final MyCicardActivity activity;

    MyCiCardBackClickListener(MyCicardActivity$$ViewInjector injector, MyCicardActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
