/* Stand-in for the Baidu location SDK's BDLocation (a location device and service, not rebuilt
 * here): one fix, a GPS fix with a city and an address, or a failed one with neither. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude, longitude;
    private final String city, address;

    BDLocation(int locType, double latitude, double longitude, String city, String address) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Metres within which the fix lies. */
    public float getRadius() {
        return locType == TypeGpsLocation ? 10 : 0;
    }

    public String getCity() {
        return city;
    }

    public boolean hasAddr() {
        return address != null;
    }
}
