/*
 * Forwards debounced taps on the back control of MyCicardBindAty to its back method, so quick
 * repeat taps are dropped.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCiCardBindBackClickListener extends DebouncingOnClickListener {
    final MyCicardBindAty$$ViewInjector injector;
    final MyCicardBindAty activity;

    MyCiCardBindBackClickListener(MyCicardBindAty$$ViewInjector injector, MyCicardBindAty activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
