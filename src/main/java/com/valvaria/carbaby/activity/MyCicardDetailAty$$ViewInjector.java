/*
 * Injects MyCicardDetailAty's title, right-hand title text and price text into its fields. It
 * wires debouncing listeners so that the right title text calls buyCiCard() and the back button
 * calls back(). The right title view is both stored and clickable, and one lookup feeds both.
 * Every id is required, and reset nulls the three fields while leaving the listeners in place.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class MyCicardDetailAty$$ViewInjector implements Injector<MyCicardDetailAty> {
    @Override public void inject(Finder finder, final MyCicardDetailAty target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
        target.titleName = (TextView) finder.castView(view, R.id.tv_title, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'titleRight' and method 'buyCiCard'");
        target.titleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'titleRight'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.buyCiCard();
            }
          });
        view = finder.findRequiredView(source, R.id.ciCard_price, "field 'ciCardPrice'");
        target.ciCardPrice = (TextView) finder.castView(view, R.id.ciCard_price, "field 'ciCardPrice'");
        view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.back();
            }
          });
    }

    @Override public void reset(MyCicardDetailAty target) {
        target.titleName = null;
        target.titleRight = null;
        target.ciCardPrice = null;
    }
}
