/*
 * Injects MyCicardBindAty's title text, back button and card number input into the target's
 * fields. It also attaches debouncing click listeners that call back() for the back button and
 * btnOk() for the bind button. The back button is both a field and a click target, so one lookup
 * feeds both. reset nulls the three fields and leaves the listeners on their views.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class MyCicardBindAty$$ViewInjector implements Injector<MyCicardBindAty> {
    @Override public void inject(Finder finder, final MyCicardBindAty target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
        target.titleName = (TextView) finder.castView(view, R.id.tv_title, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack' and method 'back'");
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.back();
            }
          });
        view = finder.findRequiredView(source, R.id.et_cicard_number, "field 'etCiCardNumber'");
        target.etCiCardNumber = (EditText) finder.castView(view, R.id.et_cicard_number, "field 'etCiCardNumber'");
        // The bind button has no field, only a click listener.
        view = finder.findRequiredView(source, R.id.btn_bind_card, "method 'btnOk'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.btnOk();
            }
          });
    }

    @Override public void reset(MyCicardBindAty target) {
        target.titleName = null;
        target.ibBack = null;
        target.etCiCardNumber = null;
    }
}
