/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): the route planner's observer. */
package com.baidu.navisdk.comapi.routeplan;

public interface IRouteResultObserver {
    void onRoutePlanStart();

    void onRoutePlanSuccess();

    void onRoutePlanFail();

    void onRoutePlanCanceled();

    void onRoutePlanYawingSuccess();

    void onRoutePlanYawingFail();
}
