/*
 * Sends debounced taps on the buy button of MyCicardDetailAty to its buyCiCard method, so a quick
 * double tap results in a single call.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCiCardClickListener extends DebouncingOnClickListener {
    final MyCicardDetailAty$$ViewInjector injector;
    final MyCicardDetailAty activity;

    BuyCiCardClickListener(MyCicardDetailAty$$ViewInjector pInjector, MyCicardDetailAty pActivity) {
        injector = pInjector;
        activity = pActivity;
    }

    @Override
    public void doClick(View view) {
        activity.buyCiCard();
    }
}
