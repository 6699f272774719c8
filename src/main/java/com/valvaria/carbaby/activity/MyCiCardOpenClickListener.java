/*
 * Connects the my-card entry of MyCicardActivity to its myCiCard method through a debounced
 * listener that drops rapid repeat taps.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCiCardOpenClickListener extends DebouncingOnClickListener {
    final MyCicardActivity$$ViewInjector injector;
    final MyCicardActivity activity;

    MyCiCardOpenClickListener(MyCicardActivity$$ViewInjector injector, MyCicardActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.myCiCard();
    }
}
