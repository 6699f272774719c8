/*
 * Connects MyCicardActivity to its layout. The title text view is stored in titleName, and three
 * clickable views, the back button and two card rows, each get a debouncing listener that calls
 * back(), myCiCard() or bindCiCard() on the target. The back button and the two rows are wired
 * only to methods, so reset clears titleName alone. Every lookup is required, so a layout missing
 * any of the four ids fails at injection.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;

public class MyCicardActivity$$ViewInjector implements Injector<MyCicardActivity> {
    @Override public void inject(Finder finder, final MyCicardActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
        target.titleName = (TextView) finder.castView(view, R.id.tv_title, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.back();
            }
          });
        view = finder.findRequiredView(source, R.id.laouty_my_cicard, "method 'myCiCard'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.myCiCard();
            }
          });
        view = finder.findRequiredView(source, R.id.laouty_bind_cicard, "method 'bindCiCard'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.bindCiCard();
            }
          });
    }

    @Override public void reset(MyCicardActivity target) {
        target.titleName = null;
    }
}
