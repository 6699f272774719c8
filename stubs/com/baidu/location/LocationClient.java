/* Stand-in for the Baidu location SDK's LocationClient (a location device and service, not rebuilt
 * here). After start() it reports a fix to its listeners on the main thread, again every scan span
 * (1000 ms or more) until stop(). The fix comes from the system property "baidu.location", set by a
 * run or a test as "latitude,longitude,city,address"; without it each report is a failed fix. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable report = new Runnable() {
        public void run() {
            if (option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
            BDLocation location = fix();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    private static BDLocation fix() {
        String setting = System.getProperty("baidu.location");
        if (setting == null) return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null);
        String[] parts = setting.split(",", 4);
        return new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
                parts[2], parts[3]);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }
}
