/*
 * Hosts the navigation SDK's guidance screen. onCreate builds the guidance view from the intent's
 * extras, attaches the guidance, speech and route-plan listeners, then starts navigation. onResume
 * and onPause forward to the map controller. onDestroy tears the navigator down and detaches the
 * route-plan observer.
 */
package com.valvaria.carbaby.activity;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.tts.BNavigatorTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

/**
 * 导航界面: the navigation SDK's guidance screen, opened by NavigationStartListener with the SDK's
 * Bundle. The SDK calls back through the three BNavigator* listeners.
 */
public class BNavigatorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras bundle goes to init unchanged, and the map view init needs is created here
        // from the navigation manager.
        setContentView(BNavigator.getInstance().init(this, getIntent().getExtras(),
                BaiduNaviManager.getInstance().createNMapView(this)));
        BNavigator.getInstance().setListener(new BNavigatorListener(this));
        BNavigatorTTSPlayer.setTTSPlayerListener(new BNavigatorTtsListener(this));
        BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, new BNavigatorJumpDownloadListener(this)));
        // startNav comes last, so every listener is already attached when guidance begins.
        BNavigator.getInstance().startNav();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BNMapController.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BNMapController.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BNavigator.destroy();
        // Clearing the observer stops the singleton planner from keeping the observer built with
        // this activity.
        BNRoutePlaner.getInstance().setObserver(null);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back is left entirely to the navigator and the activity does not
        // finish here.
        BNavigator.getInstance().onBackPressed();
    }
}
