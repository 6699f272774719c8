/*
 * Binds CarLifeDetailIntroAty's four views to its fields, working as a ButterKnife injector.
 * inject finds each required view by id in source, casts it to the field's type and assigns it,
 * and reset sets the four fields back to null. No click listener is attached here, because the
 * activity sets the back button's listener itself after injection.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class CarLifeDetailIntroAty$$ViewInjector implements Injector<com.valvaria.carbaby.activity.CarLifeDetailIntroAty> {
  @Override public void inject(Finder finder, com.valvaria.carbaby.activity.CarLifeDetailIntroAty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_content, "field 'tvDetailContent'");
    target.tvDetailContent = finder.castView(view, R.id.tv_detail_content, "field 'tvDetailContent'");
  }

  /**
   * reset only nulls the fields. It touches no view, so any listener the activity set stays
   * attached.
   */
  @Override public void reset(com.valvaria.carbaby.activity.CarLifeDetailIntroAty target) {
    target.ibBack = null;
    target.tvTitle = null;
    target.tvDetailTitle = null;
    target.tvDetailContent = null;
  }
}
