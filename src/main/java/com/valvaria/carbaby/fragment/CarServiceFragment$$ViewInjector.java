/*
 * Binds CarServiceFragment's list field and pull-to-refresh field to views found by id in an
 * inflated layout, and later clears them. The Object-typed methods cast their target to
 * CarServiceFragment and delegate to the typed versions.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class CarServiceFragment$$ViewInjector implements Injector {
  public void inject(Finder finder, final CarServiceFragment target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_list, "field 'lv'");
    view = finder.findRequiredView(source, R.id.layout_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.layout_refresh_view, "field 'refreshView'");
  }

  @Override
  public void inject(Finder finder, Object target, Object source) {
    inject(finder, (CarServiceFragment)target, source);
  }

  public void reset(CarServiceFragment target) {
    // Nulling the fields drops the fragment's references to the old view tree.
    target.lv = null;
    target.refreshView = null;
  }

  @Override
  public void reset(Object target) {
    reset((CarServiceFragment)target);
  }
}
