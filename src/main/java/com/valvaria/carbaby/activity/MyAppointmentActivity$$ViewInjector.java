/*
 * Looks up MyAppointmentActivity's back button, title and list view by ID and stores them in its
 * fields. A missing ID fails with the quoted field description. reset sets the three fields back
 * to null.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class MyAppointmentActivity$$ViewInjector implements Injector<MyAppointmentActivity> {
  @Override public void inject(Finder finder, final MyAppointmentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The list view is bound last; the activity's initViews uses all three fields, so it must run
    // only after inject.
    view = finder.findRequiredView(source, R.id.lv_service, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.lv_service, "field 'listView'");
  }

  @Override public void reset(MyAppointmentActivity target) {
    target.ibBack = null;
    target.tvTitle = null;
    target.listView = null;
  }
}
