/*
 * Binds the five views CitySelectActivity uses to its fields and releases them again. inject looks
 * up each view by resource id in source, casts it to the field's type and assigns it. reset sets
 * the same five fields back to null, so the activity no longer holds those views.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvaria.carbaby.R;

public class CitySelectActivity$$ViewInjector implements ButterKnife.Injector<CitySelectActivity> {
  /**
   * Each findRequiredView call fails, naming the quoted field, when its id is not found in source.
   */
  @Override public void inject(ButterKnife.Finder finder, final CitySelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.country_lvcountry, "field 'sortListView'");
    target.sortListView = finder.castView(view, R.id.country_lvcountry, "field 'sortListView'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sidrbar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
  }

  @Override public void reset(CitySelectActivity target) {
    target.tvTitle = null;
    target.ibBack = null;
    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;
  }
}
