/*
 * Debounced click handler created with the view injector; doClick runs TestTabActivity.clickRbFood
 * for each click the debounce lets through.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RbShopClickListener extends DebouncingOnClickListener {
    final TestTabActivity$$ViewInjector injector;
    final TestTabActivity activity;

    RbShopClickListener(TestTabActivity$$ViewInjector injector, TestTabActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.clickRbFood();
    }
}
