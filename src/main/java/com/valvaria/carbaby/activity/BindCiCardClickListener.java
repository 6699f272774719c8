/*
 * Forwards taps on the bind-card view of MyCicardActivity to its bindCiCard method; the debouncing
 * base class drops taps that repeat too quickly.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 功能描述：绑定洗车卡的监听
 */
class BindCiCardClickListener extends DebouncingOnClickListener {
    final MyCicardActivity$$ViewInjector injector;
    final MyCicardActivity activity;

    BindCiCardClickListener(MyCicardActivity$$ViewInjector pInjector, MyCicardActivity pActivity) {
        injector = pInjector;
        activity = pActivity;
    }

    @Override
    public void doClick(View view) {
        activity.bindCiCard();
    }
}
