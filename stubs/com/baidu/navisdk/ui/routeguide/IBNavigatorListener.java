/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): the guidance
 * screen's listener for the navigator's events. */
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {
    void notifyGPSStatusData(int status);

    void notifyLoacteData(LocData locData);

    void notifyNmeaData(String nmea);

    void notifySensorData(SensorData sensorData);

    void notifyStartNav();

    void notifyViewModeChanged(int dayNightMode);

    void onPageJump(int pageType, Object target);

    void onYawingRequestStart();

    void onYawingRequestSuccess();
}
