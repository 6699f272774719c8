/*
 * Watches route planning for BaiduMapNavigationActivity and acts only on success. On success it
 * switches the navigation map controller to layer mode 5 and stores the RoutePlanModel from
 * NaviDataEngine on the activity's routePlanModel field. Start, failure, cancel and yaw results do
 * nothing, so routePlanModel keeps its earlier value in those cases.
 */
package com.valvaria.carbaby.activity;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;

class RoutePlanResultObserver implements IRouteResultObserver {
    final BaiduMapNavigationActivity activity;

    RoutePlanResultObserver(BaiduMapNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRoutePlanCanceled() {

    }

    @Override
    public void onRoutePlanFail() {

    }

    @Override
    public void onRoutePlanStart() {

    }

    @Override
    public void onRoutePlanSuccess() {
        BNMapController.getInstance().setLayerMode(5);
        activity.routePlanModel = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
    }

    @Override
    public void onRoutePlanYawingFail() {

    }

    @Override
    public void onRoutePlanYawingSuccess() {

    }
}
