/*
 * Calls the activity's back method from a ButterKnife debouncing click listener, so rapid repeat
 * taps do not call back twice.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TermOfServiceBackClickListener extends DebouncingOnClickListener {
  final TermOfServiceActivity$$ViewInjector injector;
  final TermOfServiceActivity activity;

  TermOfServiceBackClickListener(TermOfServiceActivity$$ViewInjector injector, TermOfServiceActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.back();
  }
}
