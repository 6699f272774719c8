/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): a planned
 * route, the nodes it goes through. */
package com.baidu.navisdk.model;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.List;

public class RoutePlanModel {
    private final List<RoutePlanNode> nodes;

    public RoutePlanModel(List<RoutePlanNode> nodes) {
        this.nodes = nodes;
    }

    public List<RoutePlanNode> getNodes() {
        return nodes;
    }
}
