/*
 * Routes taps on the confirm button of MyCicardBindAty to btnOk, with the debouncing base class
 * filtering out rapid repeat taps so a burst submits fewer times.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindCiCardOkClickListener extends DebouncingOnClickListener {
    final MyCicardBindAty$$ViewInjector injector;
    final MyCicardBindAty activity;

    BindCiCardOkClickListener(MyCicardBindAty$$ViewInjector pInjector, MyCicardBindAty pActivity) {
        injector = pInjector;
        activity = pActivity;
    }

    @Override
    public void doClick(View view) {
        activity.btnOk();
    }
}
