/*
 * Fills OrderICarAty's title, back button and three detail text views from the inflated layout by
 * ID, and empties the same five fields in reset.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class OrderICarAty$$ViewInjector implements Injector<OrderICarAty> {
  @Override public void inject(Finder finder, final OrderICarAty target, Object source) {
    View view;
    // Each pair first finds the view, failing with the quoted field description if the ID is
    // absent. It then casts the view to the field's type, naming the field again if the type does
    // not match.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.tv_title, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tv_service_item, "field 'tvServiceItem'");
    target.tvServiceItem = (TextView) finder.castView(view, R.id.tv_service_item, "field 'tvServiceItem'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
  }

  /**
   * Once reset has run, code that later writes to the detail views would meet null fields.
   */
  @Override public void reset(OrderICarAty target) {
    target.titleName = null;
    target.tvServiceItem = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.ibBack = null;
  }
}
