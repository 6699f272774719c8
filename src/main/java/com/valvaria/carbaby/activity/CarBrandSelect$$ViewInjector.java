/*
 * Binds the five views that CarBrandSelect marks with @InjectView: the back button, the title, the
 * brand list, the side bar and the TextView with id dialog. Each is found by resource id in the
 * source and cast into its field. reset sets all five fields back to null. The Object overloads
 * that Injector requires cast the target and delegate to the typed methods.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;
import com.valvaria.sortlistview.SideBar;

public class CarBrandSelect$$ViewInjector implements Injector {


    public void inject(Finder finder, final CarBrandSelect target, Object source) {
        View view;
        // findRequiredView gets a label naming the target field, so a missing view can be reported
        // by name.
        view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'");
        target.ibBack = finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_brand, "field 'sortListView'");
        target.sortListView = finder.castView(view, R.id.lv_brand, "field 'sortListView'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'sideBar'");
        target.sideBar = finder.castView(view, R.id.sidebar, "field 'sideBar'");
        view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
        target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    }

    public void reset(CarBrandSelect target) {
        // After reset the activity holds no view references until the next inject.
        target.ibBack = null;
        target.tvTitle = null;
        target.sortListView = null;
        target.sideBar = null;
        target.dialog = null;
    }

    @Override
    public void inject(Finder finder, Object target, Object source) {
        inject(finder, (CarBrandSelect) target, source);
    }

    @Override
    public void reset(Object target) {
        reset((CarBrandSelect) target);
    }
}
