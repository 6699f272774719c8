/* Stand-in for the Baidu location SDK's listener (a location device and service, not rebuilt here). */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
