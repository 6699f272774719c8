/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): a navigation
 * end point, longitude first. */
package com.baidu.navisdk;

public class BNaviPoint {
    public enum CoordinateType {
        BD09_MC
    }

    final double longitude, latitude;
    final String name;
    final CoordinateType coordinateType;

    public BNaviPoint(double longitude, double latitude, String name, CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.coordinateType = coordinateType;
    }
}
