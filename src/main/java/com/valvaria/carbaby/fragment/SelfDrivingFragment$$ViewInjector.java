/*
 * Binds SelfDrivingFragment's lv and refreshView to the lv_list and layout_refresh_view views, and
 * reset sets both back to null. findRequiredView throws if the inflated layout lacks either id.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class SelfDrivingFragment$$ViewInjector implements Injector<SelfDrivingFragment> {
  @Override public void inject(Finder finder, final SelfDrivingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_list, "field 'lv'");
    view = finder.findRequiredView(source, R.id.layout_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.layout_refresh_view, "field 'refreshView'");
  }

  @Override public void reset(SelfDrivingFragment target) {
    target.lv = null;
    target.refreshView = null;
  }
}
