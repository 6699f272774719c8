/*
 * Acts as the debounced handler for the back control of MyCicardDetailAty: each accepted tap calls
 * the activity's back method, and taps that arrive too soon after one are ignored.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCiCardDetailBackClickListener extends DebouncingOnClickListener {
    final MyCicardDetailAty$$ViewInjector injector;
    final MyCicardDetailAty activity;

    MyCiCardDetailBackClickListener(MyCicardDetailAty$$ViewInjector injector, MyCicardDetailAty activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
