/*
 * Binds TestTabActivity's title, radio group, list and refresh layout, and attaches a click
 * listener to the back button and to each of the four category radio buttons. The four category
 * listeners are separate classes, but all of them are looked up under the method name clickRbFood.
 * reset clears only the four bound fields and leaves every listener in place.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.view.pulltorefresh.PullToRefreshLayout;
import com.valvaria.carbaby.view.pulltorefresh.PullableListView;

public class TestTabActivity$$ViewInjector implements ButterKnife.Injector<TestTabActivity> {
  @Override public void inject(Finder finder, final TestTabActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.tv_title, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.rg_carLife_category, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg_carLife_category, "field 'rg'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_list, "field 'lv'");
    view = finder.findRequiredView(source, R.id.layout_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.layout_refresh_view, "field 'refreshView'");
    // view is reused for each lookup, so each setOnClickListener applies to the view found just
    // before it; the lookups and listener calls must stay in pairs.
    view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
    view.setOnClickListener(new TestTabBackClickListener(this, target));
    // The quoted text names the target in the error raised when the id is missing; all four
    // category buttons share the same text.
    view = finder.findRequiredView(source, R.id.rb_food, "method 'clickRbFood'");
    view.setOnClickListener(new RbFoodClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rb_amusement, "method 'clickRbFood'");
    view.setOnClickListener(new RbAmusementClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rb_shop, "method 'clickRbFood'");
    view.setOnClickListener(new RbShopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rb_self_driving, "method 'clickRbFood'");
    view.setOnClickListener(new RbSelfDrivingClickListener(this, target));
  }

  @Override public void reset(TestTabActivity target) {
    target.titleName = null;
    target.rg = null;
    target.lv = null;
    target.refreshView = null;
  }
}
