/*
 * Forwards a debounced ButterKnife click to the test tab activity's back method, so quick repeated
 * taps trigger one call.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestTabBackClickListener extends DebouncingOnClickListener {
  final TestTabActivity$$ViewInjector injector;
  final TestTabActivity activity;

  TestTabBackClickListener(TestTabActivity$$ViewInjector injector, TestTabActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.back();
  }
}
