/* Stand-in for the Baidu navigation SDK 1.x's route planner (a navigation engine, not rebuilt
 * here): given two or more nodes it plans at once, keeps the plan in NaviDataEngine under
 * "RoutePlanModel" and reports start and success to its result observer. */
package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

import java.util.List;

public class BNRoutePlaner {
    private static final BNRoutePlaner instance = new BNRoutePlaner();
    private IRouteResultObserver resultObserver;

    public static BNRoutePlaner getInstance() {
        return instance;
    }

    public void setObserver(RoutePlanObserver observer) {
    }

    public void setCalcMode(int mode) {
    }

    public void setRouteResultObserver(IRouteResultObserver observer) {
        resultObserver = observer;
    }

    public boolean setPointsToCalcRoute(List<RoutePlanNode> nodes, int netMode) {
        if (nodes.size() < 2) return false;
        if (resultObserver != null) resultObserver.onRoutePlanStart();
        NaviDataEngine.getInstance().addModel("RoutePlanModel", new RoutePlanModel(nodes));
        if (resultObserver != null) resultObserver.onRoutePlanSuccess();
        return true;
    }
}
