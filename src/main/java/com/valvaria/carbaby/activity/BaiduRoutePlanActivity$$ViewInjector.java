/*
 * Binds the four views that BaiduRoutePlanActivity marks with @InjectView, looking each one up by
 * resource id in the source and casting it into the matching field. reset clears those fields
 * again. The Object overloads required by Injector only cast the target and delegate to the typed
 * methods.
 */
package com.valvaria.carbaby.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.valvaria.carbaby.R;
import com.baidu.mapapi.map.MapView;

public class BaiduRoutePlanActivity$$ViewInjector implements Injector {


    public void inject(Finder finder, final BaiduRoutePlanActivity target, Object source) {
        View view;
        // Each lookup passes a text naming the field, which the Finder uses to describe a required
        // view that is absent.
        view = finder.findRequiredView(source, R.id.ib_title_back, "field 'ibBack'");
        target.ibBack = finder.castView(view, R.id.ib_title_back, "field 'ibBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_navigator, "field 'ivNavigator'");
        target.ivNavigator = finder.castView(view, R.id.iv_navigator, "field 'ivNavigator'");
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    }

    public void reset(BaiduRoutePlanActivity target) {
        // Clearing the fields drops the activity's references to its views.
        target.ibBack = null;
        target.tvTitle = null;
        target.ivNavigator = null;
        target.mapView = null;
    }

    @Override
    public void inject(Finder finder, Object target, Object source) {
        inject(finder, (BaiduRoutePlanActivity) target, source);
    }

    @Override
    public void reset(Object target) {
        reset((BaiduRoutePlanActivity) target);
    }
}
