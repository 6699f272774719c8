/*
 * Binds the ICarActivity title-bar buttons, title text, tab strip and view pager to their layout
 * views, and clears them again. inject must run after the activity's content view is set, because
 * each lookup searches the source for an ID; reset nulls the same six fields.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.view.PagerSlidingTabStrip;

public class ICarActivity$$ViewInjector implements Injector<ICarActivity> {
  @Override public void inject(Finder finder, final ICarActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the ID is absent from the
    // source, so every one of these IDs must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivRight'");
    target.ivRight = (ImageButton) finder.castView(view, R.id.iv_title_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.btn_appointment, "field 'btnAppointment'");
    target.btnAppointment = (Button) finder.castView(view, R.id.btn_appointment, "field 'btnAppointment'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
    target.titleName = (TextView) finder.castView(view, R.id.tv_title, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
  }

  /**
   * Only the view references are dropped; the click listeners the activity attached stay on the
   * views.
   */
  @Override public void reset(ICarActivity target) {
    target.ivRight = null;
    target.ibBack = null;
    target.btnAppointment = null;
    target.titleName = null;
    target.tabs = null;
    target.pager = null;
  }
}
