/*
 * Binds CarFinanceFragment's apply button and privacy text view from the source view by id and
 * casts each to its field type; reset nulls both fields.
 */
package com.valvaria.carbaby.fragment;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class CarFinanceFragment$$ViewInjector
  implements Injector<CarFinanceFragment>
{
  /**
   * findRequiredView reports the quoted field name when an id is absent from source.
   */
  public void inject(Finder finder, CarFinanceFragment target, Object source)
  {
    target.btnApply = finder.castView(finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply'"), R.id.btn_apply, "field 'btnApply'");
    target.tvPrivacy = finder.castView(finder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy'"), R.id.tv_privacy, "field 'tvPrivacy'");
  }

  public void reset(CarFinanceFragment target)
  {
    target.btnApply = null;
    target.tvPrivacy = null;
  }
}
