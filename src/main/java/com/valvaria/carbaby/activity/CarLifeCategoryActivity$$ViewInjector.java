/*
 * ButterKnife injector for CarLifeCategoryActivity. inject binds the title and the pull-to-refresh
 * list by id and wires the back button to a listener built from this injector and the target.
 * reset clears the two bound fields.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class CarLifeCategoryActivity$$ViewInjector implements Injector<CarLifeCategoryActivity> {
  @Override public void inject(Finder finder, final CarLifeCategoryActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.tv_title, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_list, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
    view.setOnClickListener(
      new CarLifeCategoryBackListener(this, target)
    );
  }

  @Override public void reset(CarLifeCategoryActivity target) {
    target.titleName = null;
    target.lv = null;
  }
}
