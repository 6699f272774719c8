/*
 * Binds NewsFragment's list and swipe-refresh views: inject finds each view by id under the
 * source, casts it into the matching target field and fails with the quoted field name when a view
 * is absent, while reset clears both fields.
 */
package com.valvaria.carbaby.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class NewsFragment$$ViewInjector implements Injector<NewsFragment> {
  @Override public void inject(Finder finder, final NewsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_list, "field 'lv'");
    view = finder.findRequiredView(source, R.id.layout_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.layout_refresh_view, "field 'refreshView'");
  }

  @Override public void reset(NewsFragment target) {
    target.lv = null;
    target.refreshView = null;
  }
}
