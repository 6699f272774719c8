/*
 * Binds four views of CarFinanceActivity by resource id and casts each into its field: the right
 * title button, the title text, the tab strip and the pager. It also attaches a
 * CarFinanceBackClickListener, built from this injector and the target, to the ib_back view. reset
 * clears the four fields but leaves the click listener on the back view.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.view.PagerSlidingTabStrip;

public class CarFinanceActivity$$ViewInjector implements Injector {


    public void inject(Finder finder, final CarFinanceActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_title_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.tv_title, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");

        // The ib_back view is looked up only to receive the click listener and is stored in no
        // field. The label names the back handler it stands for.
        view = finder.findRequiredView(source, R.id.ib_back, "method 'back'");
        view.setOnClickListener(
                new CarFinanceBackClickListener(this, target)
        );

    }

    public void reset(CarFinanceActivity target) {
        // Only the injected fields are nulled; the listener set in inject stays attached.
        target.ivRight = null;
        target.titleName = null;
        target.tabs = null;
        target.pager = null;
    }

    @Override
    public void inject(Finder finder, Object target, Object source) {
        inject(finder, (CarFinanceActivity) target, source);
    }

    @Override
    public void reset(Object target) {
        reset((CarFinanceActivity) target);
    }
}
