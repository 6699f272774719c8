/*
 * ButterKnife injector for CarLifeActivity. inject looks up the title, list and refresh views by
 * id, stores them in the activity's fields, and wires the back button to a listener built from
 * this injector and the target. reset clears the three stored fields.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class CarLifeActivity$$ViewInjector implements Injector<CarLifeActivity> {
  @Override public void inject(Finder finder, final CarLifeActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.tv_title, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_list, "field 'lv'");
    view = finder.findRequiredView(source, R.id.layout_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.layout_refresh_view, "field 'refreshView'");
    // Only a click listener is attached here, so the back button view is not kept in any field.
    view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
    view.setOnClickListener(
      new CarLifeBackClickListener(this, target)
    );
  }

  @Override public void reset(CarLifeActivity target) {
    target.titleName = null;
    target.lv = null;
    target.refreshView = null;
  }
}
