package com.valvaria.carbaby.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class CarFinanceFragment$$ViewInjector
  implements Injector<CarFinanceFragment>
{
  public void inject(Finder finder, CarFinanceFragment target, Object source)
  {
    target.btnApply = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply'"), R.id.btn_apply, "field 'btnApply'"));
    target.tvPrivacy = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy'"), R.id.tv_privacy, "field 'tvPrivacy'"));
  }

  public void reset(CarFinanceFragment target)
  {
    target.btnApply = null;
    target.tvPrivacy = null;
  }
}
