/*
 * Sends a click on the About screen's back view to AboutCbbActivity.back(). The ButterKnife
 * debouncing base class filters rapid repeat taps before doClick runs.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutCbbBackListener extends DebouncingOnClickListener {
    final AboutCbbActivity$$ViewInjector injector;
    final AboutCbbActivity activity;

    AboutCbbBackListener(AboutCbbActivity$$ViewInjector aboutCbbActivity$$ViewInjector,
                         AboutCbbActivity aboutCbbActivity) {
        this.injector = aboutCbbActivity$$ViewInjector;
        this.activity = aboutCbbActivity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
