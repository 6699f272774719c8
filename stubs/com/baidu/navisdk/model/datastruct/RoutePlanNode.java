/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): a route node,
 * its coordinates in degrees times 100000. */
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {
    public final int latitudeE5, longitudeE5, from;
    public final String name, description;

    public RoutePlanNode(int latitudeE5, int longitudeE5, int from, String name, String description) {
        this.latitudeE5 = latitudeE5;
        this.longitudeE5 = longitudeE5;
        this.from = from;
        this.name = name;
        this.description = description;
    }
}
