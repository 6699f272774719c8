/*
 * Binds the five annotated widgets of PopPayICarActivity to their layout views by id, and clears
 * them again.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class PopPayICarActivity$$ViewInjector
  implements Injector<PopPayICarActivity>
{
  /**
   * Looks up each required view in source and casts it to the field's type. The quoted field name
   * labels the error raised when a view is missing or has the wrong type. It must run after the
   * content view is set, because source is searched for these ids.
   */
  public void inject(Finder finder, PopPayICarActivity target, Object source)
  {
    target.ibBack = ((ImageButton)finder.castView((View)finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'"), R.id.ib_back, "field 'ibBack'"));
    target.tvTile = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTile'"), R.id.tv_title, "field 'tvTile'"));
    target.btnConfirmCase = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_confirm_cast, "field 'btnConfirmCase'"), R.id.btn_confirm_cast, "field 'btnConfirmCase'"));
    target.titleRight = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_right, "field 'titleRight'"), R.id.tv_title_right, "field 'titleRight'"));
    target.layoutChange = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_chengview, "field 'layoutChange'"), R.id.layout_chengview, "field 'layoutChange'"));
  }

  /**
   * Nulls every bound field so the activity no longer holds references to its views.
   */
  public void reset(PopPayICarActivity target)
  {
    target.ibBack = null;
    target.tvTile = null;
    target.btnConfirmCase = null;
    target.titleRight = null;
    target.layoutChange = null;
  }
}
