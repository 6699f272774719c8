/*
 * Binds the five view fields of AppealActivity to views in its layout. inject looks up each id in
 * the source through the finder, requires the view to be present and casts it to the field's type.
 * reset sets the same fields back to null. The activity calls this through
 * ButterKnife.inject(this) after setContentView, so the layout must define every id listed.
 */
package com.valvaria.carbaby.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvaria.carbaby.R;

public class AppealActivity$$ViewInjector implements ButterKnife.Injector<com.valvaria.carbaby.activity.AppealActivity> {
  @Override public void inject(final ButterKnife.Finder finder, final com.valvaria.carbaby.activity.AppealActivity target, Object source) {
    View view;
    // The quoted description names the target field in the error raised when a required view is
    // missing.
    view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_appeal, "field 'btnAppeal'");
    target.btnAppeal = finder.castView(view, R.id.btn_appeal, "field 'btnAppeal'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedBack'");
    target.etFeedBack = finder.castView(view, R.id.et_feedback, "field 'etFeedBack'");
  }

  @Override public void reset(com.valvaria.carbaby.activity.AppealActivity target) {
    target.ibBack = null;
    target.tvTitle = null;
    target.btnAppeal = null;
    target.gridView = null;
    target.etFeedBack = null;
  }
}
