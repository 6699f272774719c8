/*
 * Debounced click handler created with the view injector. DebouncingOnClickListener drops rapid
 * repeat clicks and passes the rest to doClick, which calls TestTabActivity.clickRbFood.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RbAmusementClickListener extends DebouncingOnClickListener {
    final TestTabActivity$$ViewInjector injector;
    final TestTabActivity activity;

    RbAmusementClickListener(TestTabActivity$$ViewInjector injector, TestTabActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    public void doClick(View view) {
        activity.clickRbFood();
    }
}
