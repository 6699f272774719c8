/*
 * Debounced click listener that sends a tap to the about screen's share action. It keeps the
 * injector and activity it was built with.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutCbbShareListener extends DebouncingOnClickListener {
  final AboutCbbActivity$$ViewInjector injector;
  final AboutCbbActivity activity;

  AboutCbbShareListener(AboutCbbActivity$$ViewInjector finder, AboutCbbActivity target) {
    injector = finder;
    activity = target;
  }

  @Override
 public void doClick(View p0) {
    activity.share();
  }
}
