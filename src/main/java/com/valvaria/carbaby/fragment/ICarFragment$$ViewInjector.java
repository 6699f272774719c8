/*
 * Binds ICarFragment's list view and swipe-refresh layout from the source view by id and casts
 * each to its field type; reset nulls both.
 */
package com.valvaria.carbaby.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class ICarFragment$$ViewInjector
  implements Injector<ICarFragment>
{
  /**
   * Called with the inflated fragment view, so both ids must be in that layout.
   */
  public void inject(Finder finder, ICarFragment target, Object source)
  {
    target.lv = finder.castView(finder.findRequiredView(source, R.id.lv_list, "field 'lv'"), R.id.lv_list, "field 'lv'");
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.layout_refresh_view, "field 'refreshView'"), R.id.layout_refresh_view, "field 'refreshView'");
  }

  public void reset(ICarFragment target)
  {
    target.lv = null;
    target.refreshView = null;
  }
}
