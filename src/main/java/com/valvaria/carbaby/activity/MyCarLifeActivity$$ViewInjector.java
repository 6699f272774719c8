/*
 * Binds MyCarLifeActivity's views: it looks up the title text, tab strip and pager by id, casts
 * them into the target's fields, and wires the back button to target.back() through a debouncing
 * click listener. findRequiredView fails when an id is missing from the inflated layout, so the
 * layout must contain all four ids. reset clears the three view fields but leaves the click
 * listener on the view.
 */
package com.valvaria.carbaby.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;
import com.valvaria.carbaby.view.PagerSlidingTabStrip;

public class MyCarLifeActivity$$ViewInjector implements Injector<MyCarLifeActivity> {
    @Override public void inject(Finder finder, final MyCarLifeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleName'");
        target.titleName = (TextView) finder.castView(view, R.id.tv_title, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
        // The back button only gets a listener and no field holds it, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ib_title_back, "method 'back'");
        ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.back();
            }
          });
    }

    @Override public void reset(MyCarLifeActivity target) {
        target.titleName = null;
        target.tabs = null;
        target.pager = null;
    }
}
