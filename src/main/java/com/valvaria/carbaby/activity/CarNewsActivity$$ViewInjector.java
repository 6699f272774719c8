/*
 * Binds the title, tab strip and pager views of a CarNewsActivity and routes taps on the back
 * button to its back method. reset clears the four view fields.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvaria.carbaby.R;

public class CarNewsActivity$$ViewInjector<T extends CarNewsActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous click listener below keeps it and calls back() on it
   * later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.ivRight = finder.castView((View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivRight'"), R.id.iv_title_right, "field 'ivRight'");
    target.titleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'titleName'"), R.id.tv_title, "field 'titleName'");
    target.tabs = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
    target.pager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
    View view;
    // The back button is found as a required view only to attach the listener; no field holds it.
    // DebouncingOnClickListener drops rapid repeated taps, so back() is not run twice for one
    // double tap.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.back();
        }
      });
  }

  /**
   * Nulls only the four view fields; the listener set on the back button stays on that view.
   */
  @Override public void reset(T target) {
    target.ivRight = null;
    target.titleName = null;
    target.tabs = null;
    target.pager = null;
  }
}
